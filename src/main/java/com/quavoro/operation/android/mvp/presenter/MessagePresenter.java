/*
 * Fetches the message list for the message tab and passes the items of the answer's list to the
 * view. It does not use ViewRequest and shows no loading dialog. It subscribes directly with an
 * error subscriber that only shows the failure message.
 */
package com.quavoro.operation.android.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.quavoro.operation.android.mvp.bean.MessageBean;
import com.quavoro.operation.android.mvp.contract.MessageContract;
import com.quavoro.operation.lib_res.base.BaseErrorSubscriber;
import com.quavoro.operation.lib_res.base.BaseResponse;
import com.quavoro.operation.lib_res.base.ListItem;

import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class MessagePresenter extends BasePresenter<MessageContract.Model, MessageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public MessagePresenter(MessageContract.Model model, MessageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 消息列表
     */
    public void getMessageList(Map<String, Object> params) {
        // Params are sent unchanged, so any paging or filters come from the caller. The request
        // runs on the io scheduler and results arrive on the main thread, where the view may be
        // touched.
        mModel.getMessageList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorSubscriber<BaseResponse<ListItem<MessageBean>>>(mErrorHandler) {
                    @Override
                    public void onNextX(BaseResponse<ListItem<MessageBean>> response) {
                        // Only getList() of the page object is passed on; nothing else in it
                        // reaches the view.
                        mRootView.onGetMessageList(response.getData().getList());
                    }

                    @Override
                    public void onErrorX(int code, String error, Throwable e) {
                        mRootView.showMessage(error);
                    }
                });
    }
}
