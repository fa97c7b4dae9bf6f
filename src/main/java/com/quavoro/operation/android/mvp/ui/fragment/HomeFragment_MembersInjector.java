/*
 * Sets the presenter on a HomeFragment: each injectMembers call takes one HomePresenter from the
 * provider and hands it to BaseFragment_MembersInjector.injectMPresenter for the fragment's
 * mPresenter. create is a static factory for the same injector.
 */
package com.quavoro.operation.android.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.quavoro.operation.android.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    private final Provider<HomePresenter> mPresenterProvider;

    public HomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<HomeFragment> create(Provider<HomePresenter> mPresenterProvider) {
        return new HomeFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
