/*
 * Gives a WorkOrderFragment its presenter. Each injectMembers call takes a presenter from the
 * provider and stores it through the base fragment's injector, which sets the fragment's
 * mPresenter. create is a static factory that does the same as the constructor.
 */
package com.quavoro.operation.android.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quavoro.operation.android.mvp.presenter.WorkOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkOrderFragment_MembersInjector implements MembersInjector<WorkOrderFragment> {
  /**
   * Held for the injector's lifetime and queried once per injected fragment.
   */
  private final Provider<WorkOrderPresenter> mPresenterProvider;

  public WorkOrderFragment_MembersInjector(Provider<WorkOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkOrderFragment> create(
      Provider<WorkOrderPresenter> mPresenterProvider) {
    return new WorkOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkOrderFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
