/*
 * Drives the complete-work-order screen with two requests: an image upload, and completion of the
 * order with its id, a picture value and a description. The presenter does not link them;
 * completeWork sends completedPic exactly as the caller gives it. Both go through ViewRequest.
 */
package com.quavoro.operation.android.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.quavoro.operation.android.mvp.contract.WorkOrderCompleteContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class WorkOrderCompletePresenter extends BasePresenter<WorkOrderCompleteContract.Model, WorkOrderCompleteContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public WorkOrderCompletePresenter(WorkOrderCompleteContract.Model model, WorkOrderCompleteContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 上传图片
     */
    public void upLoadImage(Map<String, RequestBody> map, List<MultipartBody.Part> parts) {
        // The upload answer's data goes to the view unchanged.
        ViewRequest.send(mRootView, mErrorHandler, mModel.upLoadImage(map, parts), response -> mRootView.onUpLoadSuccess(response.getData()));
    }

    /**
     * 完成工单
     */
    public void completeWork(String id, String completedPic, String completedDesc) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("completedPic", completedPic);
        map.put("completedDesc", completedDesc);
        // The view hears only that completion succeeded; the response data is not read.
        ViewRequest.send(mRootView, mErrorHandler, mModel.completeWorkOrder(map), response -> mRootView.onComplete());
    }
}
