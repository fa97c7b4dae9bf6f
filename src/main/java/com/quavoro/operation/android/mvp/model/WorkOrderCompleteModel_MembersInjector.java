/*
 * Injects Gson and Application into an already constructed WorkOrderCompleteModel. It reads its
 * two stored providers in injectMembers, or takes values directly in the static setters that
 * WorkOrderCompleteModel_Factory uses.
 */
package com.quavoro.operation.android.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkOrderCompleteModel_MembersInjector implements MembersInjector<WorkOrderCompleteModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WorkOrderCompleteModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WorkOrderCompleteModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WorkOrderCompleteModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WorkOrderCompleteModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment needs mGson to stay package-visible.
   */
  public static void injectMGson(WorkOrderCompleteModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(WorkOrderCompleteModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
