package com.quavoro.operation.android.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.quavoro.operation.android.mvp.contract.WorkOrderVerifyContract;
import com.quavoro.operation.lib_res.base.BaseErrorSubscriber;
import com.quavoro.operation.lib_res.base.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class WorkOrderVerifyPresenter extends BasePresenter<WorkOrderVerifyContract.Model, WorkOrderVerifyContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public WorkOrderVerifyPresenter(WorkOrderVerifyContract.Model model, WorkOrderVerifyContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 核单
     */
    public void checkWorkOrder(String id, String auditDesc) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("auditDesc", auditDesc);
        mRootView.showLoading();
        mModel.checkWorkOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNextX(BaseResponse<Object> response) {
                        mRootView.hideLoading();
                        mRootView.onVerifySuccess();
                    }

                    @Override
                    public void onErrorX(int code, String error, Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(error);
                    }
                });
    }
}
