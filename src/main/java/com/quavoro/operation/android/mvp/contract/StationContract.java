/*
 * MVP contract that fetches station information and hands it to the View.
 */
package com.quavoro.operation.android.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quavoro.operation.android.mvp.bean.StationInfoBean;
import com.quavoro.operation.lib_res.base.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

public interface StationContract {
    interface View extends IView {

        void onGetStationSuccess(StationInfoBean bean);
    }

    interface Model extends IModel {

        /**
         * Page number and page size are separate ints beside the filter map, yet the result is one
         * StationInfoBean rather than a ListItem.
         */
        Observable<BaseResponse<StationInfoBean>> getStation(int pageNum, int pageSize, Map<String, Object> params);
    }

}
