/*
 * Backs the work-order completion screen with three Retrofit calls on the repository manager's
 * service. One fetches upload sign info, one uploads images as multipart parts, and one submits
 * the completion map. Each returns an unsubscribed Observable. Gson and Application come from
 * field injection and are cleared in onDestroy.
 */
package com.quavoro.operation.android.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quavoro.operation.android.app.LuZServices;
import com.quavoro.operation.android.mvp.bean.SignInfo;
import com.quavoro.operation.android.mvp.contract.WorkOrderCompleteContract;
import com.quavoro.operation.lib_res.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class WorkOrderCompleteModel extends BaseModel implements WorkOrderCompleteContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WorkOrderCompleteModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<SignInfo>> getUploadSignInfo() {
        // The category is fixed to the literal OPS_IMAGE, so callers cannot request sign info for
        // any other category through this model.
        return mRepositoryManager.obtainRetrofitService(LuZServices.class)
                .getUploadSignInfo("OPS_IMAGE");
    }

    @Override
    public Observable<BaseResponse<List<String>>> upLoadImage(Map<String, RequestBody> map, List<MultipartBody.Part> part) {
        return mRepositoryManager.obtainRetrofitService(LuZServices.class)
                .upLoadImage(map, part);
    }

    @Override
    public Observable<BaseResponse<Object>> completeWorkOrder(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LuZServices.class)
                .completeWorkOrder(map);
    }
}
