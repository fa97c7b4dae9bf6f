/*
 * Builds the Dagger graph for ChooseCoordinationActivity from ChooseCoordinationModule and
 * AppComponent. Call view, appComponent and build before inject, since inject is what fills the
 * activity's @Inject fields, and they stay null until it runs.
 */
package com.quavoro.operation.android.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quavoro.operation.android.di.module.ChooseCoordinationModule;
import com.quavoro.operation.android.mvp.contract.ChooseCoordinationContract;
import com.quavoro.operation.android.mvp.ui.activity.workorder.ChooseCoordinationActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ChooseCoordinationModule.class, dependencies = AppComponent.class)
public interface ChooseCoordinationComponent {
    void inject(ChooseCoordinationActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The binding is not marked nullable, so passing null to view throws at that call.
         */
        @BindsInstance
        ChooseCoordinationComponent.Builder view(ChooseCoordinationContract.View view);

        ChooseCoordinationComponent.Builder appComponent(AppComponent appComponent);

        ChooseCoordinationComponent build();
    }
}
