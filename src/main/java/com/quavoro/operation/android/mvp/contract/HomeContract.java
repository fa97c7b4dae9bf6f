/*
 * MVP contract whose View is the shared list view and whose Model fetches a ListItem of work
 * orders from a request parameter map.
 */
package com.quavoro.operation.android.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.quavoro.operation.android.mvp.bean.WorkOrder;
import com.quavoro.operation.lib_res.base.BaseResponse;
import com.quavoro.operation.lib_res.base.IListView;
import com.quavoro.operation.lib_res.base.ListItem;

import io.reactivex.Observable;

import java.util.Map;

public interface HomeContract {
    /**
     * Extends the raw IListView, unlike the generic WorkOrderContract.View, so no item type is
     * fixed here.
     */
    interface View extends IListView {

    }

    interface Model extends IModel {

        /**
         * 获取工单LIst
         *
         * @param params
         * @return
         */
        Observable<BaseResponse<ListItem<WorkOrder>>> getWorkOrderList(Map<String, Object> params);

    }

}
