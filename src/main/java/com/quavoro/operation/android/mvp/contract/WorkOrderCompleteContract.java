/*
 * MVP contract for completing a work order: the Model submits the completion, uploads images and
 * fetches upload sign info, and each request has a View callback for its result.
 */
package com.quavoro.operation.android.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quavoro.operation.android.mvp.bean.SignInfo;
import com.quavoro.operation.lib_res.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface WorkOrderCompleteContract {
    interface View extends IView {

        /**
         * Passes no data, because completeWorkOrder's payload is an untyped Object.
         */
        void onComplete();

        void onUpLoadSuccess(List<String> paths);

        void onUpLoadSignInfo(SignInfo signInfo);
    }

    interface Model extends IModel {

        Observable<BaseResponse<Object>> completeWorkOrder(Map<String, Object> params);

        /**
         * 上传图片
         *
         * @param part
         * @param parts
         * @return
         */
        Observable<BaseResponse<List<String>>> upLoadImage(Map<String, RequestBody> part, List<MultipartBody.Part> parts);

        /**
         * Has the same signature as InitiateWorkerContract.Model.getUploadSignInfo.
         */
        Observable<BaseResponse<SignInfo>> getUploadSignInfo();
    }

}
