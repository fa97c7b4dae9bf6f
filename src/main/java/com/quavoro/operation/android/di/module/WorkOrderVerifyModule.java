/*
 * Dagger module whose abstract @Binds method returns WorkOrderVerifyModel wherever
 * WorkOrderVerifyContract.Model is injected, with no hand-written provider code.
 */
package com.quavoro.operation.android.di.module;

import com.quavoro.operation.android.mvp.contract.WorkOrderVerifyContract;
import com.quavoro.operation.android.mvp.model.WorkOrderVerifyModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WorkOrderVerifyModule {

    @Binds
    abstract WorkOrderVerifyContract.Model bindWorkOrderVerifyModel(WorkOrderVerifyModel model);

}
