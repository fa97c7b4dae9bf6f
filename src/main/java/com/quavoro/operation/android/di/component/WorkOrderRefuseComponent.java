/*
 * Builds the dependencies of WorkOrderRefuseActivity from WorkOrderRefuseModule, AppComponent and
 * the view given to the builder. inject(activity) then sets the activity's @Inject fields.
 */
package com.quavoro.operation.android.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quavoro.operation.android.di.module.WorkOrderRefuseModule;
import com.quavoro.operation.android.mvp.contract.WorkOrderRefuseContract;
import com.quavoro.operation.android.mvp.ui.activity.workorder.WorkOrderRefuseActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = WorkOrderRefuseModule.class, dependencies = AppComponent.class)
public interface WorkOrderRefuseComponent {
    void inject(WorkOrderRefuseActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * View requests in this graph resolve to this object, and null is rejected.
         */
        @BindsInstance
        WorkOrderRefuseComponent.Builder view(WorkOrderRefuseContract.View view);

        /**
         * build() throws IllegalStateException if this call was skipped.
         */
        WorkOrderRefuseComponent.Builder appComponent(AppComponent appComponent);

        WorkOrderRefuseComponent build();
    }
}
