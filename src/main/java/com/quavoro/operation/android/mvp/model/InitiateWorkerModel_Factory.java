/*
 * Dagger factory for InitiateWorkerModel. It builds the model from the repository manager, then
 * sets Gson and Application through InitiateWorkerModel_MembersInjector's static setters. Every
 * call to get makes a new instance and queries each provider once more.
 */
package com.quavoro.operation.android.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitiateWorkerModel_Factory implements Factory<InitiateWorkerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InitiateWorkerModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public InitiateWorkerModel get() {
    // Constructing first is required because the following setters write into this instance. Both
    // injected fields stay null until those two calls finish.
    InitiateWorkerModel instance = newInstance(repositoryManagerProvider.get());
    InitiateWorkerModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    InitiateWorkerModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static InitiateWorkerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Keeps the providers for later; nothing is created until get runs.
    return new InitiateWorkerModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls the constructor directly with only the repository manager; field injection is left to
   * get.
   */
  public static InitiateWorkerModel newInstance(IRepositoryManager repositoryManager) {
    return new InitiateWorkerModel(repositoryManager);
  }
}
