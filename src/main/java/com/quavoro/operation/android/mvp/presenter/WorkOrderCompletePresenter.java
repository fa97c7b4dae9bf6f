package com.quavoro.operation.android.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.quavoro.operation.android.mvp.contract.WorkOrderCompleteContract;
import com.quavoro.operation.lib_res.base.BaseErrorSubscriber;
import com.quavoro.operation.lib_res.base.BaseResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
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
        mRootView.showLoading();
        mModel.upLoadImage(map, parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorSubscriber<BaseResponse<List<String>>>(mErrorHandler) {
                    @Override
                    public void onNextX(BaseResponse<List<String>> response) {
                        mRootView.hideLoading();
                        mRootView.onUpLoadSuccess(response.getData());
                    }

                    @Override
                    public void onErrorX(int code, String error, Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(error);
                    }
                });
    }

    /**
     * 完成工单
     */
    public void completeWork(String id, String completedPic, String completedDesc) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("completedPic", completedPic);
        map.put("completedDesc", completedDesc);
        mRootView.showLoading();
        mModel.completeWorkOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNextX(BaseResponse<Object> response) {
                        mRootView.hideLoading();
                        mRootView.onComplete();
                    }

                    @Override
                    public void onErrorX(int code, String error, Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(error);
                    }
                });
    }
}
