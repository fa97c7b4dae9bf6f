/*
 * MVP contract for a message list: the Model requests it with a parameter map, and the View
 * receives the resulting messages.
 */
package com.quavoro.operation.android.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quavoro.operation.android.mvp.bean.MessageBean;
import com.quavoro.operation.lib_res.base.BaseResponse;
import com.quavoro.operation.lib_res.base.ListItem;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MessageContract {
    interface View extends IView {

        /**
         * Receives a plain List, so the ListItem and BaseResponse layers are removed before this
         * call.
         */
        void onGetMessageList(List<MessageBean> bean );
    }

    interface Model extends IModel {


        /**
         * 消息列表
         * @param params
         * @return
         */
        Observable<BaseResponse<ListItem<MessageBean>>> getMessageList(Map<String, Object> params);
    }

}
