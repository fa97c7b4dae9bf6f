/*
 * Serves the work-order detail screen. It fetches a detail record and posts state changes: confirm
 * receipt, begin work, complete work and update planned time. Each call forwards a map to the
 * Retrofit service from the repository manager and returns an unsubscribed Observable. The
 * constructor also registers a base URL under the name domain with RetrofitUrlManager, taken from
 * the api.domain system property or a default.
 */
package com.quavoro.operation.android.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quavoro.operation.android.app.LuZServices;
import com.quavoro.operation.android.mvp.bean.WorkOrderDetail;
import com.quavoro.operation.android.mvp.contract.WorkOrderDetailContract;
import com.quavoro.operation.lib_res.base.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

@ActivityScope
public class WorkOrderDetailModel extends BaseModel implements WorkOrderDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WorkOrderDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

        // The registration is global on the RetrofitUrlManager singleton, so each construction
        // overwrites the same domain entry, and every request routed by that name uses this URL
        // from then on. When api.domain is unset, System.getProperty returns the default URL.
        RetrofitUrlManager.getInstance().putDomain("domain", System.getProperty("api.domain", "https://backend.example"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<WorkOrderDetail>> getWorkOrderDetail(Map<String, Object> paramMap) {
        return mRepositoryManager.obtainRetrofitService(LuZServices.class)
                .getWorkOrderDetail(paramMap);
    }

    @Override
    public Observable<BaseResponse<Object>> confirmReceipt(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LuZServices.class)
                .confirmReceipt(map);
    }

    @Override
    public Observable<BaseResponse<Object>> beginWork(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LuZServices.class)
                .beginWork(map);
    }

    @Override
    public Observable<BaseResponse<Object>> completeWork(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LuZServices.class)
                .completeWork(map);
    }

    @Override
    public Observable<BaseResponse<Object>> updateOrderPlanTime(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LuZServices.class)
                .updateOrderPlanTime(map);
    }
}
