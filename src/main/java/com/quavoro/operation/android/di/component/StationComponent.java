/*
 * Builds StationActivity's graph from StationModule and AppComponent. The expected order is view,
 * appComponent, build, then inject, after which the activity's @Inject fields are set.
 */
package com.quavoro.operation.android.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quavoro.operation.android.di.module.StationModule;
import com.quavoro.operation.android.mvp.contract.StationContract;
import com.quavoro.operation.android.mvp.ui.activity.StationActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StationModule.class, dependencies = AppComponent.class)
public interface StationComponent {
    void inject(StationActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        StationComponent.Builder view(StationContract.View view);

        /**
         * Only the bindings AppComponent exposes through its own methods can be used from this
         * graph.
         */
        StationComponent.Builder appComponent(AppComponent appComponent);

        StationComponent build();
    }
}
