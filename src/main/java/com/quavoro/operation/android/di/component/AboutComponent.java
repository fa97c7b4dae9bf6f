/*
 * Dagger component for the about activity. The builder collects the view and AppComponent, build()
 * makes the graph, and inject(activity) fills the activity's @Inject fields from AboutModule.
 */
package com.quavoro.operation.android.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quavoro.operation.android.di.module.AboutModule;
import com.quavoro.operation.android.mvp.contract.AboutContract;
import com.quavoro.operation.android.mvp.ui.activity.AboutActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AboutModule.class, dependencies = AppComponent.class)
public interface AboutComponent {
    void inject(AboutActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Any request for AboutContract.View in this graph receives this instance.
         */
        @BindsInstance
        AboutComponent.Builder view(AboutContract.View view);

        AboutComponent.Builder appComponent(AppComponent appComponent);

        AboutComponent build();
    }
}
