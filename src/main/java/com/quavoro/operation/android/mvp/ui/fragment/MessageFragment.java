/*
 * Shows messages in a pull-to-refresh, load-more list that starts over from page 1 each time the
 * fragment resumes. onResume, onRefresh and onLoadMore set the page field and call queryMsgData,
 * which sends a request map to MessagePresenter. The answer arrives in onGetMessageList, which
 * reads the same page field to choose between replacing and appending messageBeanList. It then
 * shows either the list or the no-data view.
 */
package com.quavoro.operation.android.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.di.component.DaggerMessageComponent;
import com.quavoro.operation.android.mvp.bean.MessageBean;
import com.quavoro.operation.android.mvp.contract.MessageContract;
import com.quavoro.operation.android.mvp.presenter.MessagePresenter;
import com.quavoro.operation.android.mvp.ui.adapter.MessageAdapter;
import com.quavoro.operation.lib_res.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFragment extends BaseFragment<MessagePresenter> implements MessageContract.View, OnLoadMoreListener, OnRefreshListener {


    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.refresh)
    SmartRefreshLayout smrList;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data_desc)
    TextView tvNoDataDesc;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    private MessageAdapter messageAdapter;
    /**
     * Holds every loaded row; page 1 replaces it and later pages append to it.
     */
    private List<MessageBean> messageBeanList = new ArrayList<>();
    /**
     * One request map reused by every query.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * 1-based, and read by onGetMessageList, so it must already hold the requested page when the
     * answer arrives.
     */
    private int page = 1;

    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMessageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only wiring happens here; the first load runs in onResume, which the lifecycle calls
        // afterwards.
        initAdapter();
        smrList.setOnRefreshListener(this);
        smrList.setOnLoadMoreListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen scrolls up and reloads page 1.
        rvMessage.scrollToPosition(0);
        page=1;
        queryMsgData();
    }


    private void initAdapter() {
        messageAdapter = new MessageAdapter(null);
        rvMessage.setLayoutManager(new LinearLayoutManager(mContext));
        rvMessage.setAdapter(messageAdapter);
    }

    private void queryMsgData() {
        // Cleared first so no key from an earlier call survives.
        map.clear();
        map.put("pageNum", page);
        // With 20 per page, page 3 asks for messages 41 to 60.
        map.put("pageSize", 20);
        map.put("messageType", 1);
        //消息来源
        map.put("sourceType", 2);
        mPresenter.getMessageList(map);
    }

    @Override
    public void onGetMessageList(List<MessageBean> messageBeans) {
        // Page 1 takes the new list, re-enables load-more after an earlier no-more state and
        // closes the refresh header.
        if (page == 1) {
            if (messageBeanList != null) {
                messageBeanList.clear();
            }
            // A null page is kept as an empty list, so the emptiness check below shows the
            // no-data view and a later page can still be added to it.
            messageBeanList = messageBeans != null ? messageBeans : new ArrayList<>();
            if (smrList != null) {
                smrList.resetNoMoreData();
                smrList.finishRefresh();
            }

        } else {
            // An empty later page marks the end and returns early, leaving the shown rows and the
            // visibility untouched.
            if (messageBeans == null || messageBeans.size() == 0) {
                smrList.setNoMoreData(true);
                return;
            }
            // Appending grows the list: 20 rows plus a page of 5 gives 25.
            messageBeanList.addAll(messageBeans);
            smrList.finishLoadMore();
        }
        // A non-empty list goes to the adapter and is shown; otherwise the list is hidden and the
        // no-data layout appears.
        if (messageBeanList != null && messageBeanList.size() > 0) {
            messageAdapter.setNewInstance(messageBeanList);
            messageAdapter.notifyDataSetChanged();
            rvMessage.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
        } else {
            rvMessage.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request, so the answer is appended.
        page += 1;
        queryMsgData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarting at page 1 makes the answer replace the list.
        page = 1;
        queryMsgData();
    }
}
