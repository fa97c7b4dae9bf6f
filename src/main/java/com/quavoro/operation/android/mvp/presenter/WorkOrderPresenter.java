/*
 * Feeds the work-order tab. Pages of orders go through WorkOrderListObserver to the view's refresh
 * or load-more callbacks. The list of order types comes from the dictionary request with typeCode
 * WORK_ORDER_TYPE. Neither call shows a loading dialog, and a failure of the type list only shows
 * its message.
 */
package com.quavoro.operation.android.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.quavoro.operation.android.mvp.bean.WorkOrder;
import com.quavoro.operation.android.mvp.bean.WorkOrderType;
import com.quavoro.operation.android.mvp.contract.WorkOrderContract;
import com.quavoro.operation.lib_res.base.BaseErrorSubscriber;
import com.quavoro.operation.lib_res.base.BaseResponse;
import com.quavoro.operation.lib_res.base.ListItem;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class WorkOrderPresenter extends BasePresenter<WorkOrderContract.Model, WorkOrderContract.View<WorkOrder>> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public WorkOrderPresenter(WorkOrderContract.Model model, WorkOrderContract.View<WorkOrder> rootView) {
        super(model, rootView);
    }

    /**
     * 工单列表: page 1 answers as a refresh, later pages as load-more.
     */
    public void getOrderList(Map<String, Object> params, int page) {
        // As on the home tab, page reaches only the observer. Params must already name that page,
        // or the refresh or load-more choice will not match what was fetched.
        mModel.getWorkOrderList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WorkOrderListObserver(mErrorHandler, page, mRootView));
    }

    /**
     * 工单类型
     */
    public void getOrderTypeList() {
        Map<String, Object> map = new HashMap<>();
        // This fixed code selects the order-type dictionary. The refuse screen sends the same kind
        // of request with REFUSE_REASON instead.
        map.put("typeCode", "WORK_ORDER_TYPE");
        mModel.getWorkOrderTypeList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorSubscriber<BaseResponse<ListItem<WorkOrderType>>>(mErrorHandler) {
                    @Override
                    public void onNextX(BaseResponse<ListItem<WorkOrderType>> response) {
                        // Only the list inside the answer is passed to the view.
                        mRootView.onGetWorkOrderType(response.getData().getList());
                    }

                    @Override
                    public void onErrorX(int code, String error, Throwable e) {
                        mRootView.showMessage(error);
                    }
                });
    }
}
