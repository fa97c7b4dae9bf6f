/*
 * Loads one page of stations and hands the whole page object to the view. It subscribes directly
 * instead of through ViewRequest, so nothing calls showLoading when the request starts.
 */
package com.quavoro.operation.android.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.quavoro.operation.android.mvp.bean.StationInfoBean;
import com.quavoro.operation.android.mvp.contract.StationContract;
import com.quavoro.operation.lib_res.base.BaseErrorSubscriber;
import com.quavoro.operation.lib_res.base.BaseResponse;

import java.util.HashMap;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class StationPresenter extends BasePresenter<StationContract.Model, StationContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public StationPresenter(StationContract.Model model, StationContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 换电站列表，一页
     */
    public void getStation(int pageNum, int pageSize) {
        // An empty map is sent as the extra params, so no filter is applied and paging depends
        // only on pageNum and pageSize.
        mModel.getStation(pageNum, pageSize, new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorSubscriber<BaseResponse<StationInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNextX(BaseResponse<StationInfoBean> response) {
                        // The page object is passed whole, so the view reads the list and any
                        // paging fields itself.
                        mRootView.onGetStationSuccess(response.getData());
                    }

                    @Override
                    public void onErrorX(int code, String error, Throwable e) {
                        // The list shows its own progress while it refreshes or loads more;
                        // hideLoading ends it when the page does not come.
                        mRootView.hideLoading();
                        mRootView.showMessage(error);
                    }
                });
    }
}
