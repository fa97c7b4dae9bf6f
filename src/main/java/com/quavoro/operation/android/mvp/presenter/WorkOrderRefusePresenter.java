/*
 * Backs the refuse screen. It loads the refusal reasons and sends a refusal with the chosen reason
 * and a description. Both go through ViewRequest.
 */
package com.quavoro.operation.android.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.quavoro.operation.android.mvp.bean.WorkOrderType;
import com.quavoro.operation.android.mvp.contract.WorkOrderRefuseContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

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
        // The dictionary request is reused with REFUSE_REASON, so the reasons arrive as
        // WorkOrderType items.
        map.put("typeCode", "REFUSE_REASON");
        ViewRequest.send(mRootView, mErrorHandler, mModel.getWorkOrderTypeList(map), response -> mRootView.onGetWorkOrderType(response.getData().getList()));
    }

    /**
     * 拒绝接单
     */
    public void refuseAssign(String id, String rejectReason, String rejectDesc) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("rejectReason", rejectReason);
        map.put("rejectDesc", rejectDesc);
        // Only success reaches the view; the response data is ignored.
        ViewRequest.send(mRootView, mErrorHandler, mModel.refuseAssign(map), response -> mRootView.onRefuseSuccess());
    }
}
