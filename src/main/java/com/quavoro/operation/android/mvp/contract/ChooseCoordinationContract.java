/*
 * MVP contract that pairs a Model request for a member list, driven by a parameter map, with a
 * View callback for its result.
 */
package com.quavoro.operation.android.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quavoro.operation.android.mvp.bean.CoordinationBean;
import com.quavoro.operation.lib_res.base.BaseResponse;
import com.quavoro.operation.lib_res.base.ListItem;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ChooseCoordinationContract {
    interface View extends IView {

        /**
         * Receives a plain List, so the BaseResponse and ListItem wrappers from the Model must be
         * unwrapped before this call.
         */
        void onMemberList(List<CoordinationBean> member);
    }

    interface Model extends IModel {

        Observable<BaseResponse<ListItem<CoordinationBean>>> getMemberList(Map<String, Object> params);
    }

}
