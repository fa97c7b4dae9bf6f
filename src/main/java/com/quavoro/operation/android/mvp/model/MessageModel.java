/*
 * Fetches the message list for a fragment-scoped screen by passing a request map straight to the
 * Retrofit service obtained from the repository manager. The call comes back as an RxJava
 * Observable that has not been subscribed. Gson and Application are set by field injection after
 * construction and cleared in onDestroy.
 */
package com.quavoro.operation.android.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quavoro.operation.android.app.LuZServices;
import com.quavoro.operation.android.mvp.bean.MessageBean;
import com.quavoro.operation.android.mvp.contract.MessageContract;
import com.quavoro.operation.lib_res.base.BaseResponse;
import com.quavoro.operation.lib_res.base.ListItem;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 消息
 */
@FragmentScope
public class MessageModel extends BaseModel implements MessageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<ListItem<MessageBean>>> getMessageList(Map<String, Object> paramMap) {
        return mRepositoryManager.obtainRetrofitService(LuZServices.class).getMessageList(paramMap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
