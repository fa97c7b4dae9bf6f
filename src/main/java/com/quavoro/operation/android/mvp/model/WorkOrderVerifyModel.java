/*
 * Submits checkWorkOrder to the server. It gets the LuZServices Retrofit interface from the
 * repository manager and returns its Observable unchanged, so the call runs only once something
 * subscribes.
 */
package com.quavoro.operation.android.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quavoro.operation.android.app.LuZServices;
import com.quavoro.operation.android.mvp.contract.WorkOrderVerifyContract;
import com.quavoro.operation.lib_res.base.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 核单
 */
@ActivityScope
public class WorkOrderVerifyModel extends BaseModel implements WorkOrderVerifyContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WorkOrderVerifyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, and then the injected Gson and Application fields are
        // nulled.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<Object>> checkWorkOrder(Map<String, Object> params) {
        // The result is BaseResponse<Object>, so only the wrapper, not typed data, reaches the
        // caller.
        return mRepositoryManager.obtainRetrofitService(LuZServices.class).checkWorkOrder(params);
    }
}
