/*
 * Hands WorkOrderDetailActivity its presenter. create wraps a presenter provider, and
 * injectMembers gets one presenter from it and stores it through the base activity's presenter
 * injection helper.
 */
package com.quavoro.operation.android.mvp.ui.activity.workorder;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.quavoro.operation.android.mvp.presenter.WorkOrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkOrderDetailActivity_MembersInjector implements MembersInjector<WorkOrderDetailActivity> {
  /**
   * Queried once on each injectMembers call. Whether that yields a new or a shared presenter
   * depends on how it is bound.
   */
  private final Provider<WorkOrderDetailPresenter> mPresenterProvider;

  public WorkOrderDetailActivity_MembersInjector(
      Provider<WorkOrderDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkOrderDetailActivity> create(
      Provider<WorkOrderDetailPresenter> mPresenterProvider) {
    return new WorkOrderDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkOrderDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
