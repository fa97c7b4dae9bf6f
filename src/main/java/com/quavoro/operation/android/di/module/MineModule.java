/*
 * Binds MineModel to MineContract.Model; MineModel must itself be injectable, or Dagger fails at
 * compile time.
 */
package com.quavoro.operation.android.di.module;

import com.quavoro.operation.android.mvp.contract.MineContract;
import com.quavoro.operation.android.mvp.model.MineModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MineModule {

    @Binds
    abstract MineContract.Model bindMineModel(MineModel model);

}
