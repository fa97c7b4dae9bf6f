/*
 * Sets the Gson and Application fields of StationModel after construction. Values come from its
 * stored providers in injectMembers, or from explicit arguments in the static setters that
 * StationModel_Factory calls.
 */
package com.quavoro.operation.android.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationModel_MembersInjector implements MembersInjector<StationModel> {
  /**
   * Kept as a provider rather than a value, so each injectMembers call reads the current binding.
   */
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StationModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StationModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StationModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StationModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StationModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Direct field assignment requires mApplication to stay non-private and in this package.
   */
  public static void injectMApplication(StationModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
