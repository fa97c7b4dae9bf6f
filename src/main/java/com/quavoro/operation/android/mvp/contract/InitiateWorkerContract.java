/*
 * MVP contract for creating a work order. The Model sends requests for creation, image upload,
 * upload sign info, addresses, location and work types, and the View has one callback for each
 * kind of result. Every Model call returns an Observable, all but getWorkType wrapped in
 * BaseResponse, while the View callbacks take the unwrapped payloads.
 */
package com.quavoro.operation.android.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quavoro.operation.android.mvp.bean.AddressBean;
import com.quavoro.operation.android.mvp.bean.CustomBean;
import com.quavoro.operation.android.mvp.bean.CustomListBean;
import com.quavoro.operation.android.mvp.bean.LocationBean;
import com.quavoro.operation.android.mvp.bean.SignInfo;
import com.quavoro.operation.lib_res.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface InitiateWorkerContract {
    interface View extends IView {

        /**
         * Takes no argument, matching createWork's BaseResponse<Object>, whose payload has no
         * typed content.
         */
        void onCreateWorkSuccess();

        /**
         * Gets the list of strings carried by upLoadImage's response.
         */
        void onUpLoadSuccess(List<String> urls);



        void onUpLoadSignInfo(SignInfo info);

        void onGetAddressList(List<AddressBean> info);

        void onGetLocationSuccess(LocationBean info);

        /**
         * Takes a List<CustomBean>, while getWorkType yields a CustomListBean rather than a list.
         */
        void onGetWorkTypeSuccess(List<CustomBean> customBeans);
    }

    interface Model extends IModel {

        /**
         * 创建工单
         *
         * @param params
         * @return
         */
        Observable<BaseResponse<Object>> createWork(Map<String, Object> params);


        /**
         * 上传图片
         *
         * @param part
         * @param parts
         * @return
         */
        Observable<BaseResponse<List<String>>> upLoadImage(Map<String, RequestBody> part, List<MultipartBody.Part> parts);


        /**
         * Takes no parameters, unlike the other requests in this Model.
         */
        Observable<BaseResponse<SignInfo>> getUploadSignInfo();

        Observable<BaseResponse<List<AddressBean>>> getAddressList(Map<String, Object> params);

        Observable<BaseResponse<LocationBean>> getLocation( Map<String, Object> params);
        
        /**
         * Unlike the other calls, this one returns CustomListBean directly, with no BaseResponse
         * wrapper, and takes the dictionary's type code as its argument.
         */
        Observable<CustomListBean> getWorkType(String typeCode);
    }

}
