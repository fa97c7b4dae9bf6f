package com.quavoro.operation.android.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.quavoro.operation.android.mvp.contract.WorkOrderDetailContract;
import com.quavoro.operation.lib_res.base.BaseErrorSubscriber;
import com.quavoro.operation.lib_res.base.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class WorkOrderDetailPresenter extends BasePresenter<WorkOrderDetailContract.Model, WorkOrderDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public WorkOrderDetailPresenter(WorkOrderDetailContract.Model model, WorkOrderDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 工单详情
     */
    public void getWorkOrderDetail(String id) {
        request(mModel.getWorkOrderDetail(idMap(id)), response -> mRootView.onWorkOrderDetail(response.getData()));
    }

    /**
     * 接单
     */
    public void confirmReceipt(String id) {
        request(mModel.confirmReceipt(idMap(id)), response -> mRootView.onConfirmReceiptSuccess());
    }

    /**
     * 开始工作
     */
    public void beginWork(String id) {
        request(mModel.beginWork(idMap(id)), response -> mRootView.onBeginWorkSuccess());
    }

    /**
     * 修改计划时间
     */
    public void updateOrderPlanTime(String id, String plannedTime) {
        Map<String, Object> map = idMap(id);
        map.put("plannedTime", plannedTime);
        request(mModel.updateOrderPlanTime(map), response -> mRootView.onUpdateOrderPlanTime(plannedTime));
    }

    private static Map<String, Object> idMap(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return map;
    }

    /**
     * Sends the request with the loading dialog shown; success goes to onSuccess, a failure to
     * showMessage.
     */
    private <R extends BaseResponse<?>> void request(Observable<R> call, OnSuccess<R> onSuccess) {
        mRootView.showLoading();
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorSubscriber<R>(mErrorHandler) {
                    @Override
                    public void onNextX(R response) {
                        mRootView.hideLoading();
                        onSuccess.accept(response);
                    }

                    @Override
                    public void onErrorX(int code, String error, Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(error);
                    }
                });
    }

    private interface OnSuccess<R> {
        void accept(R response);
    }
}
