/*
 * Dagger module that supplies WorkOrderModel for WorkOrderContract.Model, so callers depend on the
 * contract rather than on the concrete class.
 */
package com.quavoro.operation.android.di.module;

import com.quavoro.operation.android.mvp.contract.WorkOrderContract;
import com.quavoro.operation.android.mvp.model.WorkOrderModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WorkOrderModule {

    @Binds
    abstract WorkOrderContract.Model bindWorkOrderModel(WorkOrderModel model);

}
