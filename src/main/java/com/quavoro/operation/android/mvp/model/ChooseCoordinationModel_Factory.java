/*
 * Dagger factory for ChooseCoordinationModel. get builds the model from the repository manager,
 * then sets Gson and Application through ChooseCoordinationModel_MembersInjector's static setters.
 * Every call to get gives a new model and asks each provider again.
 */
package com.quavoro.operation.android.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseCoordinationModel_Factory implements Factory<ChooseCoordinationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChooseCoordinationModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ChooseCoordinationModel get() {
    // The constructor needs only the repository manager. The two fields stay null until the setter
    // calls below run, so the instance is not complete before this method returns.
    ChooseCoordinationModel instance = newInstance(repositoryManagerProvider.get());
    ChooseCoordinationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChooseCoordinationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ChooseCoordinationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Only stores the providers; none of them is resolved until get is called.
    return new ChooseCoordinationModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The single place where the model's constructor is called, used by get.
   */
  public static ChooseCoordinationModel newInstance(IRepositoryManager repositoryManager) {
    return new ChooseCoordinationModel(repositoryManager);
  }
}
