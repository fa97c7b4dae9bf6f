/*
 * MVP contract for personal info and its work-order statistics, which are fetched by two
 * parameterless Model calls, each with a matching View callback.
 */
package com.quavoro.operation.android.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quavoro.operation.android.mvp.bean.MineBean;
import com.quavoro.operation.android.mvp.bean.StatisticsBean;
import com.quavoro.operation.lib_res.base.BaseResponse;

import io.reactivex.Observable;

public interface MineContract {
    interface View extends IView {

        void onGetMineInfo(MineBean info);

        /**
         * Receives a single StatisticsBean holding one member type's counts, not a list.
         */
        void onGetStatisticsBean(StatisticsBean bean);
    }

    interface Model extends IModel {


        /**
         * 个人信息
         *
         * @return
         */
        Observable<BaseResponse<MineBean>> getMineInfo();

        /**
         * 个人信息-统计
         * @return
         */
        Observable<BaseResponse<StatisticsBean>> statisticalWorkOrder();
    }

}
