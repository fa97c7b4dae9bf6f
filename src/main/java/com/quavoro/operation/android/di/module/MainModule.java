/*
 * Maps MainContract.Model to MainModel for Dagger; because the module is abstract, it is never
 * instantiated.
 */
package com.quavoro.operation.android.di.module;

import com.quavoro.operation.android.mvp.contract.MainContract;
import com.quavoro.operation.android.mvp.model.MainModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MainModule {

    @Binds
    abstract MainContract.Model bindMainModel(MainModel model);

}
