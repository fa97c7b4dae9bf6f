/*
 * Presenter for the about screen. It sends no requests and only passes the injected model and view
 * to the base class.
 */
package com.quavoro.operation.android.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.quavoro.operation.android.mvp.contract.AboutContract;

import javax.inject.Inject;

@ActivityScope
public class AboutPresenter extends BasePresenter<AboutContract.Model, AboutContract.View> {
    @Inject
    public AboutPresenter(AboutContract.Model model, AboutContract.View rootView) {
        super(model, rootView);
    }
}
