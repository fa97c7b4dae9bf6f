/*
 * Fragment-scoped model for the home screen. It fetches the work-order list through the
 * LuZServices Retrofit API and returns the Observable as it is. The injected Gson and Application
 * are nulled on destroy.
 */
package com.quavoro.operation.android.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quavoro.operation.android.app.LuZServices;
import com.quavoro.operation.android.mvp.bean.WorkOrder;
import com.quavoro.operation.android.mvp.contract.HomeContract;
import com.quavoro.operation.lib_res.base.BaseResponse;
import com.quavoro.operation.lib_res.base.ListItem;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class HomeModel extends BaseModel implements HomeContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // The parent's teardown runs before the two injected references are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<ListItem<WorkOrder>>> getWorkOrderList(Map<String, Object> customFilter) {
        // The filter map goes to the service unchanged, and a new service lookup is made on every
        // call. Paging or filter keys are whatever the caller puts in the map.
        return mRepositoryManager.obtainRetrofitService(LuZServices.class).getWorkOrderList(customFilter);
    }


}
