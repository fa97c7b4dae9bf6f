/*
 * Serves the refuse screen with two server calls through the LuZServices Retrofit interface.
 * getWorkOrderTypeList loads entries shaped as WorkOrderType, and refuseAssign submits the
 * refusal. Both return the Observable unchanged, so nothing is sent before a subscriber attaches.
 */
package com.quavoro.operation.android.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quavoro.operation.android.app.LuZServices;
import com.quavoro.operation.android.mvp.bean.WorkOrderType;
import com.quavoro.operation.android.mvp.contract.WorkOrderRefuseContract;
import com.quavoro.operation.lib_res.base.BaseResponse;
import com.quavoro.operation.lib_res.base.ListItem;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 拒绝工单
 */
@ActivityScope
public class WorkOrderRefuseModel extends BaseModel implements WorkOrderRefuseContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WorkOrderRefuseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The payload type is Object, so no typed data is read from the answer, and callers see only
     * the BaseResponse wrapper.
     */
    @Override
    public Observable<BaseResponse<Object>> refuseAssign(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(LuZServices.class).refuseAssign(params);
    }

    @Override
    public Observable<BaseResponse<ListItem<WorkOrderType>>> getWorkOrderTypeList(Map<String, Object> map) {
        // This is the same service method WorkOrderModel.getWorkOrderTypeList calls, and the map
        // is forwarded untouched.
        return mRepositoryManager.obtainRetrofitService(LuZServices.class).getWorkOrderTypeList(map);
    }
}
