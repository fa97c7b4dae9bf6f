/*
 * MVP contract whose Model fetches work orders and work-order types by parameter map and whose
 * View is a generic list view.
 */
package com.quavoro.operation.android.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.quavoro.operation.android.mvp.bean.WorkOrder;
import com.quavoro.operation.android.mvp.bean.WorkOrderType;
import com.quavoro.operation.lib_res.base.BaseResponse;
import com.quavoro.operation.lib_res.base.IListView;
import com.quavoro.operation.lib_res.base.ListItem;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface WorkOrderContract {
    /**
     * Generic over the list item type and passes T on to IListView; it adds one callback for the
     * work-order types.
     */
    interface View<T> extends IListView<T> {

        void onGetWorkOrderType(List<WorkOrderType> type);
    }

    interface Model extends IModel {

        Observable<BaseResponse<ListItem<WorkOrder>>> getWorkOrderList(Map<String, Object> params);

        Observable<BaseResponse<ListItem<WorkOrderType>>> getWorkOrderTypeList(Map<String, Object> map);

    }

}
