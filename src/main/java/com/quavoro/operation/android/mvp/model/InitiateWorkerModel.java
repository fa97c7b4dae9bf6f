/*
 * Model for creating a work order. Each method fetches the LuZServices Retrofit service from the
 * repository manager and returns its Observable untouched. The calls cover work-type lookup,
 * upload sign info, location, address list, image upload and order creation. No response is mapped
 * or cached here, so callers subscribe and handle results and errors themselves. Gson and
 * Application are injected and nulled in onDestroy.
 */
package com.quavoro.operation.android.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quavoro.operation.android.app.LuZServices;
import com.quavoro.operation.android.mvp.bean.AddressBean;
import com.quavoro.operation.android.mvp.bean.CustomListBean;
import com.quavoro.operation.android.mvp.bean.LocationBean;
import com.quavoro.operation.android.mvp.bean.SignInfo;
import com.quavoro.operation.android.mvp.contract.InitiateWorkerContract;
import com.quavoro.operation.lib_res.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class InitiateWorkerModel extends BaseModel implements InitiateWorkerContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public InitiateWorkerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The parent's teardown runs first, then the injected fields are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CustomListBean> getWorkType(String typeCode) {
        // Unlike the other calls here, the result is a CustomListBean that is not wrapped in
        // BaseResponse. typeCode is passed through as given.
        return mRepositoryManager.obtainRetrofitService(LuZServices.class).getWorkType(typeCode);
    }

    @Override
    public Observable<BaseResponse<SignInfo>> getUploadSignInfo() {
        // Takes no arguments: the same fixed category string, OPS_IMAGE, is always sent, so a
        // caller cannot ask for sign info for any other category.
        return mRepositoryManager.obtainRetrofitService(LuZServices.class).getUploadSignInfo("OPS_IMAGE");
    }

    @Override
    public Observable<BaseResponse<LocationBean>> getLocation(Map<String, Object> params) {
        // The params map reaches the service unchanged, so the caller chooses which location keys
        // are sent.
        return mRepositoryManager.obtainRetrofitService(LuZServices.class).getLocation(params);
    }

    @Override
    public Observable<BaseResponse<Object>> createWork(Map<String, Object> createJson) {
        // The response data is typed only as Object, so callers can rely on the BaseResponse
        // wrapper but not on a typed payload.
        return mRepositoryManager.obtainRetrofitService(LuZServices.class).createWork(createJson);
    }

    @Override
    public Observable<BaseResponse<List<AddressBean>>> getAddressList(Map<String, Object> params) {
        // Returns the addresses as a list inside BaseResponse, built from whatever query keys the
        // caller supplies.
        return mRepositoryManager.obtainRetrofitService(LuZServices.class).getAddressList(params);
    }

    @Override
    public Observable<BaseResponse<List<String>>> upLoadImage(Map<String, RequestBody> params, List<MultipartBody.Part> parts) {
        // Text fields go as RequestBody values keyed by name and files go as MultipartBody.Part
        // entries, both passed through together in one call. The reply is a list of strings in a
        // BaseResponse.
        return mRepositoryManager.obtainRetrofitService(LuZServices.class).upLoadImage(params,parts);
    }
}
