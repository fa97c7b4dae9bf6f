/*
 * Supplies WorkOrderDetailActivity's dependencies. The builder binds the view and attaches
 * AppComponent, build() checks that both were given, and inject(activity) fills the activity's
 * @Inject fields from WorkOrderDetailModule and those two sources.
 */
package com.quavoro.operation.android.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quavoro.operation.android.di.module.WorkOrderDetailModule;
import com.quavoro.operation.android.mvp.contract.WorkOrderDetailContract;
import com.quavoro.operation.android.mvp.ui.activity.workorder.WorkOrderDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = WorkOrderDetailModule.class, dependencies = AppComponent.class)
public interface WorkOrderDetailComponent {
    /**
     * Nothing is injected until this runs.
     */
    void inject(WorkOrderDetailActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        WorkOrderDetailComponent.Builder view(WorkOrderDetailContract.View view);

        WorkOrderDetailComponent.Builder appComponent(AppComponent appComponent);

        WorkOrderDetailComponent build();
    }
}
