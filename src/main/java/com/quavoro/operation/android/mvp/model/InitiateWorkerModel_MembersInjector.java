/*
 * Writes Gson and Application into an InitiateWorkerModel, either from stored providers through
 * injectMembers or from given values through the static setters that InitiateWorkerModel_Factory
 * calls. The direct writes to package-private fields work because this class shares the model's
 * package.
 */
package com.quavoro.operation.android.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitiateWorkerModel_MembersInjector
    implements MembersInjector<InitiateWorkerModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InitiateWorkerModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<InitiateWorkerModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new InitiateWorkerModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(InitiateWorkerModel instance) {
    // Both providers are asked again on each call, and the new values replace whatever the fields
    // held, including nulls left by onDestroy.
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  public static void injectMGson(InitiateWorkerModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      InitiateWorkerModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
