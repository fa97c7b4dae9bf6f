/*
 * MVP contract for refusing an assignment that also loads work-order types, with a View callback
 * for each result.
 */
package com.quavoro.operation.android.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quavoro.operation.android.mvp.bean.WorkOrderType;
import com.quavoro.operation.lib_res.base.BaseResponse;
import com.quavoro.operation.lib_res.base.ListItem;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface WorkOrderRefuseContract {
    interface View extends IView {

        void onRefuseSuccess();

        void onGetWorkOrderType(List<WorkOrderType> type);
    }

    interface Model extends IModel {

        Observable<BaseResponse<Object>> refuseAssign(Map<String, Object> params);

        /**
         * Same signature as WorkOrderContract.Model.getWorkOrderTypeList, with its parameter also
         * named map.
         */
        Observable<BaseResponse<ListItem<WorkOrderType>>> getWorkOrderTypeList(Map<String, Object> map);

    }

}
