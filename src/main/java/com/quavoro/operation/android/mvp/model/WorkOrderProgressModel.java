/*
 * Fetches a work order's progress history for the progress activity. selectProgress gets the
 * LuZServices Retrofit interface from the repository manager and hands back its Observable
 * unchanged, so the request starts only on subscription, and the list items are
 * WorkOrderDetail.WorkOrderProgress steps.
 */
package com.quavoro.operation.android.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quavoro.operation.android.app.LuZServices;
import com.quavoro.operation.android.mvp.bean.WorkOrderDetail;
import com.quavoro.operation.android.mvp.contract.WorkOrderProgressContract;
import com.quavoro.operation.lib_res.base.BaseResponse;
import com.quavoro.operation.lib_res.base.ListItem;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 工单进度
 */
@ActivityScope
public class WorkOrderProgressModel extends BaseModel implements WorkOrderProgressContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WorkOrderProgressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected Gson and Application references are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<ListItem<WorkOrderDetail.WorkOrderProgress>>> selectProgress(Map<String, Object> params) {
        // params goes to the service untouched, and no paging or default values are added here.
        return mRepositoryManager.obtainRetrofitService(LuZServices.class).selectProgress(params);
    }
}
