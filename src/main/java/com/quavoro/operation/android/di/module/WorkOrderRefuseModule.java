/*
 * Binds WorkOrderRefuseModel as the WorkOrderRefuseContract.Model implementation, so injection
 * sites depend on the contract and Dagger creates the concrete class.
 */
package com.quavoro.operation.android.di.module;

import com.quavoro.operation.android.mvp.contract.WorkOrderRefuseContract;
import com.quavoro.operation.android.mvp.model.WorkOrderRefuseModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WorkOrderRefuseModule {

    @Binds
    abstract WorkOrderRefuseContract.Model bindWorkOrderRefuseModel(WorkOrderRefuseModel model);

}
