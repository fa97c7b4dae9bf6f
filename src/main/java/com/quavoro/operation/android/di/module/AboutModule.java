/*
 * Dagger module that supplies AboutModel whenever AboutContract.Model is injected, so Dagger must
 * be able to construct AboutModel itself.
 */
package com.quavoro.operation.android.di.module;

import com.quavoro.operation.android.mvp.contract.AboutContract;
import com.quavoro.operation.android.mvp.model.AboutModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AboutModule {

    @Binds
    abstract AboutContract.Model bindAboutModel(AboutModel model);

}
