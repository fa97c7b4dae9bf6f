/*
 * Dagger component for WorkOrderCompleteActivity. WorkOrderCompleteModule's providers,
 * AppComponent's exposed objects and the bound view make one activity-scoped graph, and
 * inject(activity) copies the resulting objects into the activity's @Inject fields.
 */
package com.quavoro.operation.android.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quavoro.operation.android.di.module.WorkOrderCompleteModule;
import com.quavoro.operation.android.mvp.contract.WorkOrderCompleteContract;
import com.quavoro.operation.android.mvp.ui.activity.workorder.WorkOrderCompleteActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = WorkOrderCompleteModule.class, dependencies = AppComponent.class)
public interface WorkOrderCompleteComponent {
    void inject(WorkOrderCompleteActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        WorkOrderCompleteComponent.Builder view(WorkOrderCompleteContract.View view);

        /**
         * Required dependency: leaving it out makes build() throw IllegalStateException.
         */
        WorkOrderCompleteComponent.Builder appComponent(AppComponent appComponent);

        WorkOrderCompleteComponent build();
    }
}
