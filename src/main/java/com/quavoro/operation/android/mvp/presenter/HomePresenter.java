package com.quavoro.operation.android.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.quavoro.operation.android.mvp.bean.WorkOrder;
import com.quavoro.operation.android.mvp.contract.HomeContract;
import com.quavoro.operation.lib_res.base.BaseListObserver;
import com.quavoro.operation.lib_res.base.BaseResponse;
import com.quavoro.operation.lib_res.base.ListItem;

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
        mModel.getWorkOrderList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<BaseResponse<ListItem<WorkOrder>>>(mErrorHandler, page) {
                    @Override
                    public void onRefreshSuccess(BaseResponse<ListItem<WorkOrder>> response) {
                        mRootView.onRefreshSuccess(response.getData().getList());
                    }

                    @Override
                    public void onRefreshNoData() {
                        mRootView.onRefreshNoData();
                    }

                    @Override
                    public void onRefreshError(String msg) {
                        mRootView.onRefreshError(msg);
                    }

                    @Override
                    public void onLoadMoreSuccess(BaseResponse<ListItem<WorkOrder>> response) {
                        mRootView.onLoadMoreSuccess(response.getData().getList());
                    }

                    @Override
                    public void onLoadMoreNoData() {
                        mRootView.onLoadMoreNoData();
                    }

                    @Override
                    public void onLoadMoreError(String msg) {
                        mRootView.onLoadMoreError(msg);
                    }
                });
    }
}
