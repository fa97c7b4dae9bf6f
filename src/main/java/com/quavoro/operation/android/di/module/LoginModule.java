/*
 * Dagger module that points LoginContract.Model at LoginModel; the parameter type tells Dagger
 * which existing binding to reuse.
 */
package com.quavoro.operation.android.di.module;

import com.quavoro.operation.android.mvp.contract.LoginContract;
import com.quavoro.operation.android.mvp.model.LoginModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LoginModule {

    @Binds
    abstract LoginContract.Model bindLoginModel(LoginModel model);

}
