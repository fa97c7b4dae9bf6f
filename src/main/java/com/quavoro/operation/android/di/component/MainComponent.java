/*
 * Wires MainActivity. build() joins MainModule with AppComponent's exposed objects and the bound
 * view, and inject(activity) must run before the activity touches its injected fields, which are
 * null until then.
 */
package com.quavoro.operation.android.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quavoro.operation.android.di.module.MainModule;
import com.quavoro.operation.android.mvp.contract.MainContract;
import com.quavoro.operation.android.mvp.ui.activity.MainActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MainModule.class, dependencies = AppComponent.class)
public interface MainComponent {
    void inject(MainActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the passed object as MainContract.View within this graph.
         */
        @BindsInstance
        MainComponent.Builder view(MainContract.View view);

        MainComponent.Builder appComponent(AppComponent appComponent);

        MainComponent build();
    }
}
