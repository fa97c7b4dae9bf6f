/*
 * Dagger members injector that gives a WorkOrderCompleteActivity its presenter, taking a value
 * from the provider on each injectMembers call.
 */
package com.quavoro.operation.android.mvp.ui.activity.workorder;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quavoro.operation.android.mvp.presenter.WorkOrderCompletePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkOrderCompleteActivity_MembersInjector
    implements MembersInjector<WorkOrderCompleteActivity> {
  private final Provider<WorkOrderCompletePresenter> mPresenterProvider;

  public WorkOrderCompleteActivity_MembersInjector(
      Provider<WorkOrderCompletePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkOrderCompleteActivity> create(
      Provider<WorkOrderCompletePresenter> mPresenterProvider) {
    return new WorkOrderCompleteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkOrderCompleteActivity instance) {
    // Stores through the base activity's injector because mPresenter is declared on BaseActivity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
