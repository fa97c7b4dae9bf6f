package com.quavoro.operation.android.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.quavoro.operation.android.mvp.bean.WorkOrderType;
import com.quavoro.operation.android.mvp.contract.WorkOrderRefuseContract;
import com.quavoro.operation.lib_res.base.BaseErrorSubscriber;
import com.quavoro.operation.lib_res.base.BaseResponse;
import com.quavoro.operation.lib_res.base.ListItem;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class WorkOrderRefusePresenter extends BasePresenter<WorkOrderRefuseContract.Model, WorkOrderRefuseContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public WorkOrderRefusePresenter(WorkOrderRefuseContract.Model model, WorkOrderRefuseContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 拒绝原因
     */
    public void getWorkOrderTypeList() {
        Map<String, Object> map = new HashMap<>();
        map.put("typeCode", "REFUSE_REASON");
        mRootView.showLoading();
        mModel.getWorkOrderTypeList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorSubscriber<BaseResponse<ListItem<WorkOrderType>>>(mErrorHandler) {
                    @Override
                    public void onNextX(BaseResponse<ListItem<WorkOrderType>> response) {
                        mRootView.hideLoading();
                        mRootView.onGetWorkOrderType(response.getData().getList());
                    }

                    @Override
                    public void onErrorX(int code, String error, Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(error);
                    }
                });
    }

    /**
     * 拒绝接单
     */
    public void refuseAssign(String id, String rejectReason, String rejectDesc) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("rejectReason", rejectReason);
        map.put("rejectDesc", rejectDesc);
        mRootView.showLoading();
        mModel.refuseAssign(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNextX(BaseResponse<Object> response) {
                        mRootView.hideLoading();
                        mRootView.onRefuseSuccess();
                    }

                    @Override
                    public void onErrorX(int code, String error, Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(error);
                    }
                });
    }
}
