/*
 * Binds HomeModel as the HomeContract.Model implementation; the abstract @Binds method only reuses
 * HomeModel's own binding.
 */
package com.quavoro.operation.android.di.module;

import com.quavoro.operation.android.mvp.contract.HomeContract;
import com.quavoro.operation.android.mvp.model.HomeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeModule {

    @Binds
    abstract HomeContract.Model bindHomeModel(HomeModel model);

}
