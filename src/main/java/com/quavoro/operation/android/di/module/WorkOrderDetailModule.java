/*
 * Makes WorkOrderDetailModel the injected WorkOrderDetailContract.Model through an abstract @Binds
 * method that Dagger resolves at compile time.
 */
package com.quavoro.operation.android.di.module;

import com.quavoro.operation.android.mvp.contract.WorkOrderDetailContract;
import com.quavoro.operation.android.mvp.model.WorkOrderDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WorkOrderDetailModule {

    @Binds
    abstract WorkOrderDetailContract.Model bindWorkOrderDetailModel(WorkOrderDetailModel model);

}
