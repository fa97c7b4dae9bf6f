/*
 * Dagger members injector for BaseListFragment; it only sets the presenter, delegating to the base
 * fragment's injector.
 */
package com.quavoro.operation.lib_res.base;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseListFragment_MembersInjector<P extends IPresenter> implements MembersInjector<BaseListFragment<P>> {
    private final Provider<P> mPresenterProvider;

    public BaseListFragment_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IPresenter> MembersInjector<BaseListFragment<P>> create(Provider<P> mPresenterProvider) {
        return new BaseListFragment_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseListFragment<P> instance) {
        // The provider is queried on every injection, so whether fragments share one presenter
        // depends on the provider's scope.
        BaseFragment_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    }

}
