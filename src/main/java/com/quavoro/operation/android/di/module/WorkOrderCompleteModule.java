/*
 * Dagger module that binds WorkOrderCompleteModel as WorkOrderCompleteContract.Model; because the
 * method is abstract, Dagger generates the delegation and the module needs no instance.
 */
package com.quavoro.operation.android.di.module;

import com.quavoro.operation.android.mvp.contract.WorkOrderCompleteContract;
import com.quavoro.operation.android.mvp.model.WorkOrderCompleteModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WorkOrderCompleteModule {

    @Binds
    abstract WorkOrderCompleteContract.Model bindWorkOrderCompleteModel(WorkOrderCompleteModel model);

}
