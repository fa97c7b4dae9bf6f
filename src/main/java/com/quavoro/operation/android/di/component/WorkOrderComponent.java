/*
 * Fragment-scoped graph for WorkOrderFragment, built from WorkOrderModule and AppComponent.
 * inject(fragment) sets the fragment's fields once build() has been given the view and the app
 * component.
 */
package com.quavoro.operation.android.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.quavoro.operation.android.di.module.WorkOrderModule;
import com.quavoro.operation.android.mvp.bean.WorkOrder;
import com.quavoro.operation.android.mvp.contract.WorkOrderContract;
import com.quavoro.operation.android.mvp.ui.fragment.WorkOrderFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = WorkOrderModule.class, dependencies = AppComponent.class)
public interface WorkOrderComponent {
    void inject(WorkOrderFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The binding key includes the type argument, so only requests for
         * WorkOrderContract.View<WorkOrder> get this instance, and a raw View request would not
         * match.
         */
        @BindsInstance
        WorkOrderComponent.Builder view(WorkOrderContract.View<WorkOrder> view);

        WorkOrderComponent.Builder appComponent(AppComponent appComponent);

        WorkOrderComponent build();
    }
}
