/*
 * Supplies the profile tab with two independent requests: the user's own info and their work-order
 * statistics. Each result goes to its own view callback. Both subscribe directly with no loading
 * dialog, and a failure in either only shows its message. So one part can appear while the other
 * fails.
 */
package com.quavoro.operation.android.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.quavoro.operation.android.mvp.bean.MineBean;
import com.quavoro.operation.android.mvp.bean.StatisticsBean;
import com.quavoro.operation.android.mvp.contract.MineContract;
import com.quavoro.operation.lib_res.base.BaseErrorSubscriber;
import com.quavoro.operation.lib_res.base.BaseResponse;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class MinePresenter extends BasePresenter<MineContract.Model, MineContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public MinePresenter(MineContract.Model model, MineContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 个人信息
     */
    public void getMineInfo() {
        // Runs on the io scheduler and delivers on the main thread; the whole data object goes to
        // the view.
        mModel.getMineInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorSubscriber<BaseResponse<MineBean>>(mErrorHandler) {
                    @Override
                    public void onNextX(BaseResponse<MineBean> response) {
                        mRootView.onGetMineInfo(response.getData());
                    }

                    @Override
                    public void onErrorX(int code, String error, Throwable e) {
                        mRootView.showMessage(error);
                    }
                });
    }

    /**
     * 个人信息-统计
     */
    public void statisticalWorkOrder() {
        // Independent of getMineInfo: the two can be called in any order or alone, and neither
        // waits for the other's answer.
        mModel.statisticalWorkOrder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorSubscriber<BaseResponse<StatisticsBean>>(mErrorHandler) {
                    @Override
                    public void onNextX(BaseResponse<StatisticsBean> response) {
                        mRootView.onGetStatisticsBean(response.getData());
                    }

                    @Override
                    public void onErrorX(int code, String error, Throwable e) {
                        // No retry; the view keeps whatever statistics it showed before.
                        mRootView.showMessage(error);
                    }
                });
    }
}
