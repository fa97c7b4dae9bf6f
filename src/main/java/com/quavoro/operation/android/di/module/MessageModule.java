/*
 * Dagger module that exposes MessageModel under the MessageContract.Model interface, so the
 * implementation can change without touching injection sites.
 */
package com.quavoro.operation.android.di.module;

import com.quavoro.operation.android.mvp.contract.MessageContract;
import com.quavoro.operation.android.mvp.model.MessageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MessageModule {

    @Binds
    abstract MessageContract.Model bindMessageModel(MessageModel model);

}
