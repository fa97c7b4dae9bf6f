/*
 * Shows a list of work orders with pull-to-refresh and load-more, built on BaseListFragment.
 * refresh and both gesture handlers end in getData, which sends one page of filters to
 * HomePresenter. Results return through the onRefresh* and onLoadMore* callbacks, which replace or
 * append the adapter rows and report the outcome to the base class. The page counter mPage and the
 * page size mPageSize live in the base class; this class only forces mPage to 1 in refresh.
 */
package com.quavoro.operation.android.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.di.component.DaggerHomeComponent;
import com.quavoro.operation.android.mvp.contract.HomeContract;
import com.quavoro.operation.android.mvp.presenter.HomePresenter;
import com.quavoro.operation.android.mvp.ui.adapter.WorkOrderAdapter;
import com.quavoro.operation.lib_res.base.BaseListFragment;
import com.quavoro.operation.lib_res.dialog.ProgresDialog;
import com.quavoro.operation.lib_res.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseListFragment<HomePresenter>
        implements HomeContract.View, OnItemClickListener {


    @BindView(R.id.rv_workorder)
    RecyclerView mRvWorkorder;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection sets mPresenter, which getData uses, so this has to run before the first
        // refresh.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void setData(@Nullable Object data) {

    }
    private ProgresDialog progresDialog;
    private WorkOrderAdapter workOrderAdapter;
    private ArrayList<CustomTabEntity> mTabEntities;

    @Override
    public void initData(Bundle savedInstanceState) {

        // The dialog needs the host activity, so it is built here; showLoading and hideLoading
        // skip it while it is still null.
        progresDialog = new ProgresDialog(getActivity());
        // initBaseQuickAdapter returns this field, so it is null until this line runs.
        workOrderAdapter = new WorkOrderAdapter();
        workOrderAdapter.setOnItemClickListener(this);
        mRvWorkorder.setAdapter(workOrderAdapter);
        initAndBind();
        refresh();

    }

    @Override
    protected void refresh() {
        super.refresh();
        // Set after super.refresh(), so page 1 is requested whatever the base class left in mPage;
        // the scroll check covers the view being nulled by unbind.
        mPage=1;
        getData();
        if (mRvWorkorder != null) {
            mRvWorkorder.scrollToPosition(0);
        }
    }

    public void getData() {
        Map<String, Object> map = new HashMap<>();

        // status and searchType are fixed at "0"; pageNum and pageSize follow the base class
        // paging state.
        map.put("status", "0");
        map.put("searchType", "0");
        map.put("pageNum", mPage);
        map.put("pageSize", mPageSize);

        mPresenter.getOrderList(map, mPage);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        getData();
    }

    @Override
    public void onRefreshNoData() {
        // Old rows are cleared before the empty state with its no-work-orders text is shown.
        workOrderAdapter.setList(null);
        refreshSuccessNoData("暂无工单");
    }

    @Override
    public void onRefreshSuccess(List datas) {
        refreshSuccess();
        // A first page replaces every row, dropping any earlier pages.
        workOrderAdapter.setList(datas);
    }

    @Override
    public void onRefreshError(String errorMsg) {
        // A failed refresh clears the rows too, so no old orders remain under the error.
        workOrderAdapter.setList(null);
        refreshFailure(errorMsg);
    }

    @Override
    public void onLoadMoreSuccess(List datas) {
        loadMoreSuccess();
        // Later pages append: pages of 10 and then 7 rows leave 17 in the adapter.
        workOrderAdapter.addData(datas);
    }

    @Override
    public void onLoadMoreNoData() {
        loadMoreSuccessNoData();
    }

    @Override
    public void onLoadMoreError(String errorMsg) {
        // A failed load-more keeps the rows already shown.
        loadMoreFailure();
    }

    @Override
    public void showLoading() {
        if (progresDialog != null) {
            progresDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progresDialog != null) {
            progresDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.normal(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    @Override
    protected SmartRefreshLayout initRefreshLayout() {
        return mRefresh;
    }


    @Override
    protected BaseQuickAdapter initBaseQuickAdapter() {
        return workOrderAdapter;
    }
}
