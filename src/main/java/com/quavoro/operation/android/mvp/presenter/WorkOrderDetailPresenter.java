/*
 * Loads one work order's detail and performs actions on it: accepting it, starting work and
 * changing its planned time. Each request carries the order id in a map from idMap and goes
 * through ViewRequest.
 */
package com.quavoro.operation.android.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.quavoro.operation.android.mvp.contract.WorkOrderDetailContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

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
        ViewRequest.send(mRootView, mErrorHandler, mModel.getWorkOrderDetail(idMap(id)), response -> mRootView.onWorkOrderDetail(response.getData()));
    }

    /**
     * 接单
     */
    public void confirmReceipt(String id) {
        // Accepting and starting report success without any data from the response.
        ViewRequest.send(mRootView, mErrorHandler, mModel.confirmReceipt(idMap(id)), response -> mRootView.onConfirmReceiptSuccess());
    }

    /**
     * 开始工作
     */
    public void beginWork(String id) {
        ViewRequest.send(mRootView, mErrorHandler, mModel.beginWork(idMap(id)), response -> mRootView.onBeginWorkSuccess());
    }

    /**
     * 修改计划时间
     */
    public void updateOrderPlanTime(String id, String plannedTime) {
        Map<String, Object> map = idMap(id);
        map.put("plannedTime", plannedTime);
        // The view receives the plannedTime that was sent, not a value read from the response, and
        // only after the server accepted it.
        ViewRequest.send(mRootView, mErrorHandler, mModel.updateOrderPlanTime(map), response -> mRootView.onUpdateOrderPlanTime(plannedTime));
    }

    /**
     * Builds a new mutable map on every call, so updateOrderPlanTime can add its own field without
     * affecting other requests.
     */
    private static Map<String, Object> idMap(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return map;
    }
}
