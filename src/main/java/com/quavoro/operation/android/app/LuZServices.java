/*
 * Declares the Retrofit endpoints for login, messages, member info, work orders, stations, areas,
 * dictionaries and file uploads. Each method returns a cold RxJava Observable, so the HTTP request
 * goes out only when a caller subscribes. Every method sends the header Domain-Name with the value
 * domain, the same text as Constants.DOMAIN. Paths begin with a slash, so Retrofit resolves them
 * against the host root of the base URL and drops any path the base URL carries. Most requests
 * send a Map as the body, serialized by the converter of the Retrofit instance.
 */
package com.quavoro.operation.android.app;

import com.quavoro.operation.android.mvp.bean.AddressBean;
import com.quavoro.operation.android.mvp.bean.CoordinationBean;
import com.quavoro.operation.android.mvp.bean.CustomListBean;
import com.quavoro.operation.android.mvp.bean.LocationBean;
import com.quavoro.operation.android.mvp.bean.MessageBean;
import com.quavoro.operation.android.mvp.bean.MineBean;
import com.quavoro.operation.android.mvp.bean.SignInfo;
import com.quavoro.operation.android.mvp.bean.StationInfoBean;
import com.quavoro.operation.android.mvp.bean.StatisticsBean;
import com.quavoro.operation.android.mvp.bean.WorkOrder;
import com.quavoro.operation.android.mvp.bean.WorkOrderDetail;
import com.quavoro.operation.android.mvp.bean.WorkOrderType;
import com.quavoro.operation.lib_res.base.BaseResponse;
import com.quavoro.operation.lib_res.base.ListItem;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface LuZServices {

    /**
     * Login returns its payload as a plain String inside BaseResponse.
     */
    @Headers("Domain-Name: domain")
    @POST("/user/login")
    Observable<BaseResponse<String>> login(@Body Map<String, Object> map);

    /**
     * QueryMap turns each entry into a query parameter. Retrofit rejects a null key or value with
     * an IllegalArgumentException, so callers must drop null entries first.
     */
    @Headers("Domain-Name: domain")
    @GET("/message/app/list")
    Observable<BaseResponse<ListItem<MessageBean>>> getMessageList(@QueryMap Map<String, Object> param);

    /**
     * POST with no parameters, so Retrofit sends an empty request body.
     */
    @Headers("Domain-Name: domain")
    @POST("/member/loginOpsMemberInfo")
    Observable<BaseResponse<MineBean>> getMineInfo();

    @Headers("Domain-Name: domain")
    @POST("/work/order/indexList")
    Observable<BaseResponse<ListItem<WorkOrder>>> getWorkOrderList(@Body Map<String, Object> map);

    @Headers("Domain-Name: domain")
    @POST("/work/order/selectDetailById")
    Observable<BaseResponse<WorkOrderDetail>> getWorkOrderDetail(@Body Map<String, Object> map);

    @Headers("Domain-Name: domain")
    @POST("/work/order/statistical")
    Observable<BaseResponse<StatisticsBean>> statisticalWorkOrder();

    //上传图片oss
    @Headers("Domain-Name: domain")
    @POST("/oss/uploadFiles.do")
    @Multipart
    Observable<BaseResponse<List<String>>> upLoadImage(@PartMap Map<String, RequestBody> map,@Part List<MultipartBody.Part> fileList);

    //上传图片
    @Headers("Domain-Name: domain")
    @POST("/oss/uploadFile")
    @Multipart
    Observable<BaseResponse<Object>> upLoadImages(@PartMap Map<String, RequestBody> map,@Part MultipartBody.Part file);

    @Headers("Domain-Name: domain")
    @POST("/work/order/operate/app/create")
    Observable<BaseResponse<Object>> createWork(@Body Map<String, Object> map);

    @Headers("Domain-Name: domain")
    @GET("/sysArea/list")
    Observable<BaseResponse<List<AddressBean>>> getAddressList(@QueryMap Map<String, Object> map);

    @Headers("Domain-Name: domain")
    @POST("/work/order/operate/check")
    Observable<BaseResponse<Object>> checkWorkOrder(@Body Map<String, Object> map);

    @Headers("Domain-Name: domain")
    @POST("/work/order/operate/confirmReceipt")
    Observable<BaseResponse<Object>> confirmReceipt(@Body Map<String, Object> map);

    /**
     * Same path as completeWork below; both post the map unchanged, so either call reaches the
     * same endpoint.
     */
    @Headers("Domain-Name: domain")
    @POST("/work/order/operate/complete")
    Observable<BaseResponse<Object>> completeWorkOrder(@Body Map<String, Object> map);

    @Headers("Domain-Name: domain")
    @POST("/work/order/operate/rejectAssign")
    Observable<BaseResponse<Object>> refuseAssign(@Body Map<String, Object> map);

    @Headers("Domain-Name: domain")
    @POST("/work/order/operate/beginWork")
    Observable<BaseResponse<Object>> beginWork(@Body Map<String, Object> map);

    @Headers("Domain-Name: domain")
    @POST("/work/order/operate/complete")
    Observable<BaseResponse<Object>> completeWork(@Body Map<String, Object> map);

    /**
     * A null bucketEnum makes Retrofit omit the query parameter rather than send an empty one.
     */
    @Headers("Domain-Name: domain")
    @GET("/ops/file/oss/sts")
    Observable<BaseResponse<SignInfo>> getUploadSignInfo(@Query("bucketEnum") String bucketEnum);

    @Headers("Domain-Name: domain")
    @POST("/work/order/operate/updateOrderPlanTime")
    Observable<BaseResponse<Object>> updateOrderPlanTime(@Body Map<String, Object> map);

    /**
     * Paging goes in the query string, for example pageNum=1&pageSize=20. Both are always sent
     * because ints cannot be null, while other filters travel in the body map.
     */
    @Headers("Domain-Name: domain")
    @POST("/stationInfo/app/findPage")
    Observable<BaseResponse<StationInfoBean>> getStation(@Query("pageNum")int pageNum, @Query("pageSize")int pageSize, @Body Map<String, Object> map);

    @Headers("Domain-Name: domain")
    @POST("/sysArea/selectNameByCode")
    Observable<BaseResponse<LocationBean>> getLocation(@Body Map<String, Object> map);

    @Headers("Domain-Name: domain")
    @POST("/sysDict/list")
    Observable<BaseResponse<ListItem<WorkOrderType>>> getWorkOrderTypeList(@Body Map<String, Object> map);

    @Headers("Domain-Name: domain")
    @POST("/member/app/selectPage")
    Observable<BaseResponse<ListItem<CoordinationBean>>> getMemberList(@Body Map<String, Object> map);

    /**
     * Form-encoded rather than a body map: typeCode is sent as a single form field, and a null
     * typeCode is left out of the form. The response is read straight into CustomListBean, without
     * the BaseResponse wrapper the other methods use.
     */
    @FormUrlEncoded
    @Headers("Domain-Name: domain")
    @POST("/sysDict/getDictByTypeCode")
    Observable<CustomListBean> getWorkType(@Field("typeCode") String typeCode);

    /**
     * Progress history comes back as a ListItem of the nested WorkOrderProgress type, so it shares
     * the WorkOrderDetail class with getWorkOrderDetail.
     */
    @Headers("Domain-Name: domain")
    @POST("/work/order/history/selectAll")
    Observable<BaseResponse<ListItem<WorkOrderDetail.WorkOrderProgress>>> selectProgress(@Body Map<String, Object> map);

}
