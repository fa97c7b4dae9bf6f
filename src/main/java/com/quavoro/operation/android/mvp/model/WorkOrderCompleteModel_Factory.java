/*
 * Builds WorkOrderCompleteModel instances. get constructs the model with the repository manager
 * from its provider, then sets mGson and mApplication through the static setters of
 * WorkOrderCompleteModel_MembersInjector. create only stores the providers, and newInstance alone
 * skips field injection.
 */
package com.quavoro.operation.android.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkOrderCompleteModel_Factory implements Factory<WorkOrderCompleteModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WorkOrderCompleteModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WorkOrderCompleteModel get() {
    WorkOrderCompleteModel instance = newInstance(repositoryManagerProvider.get());
    WorkOrderCompleteModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WorkOrderCompleteModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WorkOrderCompleteModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WorkOrderCompleteModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static WorkOrderCompleteModel newInstance(IRepositoryManager repositoryManager) {
    return new WorkOrderCompleteModel(repositoryManager);
  }
}
