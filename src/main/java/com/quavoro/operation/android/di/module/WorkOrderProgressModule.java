/*
 * Dagger module that answers requests for WorkOrderProgressContract.Model with
 * WorkOrderProgressModel, whose own binding Dagger must find elsewhere in the graph.
 */
package com.quavoro.operation.android.di.module;

import com.quavoro.operation.android.mvp.contract.WorkOrderProgressContract;
import com.quavoro.operation.android.mvp.model.WorkOrderProgressModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WorkOrderProgressModule {

    @Binds
    abstract WorkOrderProgressContract.Model bindWorkOrderProgressModel(WorkOrderProgressModel model);

}
