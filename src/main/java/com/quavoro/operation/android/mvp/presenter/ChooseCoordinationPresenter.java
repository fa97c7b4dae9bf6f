/*
 * Fetches the members of one type at one station and hands their list to the view. ViewRequest
 * handles the loading dialog, runs the call off the main thread and turns a failure into a
 * message.
 */
package com.quavoro.operation.android.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.quavoro.operation.android.mvp.bean.CoordinationBean;
import com.quavoro.operation.android.mvp.contract.ChooseCoordinationContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ChooseCoordinationPresenter extends BasePresenter<ChooseCoordinationContract.Model, ChooseCoordinationContract.View> {
    /**
     * Given to every subscriber so that failures go through the shared error handler.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public ChooseCoordinationPresenter(ChooseCoordinationContract.Model model, ChooseCoordinationContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 换电站的某类人员（维修师傅、协同人、审核人），一页取全
     */
    public void getMemberList(String memberType, String stationId) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberType", memberType);
        map.put("stationId", stationId);
        // Only page 1 is ever requested, with size 100. If there are more than 100 members of that
        // type, only the first 100 come back, because no later page is fetched.
        map.put("pageNum", 1);
        map.put("pageSize", 100);
        // Only the list inside the page object reaches the view.
        ViewRequest.send(mRootView, mErrorHandler, mModel.getMemberList(map), response -> mRootView.onMemberList(response.getData().getList()));
    }
}
