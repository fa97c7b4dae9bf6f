/*
 * Dagger module that maps ChooseCoordinationContract.Model to ChooseCoordinationModel, so
 * injection sites depend only on the contract while Dagger builds the concrete model.
 */
package com.quavoro.operation.android.di.module;

import com.quavoro.operation.android.mvp.contract.ChooseCoordinationContract;
import com.quavoro.operation.android.mvp.model.ChooseCoordinationModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ChooseCoordinationModule {

    @Binds
    abstract ChooseCoordinationContract.Model bindChooseCoordinationModel(ChooseCoordinationModel model);

}
