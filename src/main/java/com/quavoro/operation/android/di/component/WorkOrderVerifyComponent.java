/*
 * Dagger component for WorkOrderVerifyActivity. build() combines WorkOrderVerifyModule,
 * AppComponent's exposed objects and the bound view, and inject(activity) sets the activity's
 * @Inject fields from that graph.
 */
package com.quavoro.operation.android.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quavoro.operation.android.di.module.WorkOrderVerifyModule;
import com.quavoro.operation.android.mvp.contract.WorkOrderVerifyContract;
import com.quavoro.operation.android.mvp.ui.activity.workorder.WorkOrderVerifyActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = WorkOrderVerifyModule.class, dependencies = AppComponent.class)
public interface WorkOrderVerifyComponent {
    void inject(WorkOrderVerifyActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        WorkOrderVerifyComponent.Builder view(WorkOrderVerifyContract.View view);

        /**
         * Only the objects AppComponent exposes through its own methods are reachable from this
         * graph.
         */
        WorkOrderVerifyComponent.Builder appComponent(AppComponent appComponent);

        WorkOrderVerifyComponent build();
    }
}
