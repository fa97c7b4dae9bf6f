/*
 * MVP contract for one work order's detail and the actions on it: fetching the detail, beginning
 * work, confirming receipt, completing the order and updating the planned time. Each action takes
 * a parameter map and returns BaseResponse<Object>. Each action also has a success callback with
 * no data, except the plan-time update, whose callback carries a String.
 */
package com.quavoro.operation.android.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quavoro.operation.android.mvp.bean.WorkOrderDetail;
import com.quavoro.operation.lib_res.base.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

public interface WorkOrderDetailContract {
    interface View extends IView {

        /**
         * Receives the unwrapped detail payload of getWorkOrderDetail.
         */
        void onWorkOrderDetail(WorkOrderDetail data);

        void onBeginWorkSuccess();

        void onConfirmReceiptSuccess();

        void onCompleteWorkSuccess();

        //更新预计时间
        void onUpdateOrderPlanTime(String planTime);
    }

    interface Model extends IModel {

        /**
         * 工单详情
         *
         * @param params
         * @return
         */
        Observable<BaseResponse<WorkOrderDetail>> getWorkOrderDetail(Map<String, Object> params);

        /**
         * 确认开工
         *
         * @param params
         * @return
         */
        Observable<BaseResponse<Object>> beginWork(Map<String, Object> params);

        /**
         * 确认收货
         *
         * @param params
         * @return
         */
        Observable<BaseResponse<Object>> confirmReceipt(Map<String, Object> params);

        /**
         * 完成工单
         *
         * @param params
         * @return
         */
        Observable<BaseResponse<Object>> completeWork(Map<String, Object> params);

        /**
         * Returns BaseResponse<Object>, so no typed time comes back, while onUpdateOrderPlanTime
         * takes a String.
         */
        Observable<BaseResponse<Object>> updateOrderPlanTime(Map<String, Object> params);
    }

}
