/*
 * Gives a fragment-scoped screen two request streams, work-order statistics and MineBean info.
 * Each is a parameterless call on the Retrofit service from the repository manager, returned as an
 * unsubscribed Observable. Gson and Application arrive by field injection and are nulled in
 * onDestroy after the base cleanup.
 */
package com.quavoro.operation.android.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quavoro.operation.android.app.LuZServices;
import com.quavoro.operation.android.mvp.bean.MineBean;
import com.quavoro.operation.android.mvp.bean.StatisticsBean;
import com.quavoro.operation.android.mvp.contract.MineContract;
import com.quavoro.operation.lib_res.base.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class MineModel extends BaseModel implements MineContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<StatisticsBean>> statisticalWorkOrder() {
        return mRepositoryManager.obtainRetrofitService(LuZServices.class).statisticalWorkOrder();
    }

    @Override
    public Observable<BaseResponse<MineBean>> getMineInfo() {
        return mRepositoryManager.obtainRetrofitService(LuZServices.class).getMineInfo();
    }
}
