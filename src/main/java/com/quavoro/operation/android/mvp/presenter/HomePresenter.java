/*
 * Loads pages of work orders for the home tab. Each answer goes through WorkOrderListObserver to
 * the view's refresh or load-more callbacks.
 */
package com.quavoro.operation.android.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.quavoro.operation.android.mvp.contract.HomeContract;

import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 工单列表: page 1 answers as a refresh, later pages as load-more.
     */
    public void getOrderList(Map<String, Object> params, int page) {
        // The page argument goes only to the observer and never into params, so params must
        // already ask the server for that same page. No loading dialog is shown. The request runs
        // on the io scheduler and its answer is handled on the main thread.
        mModel.getWorkOrderList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WorkOrderListObserver(mErrorHandler, page, mRootView));
    }
}
