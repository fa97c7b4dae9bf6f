/*
 * Base fragment for paged lists backed by SmartRefreshLayout and a BaseQuickAdapter. mPage is the
 * page to request: onRefresh resets it to 1 and onLoadMore advances it, so a subclass override
 * must call super before fetching. After the request, the subclass reports the outcome through one
 * of the refresh or load-more methods, which stop the layout's animation and set the empty or
 * error view. initAndBind must be called once the subclass can return its layout and adapter;
 * either may be null, and the methods then skip that part.
 */
package com.quavoro.operation.lib_res.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.quavoro.operation.lib_res.R;

public abstract class BaseListFragment<P extends IPresenter> extends BaseFragment<P> implements OnRefreshLoadMoreListener {
    protected SmartRefreshLayout refreshLayout;
    protected BaseQuickAdapter baseQuickAdapter;
    protected int mPage = 1;
    protected int mPageSize = 10;

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPage++;
    }

    /*初始化*/
    protected void initAndBind() {
        refreshLayout = initRefreshLayout();
        baseQuickAdapter = initBaseQuickAdapter();
        if (refreshLayout != null) {
            refreshLayout.setEnableAutoLoadMore(true);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }

    protected abstract SmartRefreshLayout initRefreshLayout();

    protected abstract BaseQuickAdapter initBaseQuickAdapter();

    protected void refresh() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 刷新成功
     */
    protected void refreshSuccess() {
        if (refreshLayout != null) {
            // Clears a no-more-data state left by earlier paging, so load more works again after a
            // refresh.
            refreshLayout.resetNoMoreData();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 刷新成功，列表数据为空
     */
    protected void refreshSuccessNoData(String msg) {
        if (refreshLayout != null) {
            refreshLayout.resetNoMoreData();
            refreshLayout.finishRefresh();
            // An empty first page also marks the end, so the footer does not try to load page 2.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (baseQuickAdapter != null) {
            baseQuickAdapter.setEmptyView(initEmptyView(msg));
        }
    }

    /**
     * 刷新失败
     */
    protected void refreshFailure(String msg) {
        if (refreshLayout != null) {
            refreshLayout.resetNoMoreData();
            refreshLayout.finishRefresh();
        }
        if (baseQuickAdapter != null) {
            // Old rows are removed so the adapter shows the error view instead of stale data.
            baseQuickAdapter.setList(null);
            baseQuickAdapter.setEmptyView(initErrorView(msg));
        }
    }

    /**
     * 加载更多成功
     */
    protected void loadMoreSuccess() {
        if (refreshLayout != null) {
            refreshLayout.resetNoMoreData();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 加载更多成功，列表数据为空
     */
    protected void loadMoreSuccessNoData() {
        // 不设置缺省页
        mPage--;
        // The decrement above undoes onLoadMore's increment, since the requested page came back
        // empty.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 加载更多失败
     */
    protected void loadMoreFailure() {
        // 不设置缺省页
        mPage--;
        if (refreshLayout != null) {
            // The increment is rolled back here too, so a retry requests the same page. For
            // example, a failed page 3 leaves mPage at 2, and the next onLoadMore asks for 3
            // again. finishLoadMore(false) marks the load as failed.
            refreshLayout.finishLoadMore(false);
        }
    }


    /**
     * 初始化空view
     */
    public View initEmptyView(String msg) {
        View emptyView = getLayoutInflater().inflate(R.layout.public_layout_empty,
                null, false);
        // A null message keeps the layout's own text.
        if (msg != null) {
            TextView textView = emptyView.findViewById(R.id.tv_empty);
            textView.setText(msg);
        }

        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the placeholder retries through autoRefresh, which triggers onRefresh
                // and restarts from page 1.
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
            }
        });
        return emptyView;
    }

    /**
     * 初始化错误view
     */
    public View initErrorView(String msg) {
        View errorView = getLayoutInflater().inflate(R.layout.public_layout_error,
                null, false);
        if (msg != null) {
            TextView textView = errorView.findViewById(R.id.tv_error);
            textView.setText(msg);
        }

        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
            }
        });
        return errorView;
    }

}
