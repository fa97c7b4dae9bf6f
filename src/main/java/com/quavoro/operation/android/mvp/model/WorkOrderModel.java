/*
 * Supplies the work-order list fragment's server data. Each method gets the LuZServices Retrofit
 * interface from the repository manager and returns its Observable as is, so no request goes out
 * until a subscriber attaches, and failures reach that subscriber as onError.
 */
package com.quavoro.operation.android.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quavoro.operation.android.app.LuZServices;
import com.quavoro.operation.android.mvp.bean.WorkOrder;
import com.quavoro.operation.android.mvp.bean.WorkOrderType;
import com.quavoro.operation.android.mvp.contract.WorkOrderContract;
import com.quavoro.operation.lib_res.base.BaseResponse;
import com.quavoro.operation.lib_res.base.ListItem;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 工单列表
 */
@FragmentScope
public class WorkOrderModel extends BaseModel implements WorkOrderContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WorkOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy keeps BaseModel's own teardown, and nulling then drops this model's
        // references to Gson and the Application.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<ListItem<WorkOrder>>> getWorkOrderList(Map<String, Object> params) {
        // params is passed through unchanged, so its keys must be the ones the service method
        // sends.
        return mRepositoryManager.obtainRetrofitService(LuZServices.class).getWorkOrderList(params);
    }

    @Override
    public Observable<BaseResponse<ListItem<WorkOrderType>>> getWorkOrderTypeList(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LuZServices.class).getWorkOrderTypeList(map);
    }
}
