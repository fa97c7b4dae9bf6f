/*
 * Dagger graph for WorkOrderProgressActivity. WorkOrderProgressModule and AppComponent supply the
 * dependencies, the builder binds the view, and inject(activity) sets the activity's injected
 * fields after build().
 */
package com.quavoro.operation.android.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quavoro.operation.android.di.module.WorkOrderProgressModule;
import com.quavoro.operation.android.mvp.contract.WorkOrderProgressContract;
import com.quavoro.operation.android.mvp.ui.activity.workorder.WorkOrderProgressActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ActivityScope bindings are created once for each built component rather than once for each
 * request.
 */
@ActivityScope
@Component(modules = WorkOrderProgressModule.class, dependencies = AppComponent.class)
public interface WorkOrderProgressComponent {
    void inject(WorkOrderProgressActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        WorkOrderProgressComponent.Builder view(WorkOrderProgressContract.View view);

        WorkOrderProgressComponent.Builder appComponent(AppComponent appComponent);

        WorkOrderProgressComponent build();
    }
}
