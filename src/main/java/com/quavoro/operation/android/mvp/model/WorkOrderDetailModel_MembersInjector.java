/*
 * Sets the Gson and Application fields of an existing WorkOrderDetailModel. Values come from
 * stored providers via injectMembers, or from given values via the static setters that
 * WorkOrderDetailModel_Factory calls. It never runs the constructor, so injecting members does not
 * repeat the domain registration.
 */
package com.quavoro.operation.android.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkOrderDetailModel_MembersInjector implements MembersInjector<WorkOrderDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WorkOrderDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WorkOrderDetailModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WorkOrderDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WorkOrderDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(WorkOrderDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Assigns the field directly, so mApplication must stay non-private and in this package.
   */
  public static void injectMApplication(WorkOrderDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
