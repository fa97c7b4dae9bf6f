/*
 * MVP contract whose Model sends login parameters and gets back a String payload; the View
 * declares no callbacks of its own, so results reach it only through IView's members.
 */
package com.quavoro.operation.android.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quavoro.operation.lib_res.base.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginContract {
    interface View extends IView {

    }

    interface Model extends IModel {

        /**
         * 登录
         *
         * @param params
         * @return
         */
        Observable<BaseResponse<String>> login(Map<String, Object> params);
    }

}
