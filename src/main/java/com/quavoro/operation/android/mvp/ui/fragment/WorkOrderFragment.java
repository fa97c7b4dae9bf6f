/*
 * Shows a paged list of work orders filtered by a status tab, a type popup and a date filter. The
 * date filter is either a preset radio button or a custom start and end range taken from a time
 * picker. Every filter change ends in refresh, which resets to page one and calls getData. getData
 * turns the shared filter fields into a request map for the presenter. The presenter answers
 * through the refresh and load-more callbacks, which fill the adapter and re-enable the filter
 * controls that pull-to-refresh and load-more turn off while a request is pending.
 */
package com.quavoro.operation.android.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.di.component.DaggerWorkOrderComponent;
import com.quavoro.operation.android.mvp.bean.TabEntity;
import com.quavoro.operation.android.mvp.bean.WorkOrder;
import com.quavoro.operation.android.mvp.bean.WorkOrderType;
import com.quavoro.operation.android.mvp.contract.WorkOrderContract;
import com.quavoro.operation.android.mvp.presenter.WorkOrderPresenter;
import com.quavoro.operation.android.mvp.ui.activity.InitiateWorkerActivity;
import com.quavoro.operation.android.mvp.ui.activity.workorder.WorkOrderDetailActivity;
import com.quavoro.operation.android.mvp.ui.adapter.WorkOrderAdapter;
import com.quavoro.operation.android.mvp.ui.adapter.WorkOrderTypeAdapter;
import com.quavoro.operation.android.mvp.ui.dialog.WorkOrderTypePopupView;
import com.quavoro.operation.lib_res.base.BaseListFragment;
import com.quavoro.operation.lib_res.dialog.ProgresDialog;
import com.quavoro.operation.lib_res.utils.SimpleDateUtil;
import com.quavoro.operation.lib_res.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkOrderFragment extends BaseListFragment<WorkOrderPresenter> implements WorkOrderContract.View<WorkOrder>, OnItemClickListener {

    @BindView(R.id.rv_workorder)
    RecyclerView mRvWorkorder;
    @BindView(R.id.tab)
    CommonTabLayout mTab;

    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.btn_date_choose)
    ImageView mBtnDateChoose;
    @BindView(R.id.rb_today)
    RadioButton mRbToday;
    @BindView(R.id.rb_tomonth)
    RadioButton mRbTomonth;
    @BindView(R.id.rg_date)
    RadioGroup mRgDate;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    /**
     * Tab titles in display order. A tab's index is sent unchanged as the status value, so
     * reordering these changes which status each tab requests.
     */
    private String[] titles = {"全部", "待接单", "进行中", "已完结"};

    private ProgresDialog progresDialog;
    /**
     * Index of the selected tab, 0 to 3. It stays 0 until a tab is picked.
     */
    private int status;

    WorkOrderTypeAdapter typeAdapter;
    /**
     * Type picked in the popup. While this is null, getData sends no type key.
     */
    WorkOrderType workOrderType;
    private ArrayList<CustomTabEntity> mTabEntities;
    private TimePickerView pvTimePicker;

    private WorkOrderTypePopupView popupView;
    /**
     * Preset date code: 1 after the today button, 3 after the month button, and 0 before either is
     * tapped. It is only sent on its own when no full custom range is set.
     */
    private int searchType;
    /**
     * The ends of the custom range as yyyy-MM-dd strings written by the picker wheel. Null or
     * empty means that end is not set.
     */
    private String startTime;
    private String endTime;
    private WorkOrderAdapter workOrderAdapter;

    public static WorkOrderFragment newInstance() {
        WorkOrderFragment fragment = new WorkOrderFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {


        DaggerWorkOrderComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
                .build()
                .inject(this);
    }
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_word_order, container, false);
    }
    @Override
    public void initData(Bundle savedInstanceState) {
       // initTab runs first so that tab selection is wired before the first load.
       initTab();

        progresDialog = new ProgresDialog(getActivity());
        workOrderAdapter = new WorkOrderAdapter();
        workOrderAdapter.setOnItemClickListener(this);
        mRvWorkorder.setAdapter(workOrderAdapter);

        // initBaseQuickAdapter returns workOrderAdapter, so that field is assigned before
        // initAndBind and before the first refresh.
        initAndBind();


        // Created before the type request so that onGetWorkOrderType has an adapter to fill. It
        // shares this fragment as click listener with the order adapter.
        typeAdapter = new WorkOrderTypeAdapter();
        typeAdapter.setOnItemClickListener(this);

        mPresenter.getOrderTypeList();


        refresh();

    }


    /**
     * Builds one tab per title. Selecting a tab stores its index as status and reloads from page
     * one. Reselecting the current tab does nothing.
     */
    private void initTab() {
        mTabEntities = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i], 0, 0));
        }
        mTab.setTabData(mTabEntities);

        mTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                status = position;
                refresh();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Creates the type popup once, anchored at the type label, and reuses it afterwards. The popup
     * shows typeAdapter, so a type list that arrives later still appears in it.
     */
    private void showPartShadow() {
        if (popupView == null) {
            popupView = (WorkOrderTypePopupView) new XPopup.Builder(getContext())
                    .atView(mTvType)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {

                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {

                        }
                    }).asCustom(new WorkOrderTypePopupView(getContext(), typeAdapter));
        }
        popupView.show();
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
    public void setData(Object data) {

    }


    /**
     * Handles the two preset buttons, the picker button, the type label and the create button.
     * Both preset buttons clear any custom range, including the picker's labels once the picker
     * exists, and point the next wheel change at the start date, so getData falls back to
     * searchType.
     */
    @OnClick({R.id.rb_tomonth, R.id.btn_date_choose, R.id.rb_today, R.id.tv_type, R.id.btn_create_workorder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_tomonth:
                searchType = 3;
                startTime = "";
                endTime = "";

                // These labels exist only after the picker layout has been built on its first
                // open, hence the null checks.
                if (tv_start_time != null) {
                    tv_start_time.setText(startTime);
                }

                if (tv_end_time != null) {
                    tv_end_time.setText(endTime);
                }

                isStartTimeClick = true;
                refresh();
                break;
            case R.id.btn_date_choose:
                initTimePicker();
                break;
            case R.id.rb_today:
                searchType = 1;

                startTime = "";
                endTime = "";

                if (tv_start_time != null) {
                    tv_start_time.setText(startTime);
                }

                if (tv_end_time != null) {
                    tv_end_time.setText(endTime);
                }

                isStartTimeClick = true;
                refresh();
                break;
            case R.id.tv_type:
                showPartShadow();
                break;
            case R.id.btn_create_workorder:
                launchActivity(new Intent(getContext(), InitiateWorkerActivity.class));
                break;
        }
    }



    /**
     * Reloads from page one and scrolls to the top. The null check covers calls made while the
     * list view is not bound.
     */
    @Override
    protected void refresh() {
        mPage = 1;
        getData();
        if (mRvWorkorder != null) {
            mRvWorkorder.scrollToPosition(0);
        }
    }

    /**
     * Builds the request from the current filter state. A custom range is used only when both ends
     * are set; with one end missing it is ignored and searchType is sent. With both set, startTime
     * becomes the start day plus " 00:00:00" and endTime the end day plus " 23:59:59", so the
     * whole end day is included, and searchType is sent as 0.
     */
    public void getData() {
        Map<String, Object> map = new HashMap<>();

        map.put("status", status);

        // A type whose code is null or empty adds no type key, so orders of every type are
        // requested.
        if (workOrderType != null && !TextUtils.isEmpty(workOrderType.getCode())) {
            map.put("type", workOrderType.getCode());
        }

        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            map.put("searchType", searchType);
        } else {
            map.put("startTime", startTime + " 00:00:00");
            map.put("endTime", endTime + " 23:59:59");
            map.put("searchType", 0);
        }

        // The page number goes both in the map and as a separate argument.
        map.put("pageNum", mPage);
        map.put("pageSize", mPageSize);

        mPresenter.getOrderList(map, mPage);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        setEnable(false);
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        setEnable(false);
        getData();
    }

    @Override
    public void onRefreshSuccess(List<WorkOrder> workOrders) {
        refreshSuccess();
        workOrderAdapter.setList(workOrders);
        setEnable(true);
    }

    @Override
    public void onRefreshError(String error) {
        // On failure the old rows are cleared instead of being left on screen.
        workOrderAdapter.setList(null);
        refreshFailure(error);
        setEnable(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onRefreshNoData() {
        workOrderAdapter.setList(null);
        refreshSuccessNoData("暂无工单");
        setEnable(true);
    }

    @Override
    public void onLoadMoreSuccess(List<WorkOrder> workOrders) {
        loadMoreSuccess();
        workOrderAdapter.addData(workOrders);


        setEnable(true);
    }

    /**
     * Switches all filter controls together, including clicks on the tabs.
     */
    private void setEnable(boolean enable) {
        mTvType.setEnabled(enable);
        mBtnDateChoose.setEnabled(enable);
        mRgDate.setEnabled(enable);
        mRbToday.setEnabled(enable);
        mRbTomonth.setEnabled(enable);
        mTab.setTabClickEnable(enable);
    }

    @Override
    public void onLoadMoreError(String error) {
        loadMoreFailure();
        setEnable(true);
    }

    @Override
    public void onLoadMoreNoData() {
        loadMoreSuccessNoData();
        setEnable(true);
    }

    @Override
    protected SmartRefreshLayout initRefreshLayout() {
        return mRefresh;
    }

    @Override
    protected BaseQuickAdapter initBaseQuickAdapter() {
        return workOrderAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof WorkOrderTypeAdapter) {
            workOrderType = ((WorkOrderTypeAdapter) adapter).getItem(position);
            mTvType.setText(workOrderType.getValue());
            if (popupView != null) {
                popupView.dismiss();
            }

            refresh();
        } else if (adapter instanceof WorkOrderAdapter) {
            WorkOrder workOrder = ((WorkOrderAdapter) adapter).getItem(position);
            Intent intent = new Intent(getContext(), WorkOrderDetailActivity.class);
            intent.putExtra("id", workOrder.getId());
            launchActivity(intent);
        }
    }

    @Override
    public void onGetWorkOrderType(List<WorkOrderType> workOrderTypeList) {
        workOrderTypeList.add(0,new WorkOrderType("全部类型"));
        typeAdapter.setList(workOrderTypeList);

    }

    /**
     * Range labels inside the picker layout. They stay null until customLayout runs on the first
     * open.
     */
    private TextView tv_start_time;
    private TextView tv_end_time;
    /**
     * Chooses which end a wheel change writes: true for the start, false for the end.
     */
    private boolean isStartTimeClick = true;

    private void initTimePicker() {
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();
        // The selectable range runs from the same day one year earlier up to today, and the wheel
        // opens on today.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR) - 1, startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        // Built once and reused, so the listeners and labels below are bound only on the first
        // open. Later opens keep whatever range strings are already stored.
        if (pvTimePicker == null) {
            pvTimePicker = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    refresh();
                }
            })
                    .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                        @Override
                        public void onTimeSelectChanged(Date date) {
                            String pickedDate = SimpleDateUtil.getDate(date, "yyyy-MM-dd");

                            if (isStartTimeClick) {
                                startTime = pickedDate;
                                // Picking a new start clears the end, so it must be picked again.
                                endTime = "";
                                if (tv_start_time != null) {
                                    tv_start_time.setText(startTime);
                                }
                                if (tv_end_time != null) {
                                    tv_end_time.setText(endTime);
                                }

                            } else {
                                // Only the end is replaced, so a start picked earlier is kept.
                                endTime = pickedDate;
                                if (tv_end_time != null) {
                                    tv_end_time.setText(endTime);
                                }
                            }
                        }
                    })
                    .setLayoutRes(R.layout.dialog_pickerview_time, new CustomListener() {

                        @Override
                        public void customLayout(View v) {
                            TextView tvFinish = v.findViewById(R.id.tv_finish);
                            TextView tvCancel = v.findViewById(R.id.tv_cancel);
                            tv_start_time = v.findViewById(R.id.tv_start_time);
                            tv_end_time = v.findViewById(R.id.tv_end_time);
                            View viewStart = v.findViewById(R.id.view_start);
                            View viewEnd = v.findViewById(R.id.view_end);

                            viewStart.setVisibility(View.VISIBLE);
                            viewEnd.setVisibility(View.INVISIBLE);

                            tvFinish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (TextUtils.isEmpty(startTime)) {
                                        ToastUtil.normal("请选择开始时间");
                                        return;
                                    }

                                    if (TextUtils.isEmpty(endTime)) {
                                        ToastUtil.normal("请选择结束时间");
                                        return;
                                    }
                                    viewStart.setVisibility(View.VISIBLE);
                                    viewEnd.setVisibility(View.INVISIBLE);
                                    isStartTimeClick = true;
                                    pvTimePicker.returnData();
                                    pvTimePicker.dismiss();
                                    mRgDate.clearCheck();


                                }
                            });
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancel closes the picker. While today or this month is
                                    // checked, the dates written by wheel changes are dropped so
                                    // that the checked range stays in use; otherwise they are kept.
                                    if (mRgDate.getCheckedRadioButtonId() != View.NO_ID) {
                                        startTime = "";
                                        endTime = "";
                                        tv_start_time.setText(startTime);
                                        tv_end_time.setText(endTime);
                                    }
                                    pvTimePicker.dismiss();
                                }
                            });

                            tv_start_time.setOnClickListener(new View.OnClickListener() {
                                // Tapping a range label picks which end the wheel edits and shows
                                // the marker view under that label.
                                @Override
                                public void onClick(View v) {
                                    isStartTimeClick = true;
                                    viewStart.setVisibility(View.VISIBLE);
                                    viewEnd.setVisibility(View.INVISIBLE);
                                }
                            });


                            tv_end_time.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    isStartTimeClick = false;
                                    viewStart.setVisibility(View.INVISIBLE);
                                    viewEnd.setVisibility(View.VISIBLE);

                                }
                            });
                        }
                    })

                    .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                    .setGravity(Gravity.BOTTOM)//底部显示
                    .setOutSideCancelable(false)//是否点击空白处返回
                    .isCyclic(false)//是否环形显示
                    .setBgColor(Color.WHITE)//滚轮背景颜色
                    .setDate(selectedDate)//设置选中时间
                    .setRangDate(startDate, endDate)//设置可选择的起止时间
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isDialog(false)//是否显示为对话框样式
                    .setDividerColor(Color.TRANSPARENT)//设置分割线的颜色
                    .setDecorView(getActivity().getWindow().getDecorView().findViewById(android.R.id.content)) //非dialog模式下,设置ViewGroup, pickerview将会添加到这个ViewGroup中
                    .build();
        }
        // Each tap on the picker button shows the same picker instance again.
        pvTimePicker.show();

    }


}
