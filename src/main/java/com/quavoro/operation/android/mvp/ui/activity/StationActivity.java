/*
 * Lists swap stations ten at a time and returns the tapped one to the caller. Pull-to-refresh
 * reloads page 1, and loading more asks for the page after the rows already shown.
 * onGetStationSuccess then replaces or extends the list depending on the page field, and tells the
 * refresh layout whether more rows remain. The page field is shared state: it is written before
 * each request and read when the answer arrives.
 */
package com.quavoro.operation.android.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.di.component.DaggerStationComponent;
import com.quavoro.operation.android.mvp.bean.StationInfoBean;
import com.quavoro.operation.android.mvp.contract.StationContract;
import com.quavoro.operation.android.mvp.presenter.StationPresenter;
import com.quavoro.operation.android.mvp.ui.adapter.StationAdapter;
import com.quavoro.operation.lib_res.utils.toast.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * des: 选择换电站. A tapped row goes back to the caller as "selectBean" with RESULT_OK.
 */
public class StationActivity extends BaseActivity<StationPresenter> implements StationContract.View, OnRefreshLoadMoreListener {

    /**
     * Rows per request, and also the divisor that turns the row count back into a page number.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_station)
    RecyclerView rvStation;

    private StationAdapter<StationInfoBean.RowsBean> stationAdapter;
    /**
     * The page last asked for; 1 replaces the list, any other page is appended to it.
     */
    private int page = 1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStationComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.public_white).statusBarDarkFont(true).init();
        return R.layout.activity_station;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("选择换电站");
        // The adapter ignores the list given to its constructor; rows are set and added later.
        stationAdapter = new StationAdapter<>(this, null);
        // The row goes back through the result Intent and the screen closes at once, so only one
        // station can be picked per visit.
        stationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent data = new Intent();
                data.putExtra("selectBean", stationAdapter.getItem(position));
                setResult(RESULT_OK, data);
                killMyself();
            }
        });
        rvStation.setLayoutManager(new LinearLayoutManager(this));
        rvStation.setAdapter(stationAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The first page is requested as soon as the list is wired up, with page still 1, so the
        // answer replaces the empty list.
        mPresenter.getStation(page, PAGE_SIZE);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        killMyself();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes onGetStationSuccess replace the rows instead of appending them.
        page = 1;
        mPresenter.getStation(page, PAGE_SIZE);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Every page before the last is full, so the next page follows from the rows shown; a
        // failed load-more is asked for again as the same page.
        page = stationAdapter.getData().size() / PAGE_SIZE + 1;
        // For example, with 20 rows shown this asks for page 20 / 10 + 1 = 3.
        mPresenter.getStation(page, PAGE_SIZE);
    }

    @Override
    public void onGetStationSuccess(StationInfoBean bean) {
        // Only a first page ends a pull-to-refresh; later pages are appended under the rows
        // already shown.
        if (page == 1) {
            stationAdapter.setList(bean.getRows());
            refreshLayout.finishRefresh();
        } else {
            stationAdapter.addData(bean.getRows());
        }
        // Paging stops once the shown rows reach the server's total: with a total of 25, after
        // pages of 10, 10 and 5 the list holds 25 rows and no further load-more is offered.
        if (stationAdapter.getData().size() >= bean.getTotal()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes any refresh and any load-more still shown as unsuccessful, so neither indicator
        // is left spinning.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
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
        finish();
    }
}
