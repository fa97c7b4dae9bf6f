package com.quavoro.operation.android.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.quavoro.operation.android.mvp.bean.WorkOrderDetail;
import com.quavoro.operation.android.mvp.contract.WorkOrderProgressContract;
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
        map.put("workOrderId", id);
        mRootView.showLoading();
        mModel.selectProgress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorSubscriber<BaseResponse<ListItem<WorkOrderDetail.WorkOrderProgress>>>(mErrorHandler) {
                    @Override
                    public void onNextX(BaseResponse<ListItem<WorkOrderDetail.WorkOrderProgress>> response) {
                        mRootView.hideLoading();
                        mRootView.onSelectProgress(response.getData().getList());
                    }

                    @Override
                    public void onErrorX(int code, String error, Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(error);
                    }
                });
    }
}
