/*
 * Produces StationModel objects for the dependency graph. get builds the model from the repository
 * manager provider, then sets Gson and Application through the static setters of
 * StationModel_MembersInjector before returning it. create only wraps the three providers and
 * obtains nothing until get runs.
 */
package com.quavoro.operation.android.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StationModel_Factory implements Factory<StationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StationModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StationModel get() {
    StationModel instance = newInstance(repositoryManagerProvider.get());
    StationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StationModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls the constructor only, so a model made here has null mGson and mApplication until the
   * injector setters are applied.
   */
  public static StationModel newInstance(IRepositoryManager repositoryManager) {
    return new StationModel(repositoryManager);
  }
}
