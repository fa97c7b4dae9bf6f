/*
 * MVP contract that requests a work order's progress entries, typed as the nested
 * WorkOrderDetail.WorkOrderProgress, and passes them to the View.
 */
package com.quavoro.operation.android.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quavoro.operation.android.mvp.bean.WorkOrderDetail;
import com.quavoro.operation.lib_res.base.BaseResponse;
import com.quavoro.operation.lib_res.base.ListItem;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface WorkOrderProgressContract {
    interface View extends IView {

        /**
         * Takes a plain List, so the response and ListItem wrappers are removed before it is
         * called.
         */
        void onSelectProgress(List<WorkOrderDetail.WorkOrderProgress> data);
    }

    interface Model extends IModel {


        Observable<BaseResponse<ListItem<WorkOrderDetail.WorkOrderProgress>>> selectProgress(Map<String, Object> params);
    }

}
