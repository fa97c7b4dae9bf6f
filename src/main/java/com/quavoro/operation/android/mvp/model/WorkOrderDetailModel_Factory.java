/*
 * Creates WorkOrderDetailModel instances. get builds the model from the repository manager
 * provider, which also runs the constructor's domain registration. It then sets Gson and
 * Application through the static setters of WorkOrderDetailModel_MembersInjector. create only
 * stores the providers.
 */
package com.quavoro.operation.android.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkOrderDetailModel_Factory implements Factory<WorkOrderDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WorkOrderDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WorkOrderDetailModel get() {
    WorkOrderDetailModel instance = newInstance(repositoryManagerProvider.get());
    WorkOrderDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WorkOrderDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WorkOrderDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WorkOrderDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Running only the constructor still registers the domain URL but leaves mGson and mApplication
   * null.
   */
  public static WorkOrderDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new WorkOrderDetailModel(repositoryManager);
  }
}
