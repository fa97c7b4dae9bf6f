/*
 * Model for choosing coordination members. It sends the member-list query to the LuZServices
 * Retrofit API and returns the resulting Observable unchanged. Its injected Gson and Application
 * are released in onDestroy.
 */
package com.quavoro.operation.android.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quavoro.operation.android.app.LuZServices;
import com.quavoro.operation.android.mvp.bean.CoordinationBean;
import com.quavoro.operation.android.mvp.contract.ChooseCoordinationContract;
import com.quavoro.operation.lib_res.base.BaseResponse;
import com.quavoro.operation.lib_res.base.ListItem;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ChooseCoordinationModel extends BaseModel implements ChooseCoordinationContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ChooseCoordinationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The parent's teardown runs first; the injected references are dropped afterwards.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseResponse<ListItem<CoordinationBean>>> getMemberList(Map<String, Object> memberJson) {
        // The service is fetched from the repository manager on every call, and the query map is
        // passed through untouched. Its keys and values must therefore match what the endpoint
        // expects. The request runs when the returned Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(LuZServices.class).getMemberList(memberJson);
    }
}
