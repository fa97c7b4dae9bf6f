/*
 * Dagger module whose single @Binds method makes InitiateWorkerModel the object handed out for
 * InitiateWorkerContract.Model in any component that installs it.
 */
package com.quavoro.operation.android.di.module;

import com.quavoro.operation.android.mvp.contract.InitiateWorkerContract;
import com.quavoro.operation.android.mvp.model.InitiateWorkerModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class InitiateWorkerModule {

    @Binds
    abstract InitiateWorkerContract.Model bindInitiateWorkerModel(InitiateWorkerModel model);

}
