/*
 * Shows one work order fetched by the id passed in the launching intent, and offers the actions
 * the server allows on it. initData reads the id, wires the image and member lists, and asks the
 * presenter for the detail. onWorkOrderDetail stores the result, and setView redraws every section
 * from it. Accept and start call the presenter directly, while complete, refuse and verify open
 * other screens with request 1000. A successful accept, start or complete, or a 1001 result,
 * reloads the detail, so the screen redraws from fresh server data. Tapping an attachment plays a
 * video or opens a swipeable preview of the whole list.
 */
package com.quavoro.operation.android.mvp.ui.activity.workorder;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.loader.VideoClickListener;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.di.component.DaggerWorkOrderDetailComponent;
import com.quavoro.operation.android.mvp.bean.PhotosViewEntity;
import com.quavoro.operation.android.mvp.bean.WorkOrderDetail;
import com.quavoro.operation.android.mvp.contract.WorkOrderDetailContract;
import com.quavoro.operation.android.mvp.presenter.WorkOrderDetailPresenter;
import com.quavoro.operation.android.mvp.ui.activity.SimpleVideoPlayActivty;
import com.quavoro.operation.android.mvp.ui.adapter.CoordinationAdapter;
import com.quavoro.operation.android.mvp.ui.adapter.WorkOrderImageAdapter;
import com.quavoro.operation.android.mvp.ui.views.WorkOrderStatusView;
import com.quavoro.operation.lib_res.dialog.ProgresDialog;
import com.quavoro.operation.lib_res.utils.SimpleDateUtil;
import com.quavoro.operation.lib_res.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * des: 工单详情
 */
public class WorkOrderDetailActivity extends BaseActivity<WorkOrderDetailPresenter> implements WorkOrderDetailContract.View, OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_order_type)
    TextView mTvOrderType;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_site_name)
    TextView mTvSiteName;
    @BindView(R.id.tv_liainxiren)
    TextView mTvLiainxiren;
    @BindView(R.id.iv_call)
    ImageView mIvCall;
    @BindView(R.id.rl_progress)
    RelativeLayout mRlProgress;
    @BindView(R.id.tv_process)
    TextView mTvProcess;
    @BindView(R.id.tv_process_time)
    TextView mTvProcessTime;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.rv_fujian)
    RecyclerView mRvFujian;
    @BindView(R.id.tv_server_content)
    TextView mTvServerContent;
    @BindView(R.id.iv_fuzeren_head)
    ImageView mIvFuzerenHead;
    @BindView(R.id.tv_fuzeren)
    TextView mTvFuzeren;
    @BindView(R.id.ws_status)
    WorkOrderStatusView mWsStatus;
    @BindView(R.id.tv_alert)
    TextView mTvAlert;
    @BindView(R.id.iv_edit_time)
    ImageView mIvEditTime;
    @BindView(R.id.btn_start)
    TextView mBtnStart;
    @BindView(R.id.btn_end)
    TextView mBtnEnd;
    @BindView(R.id.btn_jiedan)
    TextView mBtnJiedan;
    @BindView(R.id.btn_jujue)
    TextView mBtnJujue;
    @BindView(R.id.btn_verify)
    TextView mBtnVerify;
    @BindView(R.id.ll_verify)
    LinearLayout llVerify;
    @BindView(R.id.tv_verify_remark)
    TextView tvVerifyRemark;
    @BindView(R.id.rv_verify)
    RecyclerView rvVerify;
    @BindView(R.id.tv_verify_num)
    TextView tvVerifyNum;
    @BindView(R.id.ll_repair)
    LinearLayout llRepair;
    @BindView(R.id.tv_repair_remark)
    TextView tvRepairRemark;
    @BindView(R.id.rv_repair)
    RecyclerView rvRepair;
    @BindView(R.id.rv_xietong)
    RecyclerView rvXietong;
    @BindView(R.id.tv_xietong_num)
    TextView tvXietongNum;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.btn_zhuanpai)
    TextView mBtnZhuanpai;

    /**
     * Work order id from the intent's "id" extra. It is passed to every presenter call and to the
     * complete, refuse, verify and progress screens.
     */
    private String id;
    /**
     * Attachment list shown in rv_fujian. Its item clicks go to this activity's onItemClick.
     */
    private WorkOrderImageAdapter imageAdapter;
    /**
     * Completion images shown in the repair section. Clicks share onItemClick with the attachment
     * list, so both get the same video or preview handling.
     */
    private WorkOrderImageAdapter repairImageAdapter;
    /**
     * Cooperating members list. Like verifyAdapter, it starts with no data and is filled by
     * setView.
     */
    private CoordinationAdapter coordinationAdapter;
    private CoordinationAdapter verifyAdapter;
    /**
     * Last detail received from the presenter. It stays null until the first load, and the call
     * button and setView check for that.
     */
    private WorkOrderDetail mWorkOrderDetail;
    /**
     * Created in initData. The loading callbacks guard against it being null before then.
     */
    private ProgresDialog progresDialog;
    private List<WorkOrderDetail.WorkOrderProgress> workOrderHistoryDoList;
    /**
     * Rebuilt on each tap of the edit-time icon. The custom layout's finish and cancel buttons act
     * on whichever picker is stored here.
     */
    private TimePickerView pvTimePicker;

    /**
     * Builds the screen's Dagger component from the app component, with this activity as the view.
     * It then injects mPresenter, which every action below relies on.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWorkOrderDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Lets content draw under a transparent status bar with light icons. It returns the layout id
     * for the base activity to use as the content view.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.public_color_transparent)
                .statusBarDarkFont(false)
                .init();
        return R.layout.activity_work_order_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.workorder_detail);
        this.id = getIntent().getStringExtra("id");
        // Puts the status view in state 0 until setView applies the real status from the detail.
        mWsStatus.setView(0);
        imageAdapter = new WorkOrderImageAdapter();
        imageAdapter.setOnItemClickListener(this);
        mRvFujian.setAdapter(imageAdapter);

        repairImageAdapter = new WorkOrderImageAdapter();
        repairImageAdapter.setOnItemClickListener(this);
        rvRepair.setAdapter(repairImageAdapter);
        progresDialog = new ProgresDialog(this);

        // Requests the detail. The result arrives through onWorkOrderDetail, which fills the views
        // via setView.
        mPresenter.getWorkOrderDetail(id);

        // Both member lists start with no data. setView supplies the lists from the detail.
        coordinationAdapter = new CoordinationAdapter(null, false);
        rvXietong.setAdapter(coordinationAdapter);

        verifyAdapter = new CoordinationAdapter(null, false);
        rvVerify.setAdapter(verifyAdapter);
    }

    @Override
    public void showLoading() {
        // Skipped if a loading callback arrives before initData has created the dialog.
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
    public void showMessage(String message) {
        ToastUtil.normal(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * btn_jujue opens the refuse screen, which, like the complete and verify screens, returns
     * result 1001 for request 1000.
     */
    @OnClick({R.id.iv_back, R.id.btn_start, R.id.btn_end, R.id.btn_jiedan, R.id.btn_jujue, R.id.btn_verify, R.id.iv_call, R.id.rl_progress,R.id.iv_edit_time, R.id.btn_zhuanpai})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                killMyself();
                break;
            // Start and accept go straight to the presenter. Their success callbacks reload the
            // whole detail rather than patching single fields.
            case R.id.btn_start:
                mPresenter.beginWork(id);
                break;
            case R.id.btn_end:
                // The complete screen reports back through onActivityResult with request 1000.
                Intent intent = new Intent(this, WorkOrderCompleteActivity.class);
                intent.putExtra("id", id);
                startActivityForResult(intent, 1000);
                break;
            case R.id.btn_jiedan:
                mPresenter.confirmReceipt(id);
                break;
            case R.id.btn_jujue:
                Intent refuseIntent = new Intent(this, WorkOrderRefuseActivity.class);
                refuseIntent.putExtra("id", id);
                startActivityForResult(refuseIntent, 1000);
                break;
            case R.id.btn_verify:
                Intent verifyIntent = new Intent(this, WorkOrderVerifyActivity.class);
                verifyIntent.putExtra("id", id);
                startActivityForResult(verifyIntent, 1000);
                break;
            case R.id.iv_call:
                // Does nothing until the detail has loaded, because the phone number comes from
                // it. ACTION_DIAL only opens the dialer with "tel:" plus the liaison number filled
                // in; it does not place the call.
                if (mWorkOrderDetail != null) {
                    Intent callIntent = new Intent();
                    callIntent.setAction(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + mWorkOrderDetail.getStationLiaisonPhone()));
                    callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(callIntent);
                }
                break;
            case R.id.rl_progress:
                // Started without a request code, so returning from the progress screen does not
                // reload this one.
                Intent progressIntent = new Intent(this, WorkOrderProgressActivity.class);
                progressIntent.putExtra("id", id);
                startActivity(progressIntent);
                break;
            case R.id.iv_edit_time:
                // Builds and shows a new picker on each tap. The chosen time is sent to the
                // presenter.
                initTimePicker();
                break;
        }
    }

    @Override
    public void onWorkOrderDetail(WorkOrderDetail orderDetail) {
        // Keeps the detail for later clicks (call button) before redrawing everything from it.
        this.mWorkOrderDetail = orderDetail;
        setView();
    }

    @Override
    public void onConfirmReceiptSuccess() {
        // Like the two callbacks below it, re-fetches the whole detail so the buttons and status
        // reflect the new server state.
        mPresenter.getWorkOrderDetail(id);
    }

    @Override
    public void onBeginWorkSuccess() {
        mPresenter.getWorkOrderDetail(id);
    }

    @Override
    public void onCompleteWorkSuccess() {
        mPresenter.getWorkOrderDetail(id);
    }

    @Override
    public void onUpdateOrderPlanTime(String date) {
        // Updates only the planned-time line with the date the presenter returns. The rest of the
        // screen is not reloaded.
        mTvTime.setText(String.format(getString(R.string.workorder_plan_time), date));
    }

    private void setView() {
        // Returns early if no detail is held yet, since every line below reads from it.
        if (mWorkOrderDetail == null) return;
        mTvTime.setText(String.format(getString(R.string.workorder_plan_time), mWorkOrderDetail.getPlannedTime()));
        mTvSiteName.setText(mWorkOrderDetail.getStationName());
        mTvLiainxiren.setText(String.format(getString(R.string.workorder_lianxiren), mWorkOrderDetail.getStationLiaisonMan(), mWorkOrderDetail.getStationLiaisonPhone()));
        mTvLocation.setText(String.format(getString(R.string.workorder_address), mWorkOrderDetail.getAddress()));
        mTvOrderNo.setText(mWorkOrderDetail.getNo());
        mTvOrderType.setText(mWorkOrderDetail.getTypeName());
        mTvRemark.setText(mWorkOrderDetail.getDescribes());
        mTvServerContent.setText(mWorkOrderDetail.getServiceTypeName());
        if (mWorkOrderDetail.getMemberInfo() != null) {
            mTvFuzeren.setText(mWorkOrderDetail.getMemberInfo().getName());
        }

        // Shows the first history entry as "【creator】note" with its time. If the list is null or
        // empty, both texts keep whatever they showed before.
        if (mWorkOrderDetail.getWorkOrderHistoryDoList() != null && !mWorkOrderDetail.getWorkOrderHistoryDoList().isEmpty()) {
            mTvProcess.setText("【" + mWorkOrderDetail.getWorkOrderHistoryDoList().get(0).getCreateByName() + "】" + mWorkOrderDetail.getWorkOrderHistoryDoList().get(0).getNote());
            mTvProcessTime.setText(mWorkOrderDetail.getWorkOrderHistoryDoList().get(0).getCreateTime());
        }
        imageAdapter.setList(mWorkOrderDetail.getFileDoList());
        mWsStatus.setView(mWorkOrderDetail.getStatus());
        // The four flags from the server decide the bottom action buttons, independent of the
        // status value.
        setStatusUI(mWorkOrderDetail.isAcceptButtonFlag(), mWorkOrderDetail.isStartButtonFlag(), mWorkOrderDetail.isCompleteButtonFlag(), mWorkOrderDetail.isAuditButtonFlag());
        // The alert text and the edit-time icon appear only for status 4, so the plan time can be
        // changed only in that state.
        if (mWorkOrderDetail.getStatus() == 4) {
            mTvAlert.setVisibility(View.VISIBLE);
            mIvEditTime.setVisibility(View.VISIBLE);
        } else {
            mTvAlert.setVisibility(View.GONE);
            mIvEditTime.setVisibility(View.GONE);
        }

        // The audit section appears only when an audit description exists.
        if (mWorkOrderDetail.getAuditDesc() != null) {
            llVerify.setVisibility(View.VISIBLE);
            tvVerifyRemark.setText(mWorkOrderDetail.getAuditDesc());
        } else {
            llVerify.setVisibility(View.GONE);
        }

        // The repair section shows if either the completion text or the picture list is present,
        // so it can appear with only one of them filled.
        if (mWorkOrderDetail.getCompletedDesc() != null || mWorkOrderDetail.getCompletedPicList() != null) {
            llRepair.setVisibility(View.VISIBLE);
            tvRepairRemark.setText(mWorkOrderDetail.getCompletedDesc());
            repairImageAdapter.setList(mWorkOrderDetail.getCompletedPicList());
        } else {
            llRepair.setVisibility(View.GONE);
        }

        // Shows the member count, e.g. a list of 3 gives "3人". When the list is null, the count
        // keeps its previous text, but the adapter below still receives the null list.
        if (mWorkOrderDetail.getCooperateList() != null) {
            tvXietongNum.setText(String.format("%d人", mWorkOrderDetail.getCooperateList().size()));
        }
        coordinationAdapter.setList(mWorkOrderDetail.getCooperateList());

        // Same count rule as the cooperating list, here for the audit members.
        if (mWorkOrderDetail.getAuditList() != null) {
            tvVerifyNum.setText(String.format("%d人", mWorkOrderDetail.getAuditList().size()));
        }
        verifyAdapter.setList(mWorkOrderDetail.getAuditList());
    }


    /**
     * Hides the whole bottom bar when all four flags are false. Otherwise the bar shows and each
     * button follows its own flag. For example, accept true and the rest false shows the bar with
     * only the accept button. The refuse and transfer buttons are never changed here.
     */
    private void setStatusUI(boolean showAccept, boolean showStart, boolean showComplete, boolean showVerify) {
        if (!showAccept && !showStart && !showComplete && !showVerify) {
            mLlBottom.setVisibility(View.GONE);

        } else {
            mLlBottom.setVisibility(View.VISIBLE);
            if (showAccept) {
                mBtnJiedan.setVisibility(View.VISIBLE);

            } else {
                mBtnJiedan.setVisibility(View.GONE);
            }
            if (showStart) {
                mBtnStart.setVisibility(View.VISIBLE);

            } else {
                mBtnStart.setVisibility(View.GONE);

            }
            if (showComplete) {
                mBtnEnd.setVisibility(View.VISIBLE);

            } else {
                mBtnEnd.setVisibility(View.GONE);

            }
            if (showVerify) {
                mBtnVerify.setVisibility(View.VISIBLE);
            } else {
                mBtnVerify.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1000 with result 1001 reloads. A cancelled or other result leaves the
        // screen as it is. Request 1000 is shared by the complete, refuse, verify and
        // member-chooser screens.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == 1001) {
            mPresenter.getWorkOrderDetail(id);
        }

    }

    /**
     * Limits the picker to the range from now until 23:59 of the next day. It works out the next
     * day by hand per month length, rolling into the next month or year at a month's last day. For
     * example, the 30th of April gives the 1st of May at 23:59, and the 31st of December gives the
     * 1st of January of the following year.
     */
    private void initTimePicker() {
        //控制时间范围
        Calendar currentTime = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // December: the 31st rolls over to January 1 of the next year; any other day just adds
        // one.
        if (currentTime.get(Calendar.MONTH) == Calendar.DECEMBER) {
            if (currentTime.get(Calendar.DAY_OF_MONTH) == 31) {
                endDate.set(currentTime.get(Calendar.YEAR) + 1, Calendar.JANUARY, 1, 23, 59);
            } else {
                endDate.set(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH), currentTime.get(Calendar.DAY_OF_MONTH)+1, 23, 59);
            }
        } else if (currentTime.get(Calendar.MONTH) == Calendar.JANUARY ||
                currentTime.get(Calendar.MONTH) == Calendar.MARCH ||
                currentTime.get(Calendar.MONTH) == Calendar.MAY ||
                currentTime.get(Calendar.MONTH) == Calendar.JULY ||
                currentTime.get(Calendar.MONTH) == Calendar.AUGUST ||
                currentTime.get(Calendar.MONTH) == Calendar.OCTOBER) {
            // Months with 31 days roll over to the first of the next month only on the 31st.
            if (currentTime.get(Calendar.DAY_OF_MONTH) == 31) {
                endDate.set(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH) + 1, 1, 23, 59);
            } else {
                endDate.set(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH), currentTime.get(Calendar.DAY_OF_MONTH) + 1, 23, 59);
            }
        } else if (currentTime.get(Calendar.MONTH) == Calendar.APRIL ||
                currentTime.get(Calendar.MONTH) == Calendar.JUNE ||
                currentTime.get(Calendar.MONTH) == Calendar.SEPTEMBER ||
                currentTime.get(Calendar.MONTH) == Calendar.NOVEMBER) {

            // Months with 30 days roll over on the 30th.
            if (currentTime.get(Calendar.DAY_OF_MONTH) == 30) {
                endDate.set(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH) + 1, 1, 23, 59);
            } else {
                endDate.set(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH), currentTime.get(Calendar.DAY_OF_MONTH) + 1, 23, 59);
            }
        } else if (currentTime.get(Calendar.MONTH) == Calendar.FEBRUARY) {
            // February is taken as 29 days when the year is divisible by 4, and 28 days otherwise.
            if (currentTime.get(Calendar.YEAR) % 4 == 0) {
                if (currentTime.get(Calendar.DAY_OF_MONTH) == 29) {
                    endDate.set(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH) + 1, 1, 23, 59);
                } else {
                    endDate.set(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH), currentTime.get(Calendar.DAY_OF_MONTH) + 1, 23, 59);
                }
            } else {
                if (currentTime.get(Calendar.DAY_OF_MONTH) == 28) {
                    endDate.set(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH) + 1, 1, 23, 59);
                } else {
                    endDate.set(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH), currentTime.get(Calendar.DAY_OF_MONTH) + 1, 23, 59);
                }
            }
        } else {
            endDate.set(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH), currentTime.get(Calendar.DAY_OF_MONTH) + 1, 23, 59);
        }


        // Runs when a time is confirmed. It formats the time as "yyyy-MM-dd HH:mm" and sends it
        // with the id. The presenter answers through onUpdateOrderPlanTime.
        pvTimePicker = new TimePickerBuilder(this, (date, view) -> {

            mPresenter.updateOrderPlanTime(id, SimpleDateUtil.getDate(date, "yyyy-MM-dd HH:mm"));
        })
                .setDate(currentTime)
                .setRangDate(currentTime, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {

                        // Both buttons come from the custom layout, which replaces the picker's
                        // default buttons.
                        final TextView finish = v.findViewById(R.id.tv_finish);
                        final TextView cancel = v.findViewById(R.id.tv_cancel);
                        finish.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // returnData fires the select callback above, and dismiss then
                                // closes the picker. Cancel only dismisses, so nothing is sent.
                                pvTimePicker.returnData();
                                pvTimePicker.dismiss();

                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                pvTimePicker.dismiss();


                            }
                        });

                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .isCenterLabel(false)


                .setGravity(Gravity.BOTTOM)
                .setDividerColor(Color.TRANSPARENT)

                .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))

                .build();
        pvTimePicker.show();
    }

    /**
     * Serves both image lists and both member lists, telling them apart by adapter type.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?>
                                    adapter, View view, int position) {
        if (adapter instanceof WorkOrderImageAdapter) {
            WorkOrderDetail.AnnexFile annexFile = ((WorkOrderImageAdapter) adapter).getItem(position);
            // A video is recognised by a .mp4, .mov or .avi ending, checked on the name and
            // otherwise on the path. A named video plays its URL, while a path-only video plays
            // the path itself. If the name is present, the path is never checked.
            if (annexFile.getName() != null ) {
                if (annexFile.getName().endsWith(".mp4") || annexFile.getName().endsWith(".mov") || annexFile.getName().endsWith(".avi")) {
                    Intent intent = new Intent(this, SimpleVideoPlayActivty.class);
                    intent.putExtra("url", annexFile.getUrl());
                    startActivity(intent);
                    return;
                }


            }else if(annexFile.getPath() != null ){
                if (annexFile.getPath().endsWith(".mp4") || annexFile.getPath().endsWith(".mov") || annexFile.getPath().endsWith(".avi")) {
                    Intent intent = new Intent(this, SimpleVideoPlayActivty.class);
                    intent.putExtra("url", annexFile.getPath());
                    startActivity(intent);
                    return;
                }
            }
            // Non-video taps open a preview of the whole list. The unchecked cast relies on image
            // adapters holding AnnexFile items.
            List<WorkOrderDetail.AnnexFile> list = (List<WorkOrderDetail.AnnexFile>) adapter.getData();
            List<PhotosViewEntity> viewList = new ArrayList<>();
            // Videos are added with their address in both constructor arguments, and images with
            // one argument. Items with neither name nor path are left out of the preview.
            for (WorkOrderDetail.AnnexFile item : list) {
                if (item.getName() != null) {
                    if (item.getName().endsWith(".mp4") || item.getName().endsWith(".mov") || item.getName().endsWith(".avi")) {
                        viewList.add(new PhotosViewEntity(item.getUrl(), item.getUrl()));
                    } else {
                        viewList.add(new PhotosViewEntity(item.getUrl()));
                    }
                }else if(item.getPath()!=null){
                    if (item.getPath().endsWith(".mp4") || item.getPath().endsWith(".mov") || item.getPath().endsWith(".avi")) {
                        viewList.add(new PhotosViewEntity(item.getPath(), item.getPath()));
                    } else {
                        viewList.add(new PhotosViewEntity(item.getPath()));
                    }
                }

            }
            // Starts the preview at the tapped position. Videos inside the preview open the same
            // player screen through the listener.
            GPreviewBuilder.from(this)
                    .setData(viewList)
                    .setCurrentIndex(position)
                    .setSingleFling(false)//是否在黑屏区域点击返回
                    .setOnVideoPlayerListener(new VideoClickListener() {
                        @Override
                        public void onPlayerVideo(String url) {
                            Intent intent = new Intent(WorkOrderDetailActivity.this, SimpleVideoPlayActivty.class);
                            intent.putExtra("url", url);

                            startActivity(intent);
                        }
                    })
                    .isDisableDrag(true)//禁止拖拽
                    .setType(GPreviewBuilder.IndicatorType.Number)//指示器类型
                    .start();//启动
        } else if (adapter instanceof CoordinationAdapter) {
            // Only an empty (null) item in a member list opens the member chooser, using request
            // 1000, whose 1001 result reloads the detail.
            if (adapter.getItem(position) == null) {
                Intent intent = new Intent(this, ChooseCoordinationActivity.class);
                startActivityForResult(intent, 1000);
            }
        }


    }

}
