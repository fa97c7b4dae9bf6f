/*
 * Dagger module that lets injection sites ask for StationContract.Model and receive StationModel,
 * which Dagger must know how to create.
 */
package com.quavoro.operation.android.di.module;

import com.quavoro.operation.android.mvp.contract.StationContract;
import com.quavoro.operation.android.mvp.model.StationModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StationModule {

    @Binds
    abstract StationContract.Model bindStationModel(StationModel model);

}
