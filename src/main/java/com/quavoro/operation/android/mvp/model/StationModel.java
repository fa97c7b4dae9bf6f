/*
 * Requests a page of station info for an activity-scoped screen. It passes the page number, page
 * size and filter map to the Retrofit service from the repository manager and returns the
 * unsubscribed Observable. The injected Gson and Application are released in onDestroy.
 */
package com.quavoro.operation.android.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quavoro.operation.android.app.LuZServices;
import com.quavoro.operation.android.mvp.bean.StationInfoBean;
import com.quavoro.operation.android.mvp.contract.StationContract;
import com.quavoro.operation.lib_res.base.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 电站model
 */
@ActivityScope
public class StationModel extends BaseModel implements StationContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<StationInfoBean>> getStation(int pageNum, int pageSize,Map<String, Object> paramMap) {
        return mRepositoryManager.obtainRetrofitService(LuZServices.class)
                .getStation(pageNum,pageSize, paramMap);
    }
}
