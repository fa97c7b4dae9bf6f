/*
 * Fetches the progress records of one work order and hands their list to the view, with
 * ViewRequest's loading dialog and error message.
 */
package com.quavoro.operation.android.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.quavoro.operation.android.mvp.bean.WorkOrderDetail;
import com.quavoro.operation.android.mvp.contract.WorkOrderProgressContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class WorkOrderProgressPresenter extends BasePresenter<WorkOrderProgressContract.Model, WorkOrderProgressContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public WorkOrderProgressPresenter(WorkOrderProgressContract.Model model, WorkOrderProgressContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 工单进度
     */
    public void selectProgress(String id) {
        Map<String, Object> map = new HashMap<>();
        // This request sends the order id under workOrderId, while the detail and action requests
        // send it under id.
        map.put("workOrderId", id);
        ViewRequest.send(mRootView, mErrorHandler, mModel.selectProgress(map), response -> mRootView.onSelectProgress(response.getData().getList()));
    }
}
