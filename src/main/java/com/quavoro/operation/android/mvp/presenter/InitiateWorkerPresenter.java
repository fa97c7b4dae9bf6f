/*
 * Backs the create-work-order form: it loads dictionary entries, regions and a station's location
 * name, uploads attachments and submits the new order. Each call goes through ViewRequest.
 * ViewRequest shows the loading dialog and runs the request on the io scheduler. It then passes
 * the data to the matching view callback, or the error message to showMessage.
 */
package com.quavoro.operation.android.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.quavoro.operation.android.mvp.contract.InitiateWorkerContract;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class InitiateWorkerPresenter extends BasePresenter<InitiateWorkerContract.Model, InitiateWorkerContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public InitiateWorkerPresenter(InitiateWorkerContract.Model model, InitiateWorkerContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 字典：工单类型、优先级、服务类型、工单来源
     */
    public void getWorkType(String typeCode) {
        // The same request serves every dictionary, and typeCode picks which one. All answers
        // arrive through one callback, so when several dictionaries are requested, the callback
        // alone does not tell the view which answer belongs to which.
        ViewRequest.send(mRootView, mErrorHandler, mModel.getWorkType(typeCode), response -> mRootView.onGetWorkTypeSuccess(response.getData()));
    }

    /**
     * 省、市、区
     */
    public void getAddressList(Map<String, Object> params) {
        ViewRequest.send(mRootView, mErrorHandler, mModel.getAddressList(params), response -> mRootView.onGetAddressList(response.getData()));
    }

    /**
     * 电站所在地区的名称
     */
    public void getLocation(Map<String, Object> params) {
        ViewRequest.send(mRootView, mErrorHandler, mModel.getLocation(params), response -> mRootView.onGetLocationSuccess(response.getData()));
    }

    /**
     * 上传附件
     */
    public void upLoadImage(Map<String, RequestBody> params, List<MultipartBody.Part> parts) {
        ViewRequest.send(mRootView, mErrorHandler, mModel.upLoadImage(params, parts), response -> mRootView.onUpLoadSuccess(response.getData()));
    }

    /**
     * 创建工单
     */
    public void createWork(Map<String, Object> params) {
        // The response body is not read; the view is only told that the order was created.
        ViewRequest.send(mRootView, mErrorHandler, mModel.createWork(params), response -> mRootView.onCreateWorkSuccess());
    }
}
