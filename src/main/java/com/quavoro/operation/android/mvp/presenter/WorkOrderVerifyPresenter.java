/*
 * Sends the check of a work order, its id with an audit description, through ViewRequest. The view
 * is told only that the server accepted it.
 */
package com.quavoro.operation.android.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.quavoro.operation.android.mvp.contract.WorkOrderVerifyContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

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
        // The response body is not read.
        ViewRequest.send(mRootView, mErrorHandler, mModel.checkWorkOrder(map), response -> mRootView.onVerifySuccess());
    }
}
