/*
 * Adapts the page-aware base observer to a list view of work orders. Each hook is forwarded to the
 * view method of the same name. The success hooks pass the list inside the response.
 */
package com.quavoro.operation.android.mvp.presenter;

import com.quavoro.operation.android.mvp.bean.WorkOrder;
import com.quavoro.operation.lib_res.base.BaseListObserver;
import com.quavoro.operation.lib_res.base.BaseResponse;
import com.quavoro.operation.lib_res.base.IListView;
import com.quavoro.operation.lib_res.base.ListItem;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hands a page of work orders to a list view: page 1 as a refresh, later pages as load-more.
 */
class WorkOrderListObserver extends BaseListObserver<BaseResponse<ListItem<WorkOrder>>> {
    /**
     * Receives every callback. HomePresenter and WorkOrderPresenter pass their root views here.
     */
    private final IListView<WorkOrder> view;

    WorkOrderListObserver(RxErrorHandler errorHandler, int page, IListView<WorkOrder> view) {
        // The base class keeps the page; the hooks below carry no page of their own.
        super(errorHandler, page);
        this.view = view;
    }

    @Override
    public void onRefreshSuccess(BaseResponse<ListItem<WorkOrder>> response) {
        // Only the list inside the page object is forwarded; any other fields in it are dropped.
        view.onRefreshSuccess(response.getData().getList());
    }

    @Override
    public void onRefreshNoData() {
        view.onRefreshNoData();
    }

    @Override
    public void onRefreshError(String msg) {
        view.onRefreshError(msg);
    }

    @Override
    public void onLoadMoreSuccess(BaseResponse<ListItem<WorkOrder>> response) {
        view.onLoadMoreSuccess(response.getData().getList());
    }

    @Override
    public void onLoadMoreNoData() {
        view.onLoadMoreNoData();
    }

    @Override
    public void onLoadMoreError(String msg) {
        view.onLoadMoreError(msg);
    }
}
