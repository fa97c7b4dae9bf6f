/*
 * MVP contract with one Model request that checks a work order from a parameter map and one View
 * callback for success.
 */
package com.quavoro.operation.android.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quavoro.operation.lib_res.base.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

public interface WorkOrderVerifyContract {
    interface View extends IView {

        /**
         * Takes no data, because the response payload is an untyped Object.
         */
        void onVerifySuccess();
    }

    interface Model extends IModel {


        /**
         * 核单
         *
         * @param params
         * @return
         */
        Observable<BaseResponse<Object>> checkWorkOrder(Map<String, Object> params);
    }

}
