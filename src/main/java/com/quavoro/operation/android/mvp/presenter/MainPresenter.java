/*
 * Presenter for the tabbed main screen. It has no requests and no state beyond the model and view
 * given to the base class.
 */
package com.quavoro.operation.android.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.quavoro.operation.android.mvp.contract.MainContract;

import javax.inject.Inject;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }
}
