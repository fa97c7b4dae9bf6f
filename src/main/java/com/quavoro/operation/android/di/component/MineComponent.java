/*
 * Dagger component for MineFragment. MineModule and the AppComponent dependency fill the
 * fragment's injected fields once inject runs, and the view is supplied through the builder's view
 * call.
 */
package com.quavoro.operation.android.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.quavoro.operation.android.di.module.MineModule;
import com.quavoro.operation.android.mvp.contract.MineContract;
import com.quavoro.operation.android.mvp.ui.fragment.MineFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = MineModule.class, dependencies = AppComponent.class)
public interface MineComponent {
    void inject(MineFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Null is rejected here because the binding is not marked nullable.
         */
        @BindsInstance
        MineComponent.Builder view(MineContract.View view);

        MineComponent.Builder appComponent(AppComponent appComponent);

        MineComponent build();
    }
}
