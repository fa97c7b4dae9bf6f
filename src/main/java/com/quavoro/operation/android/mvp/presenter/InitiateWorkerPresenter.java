package com.quavoro.operation.android.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.quavoro.operation.android.mvp.contract.InitiateWorkerContract;
import com.quavoro.operation.lib_res.base.BaseErrorSubscriber;
import com.quavoro.operation.lib_res.base.BaseResponse;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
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
        request(mModel.getWorkType(typeCode), response -> mRootView.onGetWorkTypeSuccess(response.getData()));
    }

    /**
     * 省、市、区
     */
    public void getAddressList(Map<String, Object> params) {
        request(mModel.getAddressList(params), response -> mRootView.onGetAddressList(response.getData()));
    }

    /**
     * 电站所在地区的名称
     */
    public void getLocation(Map<String, Object> params) {
        request(mModel.getLocation(params), response -> mRootView.onGetLocationSuccess(response.getData()));
    }

    /**
     * 上传附件
     */
    public void upLoadImage(Map<String, RequestBody> params, List<MultipartBody.Part> parts) {
        request(mModel.upLoadImage(params, parts), response -> mRootView.onUpLoadSuccess(response.getData()));
    }

    /**
     * 创建工单
     */
    public void createWork(Map<String, Object> params) {
        request(mModel.createWork(params), response -> mRootView.onCreateWorkSuccess());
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
