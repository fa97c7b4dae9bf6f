/*
 * Sets ChooseCoordinationModel's Gson and Application fields, either from the stored providers
 * through injectMembers or from explicit values through the static setters. Those setters are what
 * ChooseCoordinationModel_Factory calls after construction. Writing the package-private fields
 * directly works only because this class lives in the same package.
 */
package com.quavoro.operation.android.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseCoordinationModel_MembersInjector
    implements MembersInjector<ChooseCoordinationModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChooseCoordinationModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ChooseCoordinationModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ChooseCoordinationModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ChooseCoordinationModel instance) {
    // Asks both providers each time, so calling it again replaces values that are already set or
    // that onDestroy has cleared.
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  public static void injectMGson(
      ChooseCoordinationModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      ChooseCoordinationModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
