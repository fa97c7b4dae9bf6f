/*
 * Builds and submits a new work order from a form of dictionary choices, a station, an address, a
 * planned time, assigned people and attachments. Taps on the form rows set shared state such as
 * clickType or isFirstChooseAddress, then ask the presenter for data. The presenter answers
 * through the View callbacks, which open bottom dialogs or popups that write the chosen text and
 * keys back into fields. Stations and people are picked in other activities whose results come
 * back through onActivityResult. Submitting validates the form, uploads any attachments, and then
 * calls commitWorkOrder, which puts every stored key, code and id list into one map for the
 * presenter.
 */
package com.quavoro.operation.android.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.utils.bitmap.BitmapUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.widget.RoundImageView;
import com.lxj.xpopup.XPopup;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.app.event.AddressEvent;
import com.quavoro.operation.android.app.listener.OnSimpleClickListener;
import com.quavoro.operation.android.di.component.DaggerInitiateWorkerComponent;
import com.quavoro.operation.android.mvp.bean.AddressBean;
import com.quavoro.operation.android.mvp.bean.CoordinationBean;
import com.quavoro.operation.android.mvp.bean.CustomBean;
import com.quavoro.operation.android.mvp.bean.FileDoBean;
import com.quavoro.operation.android.mvp.bean.ImageBean;
import com.quavoro.operation.android.mvp.bean.LocationBean;
import com.quavoro.operation.android.mvp.bean.SignInfo;
import com.quavoro.operation.android.mvp.bean.StationInfoBean;
import com.quavoro.operation.android.mvp.contract.InitiateWorkerContract;
import com.quavoro.operation.android.mvp.presenter.InitiateWorkerPresenter;
import com.quavoro.operation.android.mvp.ui.activity.workorder.ChooseCoordinationActivity;
import com.quavoro.operation.android.mvp.ui.adapter.CoordinationAdapter;
import com.quavoro.operation.android.mvp.ui.adapter.UploadAttachmentAdapter;
import com.quavoro.operation.android.mvp.ui.dialog.NormalBottomSelectDialog;
import com.quavoro.operation.android.mvp.ui.dialog.ProvincePopupView;
import com.quavoro.operation.lib_res.dialog.ProgresDialog;
import com.quavoro.operation.lib_res.utils.CollectionUtil;
import com.quavoro.operation.lib_res.utils.CommonUtil;
import com.quavoro.operation.lib_res.utils.GlideEngine;
import com.quavoro.operation.lib_res.utils.SimpleDateUtil;
import com.quavoro.operation.lib_res.utils.toast.ToastUtil;
import com.quavoro.operation.lib_res.utils.oss.OssManager;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

/**
 * 描述：发起工单
 */
public class InitiateWorkerActivity extends BaseActivity<InitiateWorkerPresenter> implements InitiateWorkerContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.work_type_tv)
    TextView workTypeTv;
    @BindView(R.id.work_type_layout)
    LinearLayout workTypeLayout;
    @BindView(R.id.electric_station_tv)
    TextView electricStationTv;
    @BindView(R.id.electric_station_layout)
    LinearLayout electricStationLayout;
    @BindView(R.id.contact_et)
    EditText contactEt;
    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.address_et)
    EditText addressEt;
    @BindView(R.id.priority_tv)
    TextView priorityTv;
    @BindView(R.id.priority_layout)
    LinearLayout priorityLayout;
    @BindView(R.id.service_tv)
    TextView serviceTv;
    @BindView(R.id.service_layout)
    LinearLayout serviceLayout;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.time_layout)
    LinearLayout timeLayout;
    @BindView(R.id.describe_et)
    EditText describeEt;
    @BindView(R.id.work_source_tv)
    TextView workSourceTv;
    @BindView(R.id.work_source_layout)
    LinearLayout workSourceLayout;
    @BindView(R.id.send_person_tv)
    TextView sendPersonTv;
    @BindView(R.id.send_person_layout)
    LinearLayout sendPersonLayout;
    /**
     * Shown once a repair man has been returned from the chooser and hidden again by resetData.
     */
    @BindView(R.id.iv_comment)
    RoundImageView ivComment;
    /**
     * Lists the chosen assistants plus a trailing add tile.
     */
    @BindView(R.id.rv_xietong)
    RecyclerView rvXieTong;
    /**
     * Lists the chosen auditors plus a trailing add tile.
     */
    @BindView(R.id.rv_shenhe)
    RecyclerView rvShenHe;
    @BindView(R.id.rv_upload_attachment)
    RecyclerView rvUploadAttachment;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Holds the options currently shown by the bottom dialog; showBottomDialog swaps in each new
     * dictionary response.
     */
    private List<CustomBean> dataList = new ArrayList<>();
    private String workOrderType;//工单类型
    private String serviceType;//服务类型
    private String workOrderLevel;//工单优先级
    private String workSourceType;//工单来源
    /**
     * Set from the chooser result's "type" extra to one of "repairMan", "assister" or "verifyMan",
     * which selects the branch in onActivityResult.
     */
    private String chooseType;//选择的类型,派工人、协同人、审核人
    private TimePickerView pvTimePicker;
    /**
     * Written before each dictionary request and read later in showBottomDialog, so a selection
     * lands in the row that asked for it.
     */
    private int clickType = 0;//0 工单类型  1  工单优先级 2 服务类型 3 工单来源
    /**
     * Level reported by the address popup; levels 0 and 1 ask for the next level, and 2 ends the
     * cascade.
     */
    private int addressType;//0 市级  1 区级  2 县级
    /**
     * True while no address popup is open, so the next address list opens a new popup. False while
     * one is open, so later lists are passed to it through EventBus.
     */
    private boolean isFirstChooseAddress = true;
    private String address;
    /**
     * Slash-separated "province/city/district" code from the last address pick; only a level-2
     * pick splits it.
     */
    private String addressCode;
    /**
     * Filled from the station first and replaced by a completed address pick; sent as is on
     * submit.
     */
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    /**
     * Id of the single chosen repair man; empty after resetData. It is passed to the chooser and
     * submitted as "userId".
     */
    private String userId;
    /**
     * Request parameters reused for every step of the address cascade; each step clears it first.
     */
    private Map<String, Object> addressParams = new HashMap<>();
    private UploadAttachmentAdapter uploadAttachmentAdapter = null;
    /**
     * Attachments shown in the grid, always ending with a null entry that draws the add tile.
     * ImageBean items either hold a local Photo or carry a remote path.
     */
    private List<ImageBean> uploadPhotoList = new ArrayList<>();
    /**
     * Local file paths gathered for the OSS upload.
     */
    List<String> uploadList = new ArrayList<>();
    /**
     * Submission body rebuilt from scratch on each commit.
     */
    private Map<String, Object> commitMap = new HashMap<>();
    /**
     * Selected station; null until one is returned. Choosing people needs its station id.
     */
    private StationInfoBean.RowsBean stationBean = null;
    private ProgresDialog loadingDialog;
    /**
     * Auditor ids sent as "auditUsers"; kept in step with chooseShenHeList without its
     * placeholder.
     */
    private List<String> auditList = new ArrayList<>();
    /**
     * Assistant ids sent as "users"; kept in step with chooseXietongList without its placeholder.
     */
    private List<String> synergyList = new ArrayList<>();
    /**
     * Repair man returned by the chooser; the chooser is asked for a single pick.
     */
    private List<CoordinationBean> chooseRepairManList = new ArrayList<>();
    /**
     * Assistants for the adapter, ending with a null add tile.
     */
    private List<CoordinationBean> chooseXietongList = new ArrayList<>();
    /**
     * Auditors for the adapter, ending with a null add tile.
     */
    private List<CoordinationBean> chooseShenHeList = new ArrayList<>();
    private String uploadImgStr;
    private CoordinationAdapter xieTongCoordinationAdapter, shenHeCoordinationAdapter;
    /**
     * Comma-joined attachment URLs: remote paths already known plus each OSS upload URL as it
     * succeeds.
     */
    private StringBuilder uploadString;
    /**
     * Set by any failed OSS upload in the current batch and checked once the batch ends.
     */
    private boolean uploadFailed;

    /**
     * Builds the Dagger component with the app component and this view, and injects the presenter
     * into mPresenter before any click handler uses it.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerInitiateWorkerComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Sets a white status bar with dark icons, then returns the layout id for the base activity to
     * inflate.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.public_white).statusBarDarkFont(true).init();
        return R.layout.activity_initiate_worker;
    }

    /**
     * Runs after the layout is bound, so the recycler views exist when initAdapters seeds the
     * placeholder entries.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivRight.setVisibility(View.GONE);
        tvTitle.setText("发起工单");
        loadingDialog = new ProgresDialog(InitiateWorkerActivity.this);
        initAdapters();
    }

    /**
     * Dictionary rows set clickType and request a dictionary code; the answer arrives in
     * onGetWorkTypeSuccess. The station and person rows open activities whose results are handled
     * in onActivityResult.
     */
    @OnClick({R.id.work_type_layout, R.id.electric_station_layout, R.id.address_layout, R.id.priority_layout, R.id.service_layout,
            R.id.time_layout, R.id.work_source_layout, R.id.send_person_layout, R.id.btn_commit, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.work_type_layout:
                clickType = 0;
                mPresenter.getWorkType("WORK_ORDER_TYPE");
                break;
            case R.id.electric_station_layout:
                // Request code 1000 marks a station result in onActivityResult.
                startActivityForResult(new Intent(InitiateWorkerActivity.this, StationActivity.class), 1000);
                break;
            case R.id.address_layout:
                // Starts the address cascade at its first level (type 2) with a new popup.
                isFirstChooseAddress = true;
                addressParams.clear();
                addressParams.put("type", 2);
                mPresenter.getAddressList(addressParams);
                break;
            case R.id.priority_layout:
                //选择优先级
                clickType = 1;
                mPresenter.getWorkType("WORK_ORDER_LEVEL");
                break;
            case R.id.service_layout:
                //选择服务类型
                clickType = 2;
                mPresenter.getWorkType("WORK_ORDER_SERVICE_TYPE");
                break;
            case R.id.time_layout:
                //选择计划办理时间
                initTimePicker();
                break;
            case R.id.work_source_layout:
                // Work source uses clickType 3, so its choice fills workSourceTv and
                // workSourceType.
                clickType = 3;
                mPresenter.getWorkType("WORK_SOURCE_TYPE");
                break;
            case R.id.send_person_layout:
                // Asks for a single repair man, passing the current pick so the chooser can show
                // it.
                startChooseCoordinationAty("repairMan", "指派人", true, chooseRepairManList);
                break;
            case R.id.btn_commit:
                // uploadPhotoList always holds the trailing null add tile, so a size above 1 means
                // at least one attachment. For example, two photos give size 3 and take the upload
                // path, and no photos give size 1 and submit directly with no file list.
                if (checkDataStatus()) {
                    if (mPresenter != null) {
                        if (uploadPhotoList.size() > 1) {
                            doUpLoadImage();
                        } else {
                            commitWorkOrder(null);
                        }
                    }
                }
                break;
            case R.id.iv_back:
                // Back simply finishes, discarding the form.
                killMyself();
                break;
            default:
                break;
        }
    }

    /**
     * Copies only non-null entries, so the add-tile placeholder is never sent to the chooser.
     * Results come back under request code 1001 with the same type string.
     */
    private void startChooseCoordinationAty(String type, String title, boolean isSingle, List<CoordinationBean> chooseList) {
        List<CoordinationBean> list = new ArrayList<>();
        for (CoordinationBean bean : chooseList) {
            if (bean != null) {
                list.add(bean);
            }
        }
        // Choosing any person requires a station, because its id is sent to the chooser.
        if (stationBean == null) {
            ToastUtil.normal("请选择换电站");
        } else {
            Intent intent = new Intent(InitiateWorkerActivity.this, ChooseCoordinationActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("type", type);
            // Lets the chooser know the current repair man, whether or not one is set.
            intent.putExtra("userId", userId);
            intent.putExtra("stationId", stationBean.getStationId());
            intent.putExtra("isSingle", isSingle);
            intent.putExtra("chooseList", (Serializable) list);
            startActivityForResult(intent, 1001);
        }
    }

    /**
     * Checks only the visible text of the required rows, so a row counts as filled once it shows
     * text. Work source is not among them.
     */
    private boolean checkDataStatus() {
        if (TextUtils.isEmpty(workTypeTv.getText().toString())
                || TextUtils.isEmpty(electricStationTv.getText().toString())
                || TextUtils.isEmpty(contactEt.getText().toString())
                || TextUtils.isEmpty(mobileEt.getText().toString())
                || TextUtils.isEmpty(addressTv.getText().toString())
                || TextUtils.isEmpty(addressEt.getText().toString())
                || TextUtils.isEmpty(priorityTv.getText().toString())
                || TextUtils.isEmpty(serviceTv.getText().toString())
                || TextUtils.isEmpty(timeTv.getText().toString())
                || TextUtils.isEmpty(sendPersonTv.getText().toString())
                || TextUtils.isEmpty(describeEt.getText().toString())) {
            ToastUtil.normal("必填项不能为空");
            return false;
        }
        return true;
    }

    /**
     * Each list starts with one null entry, which the adapters draw as an add tile. The click
     * handlers treat null items as "add" and other items as existing entries.
     */
    private void initAdapters() {
        uploadPhotoList.add(null);
        uploadAttachmentAdapter = new UploadAttachmentAdapter(uploadPhotoList);
        uploadAttachmentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Only the add tile opens the album; taps on existing attachments do nothing here.
                if (uploadAttachmentAdapter.getItem(position) == null) {
                    // 从相册选择图片(支持多选)
                    EasyPhotos.createAlbum(InitiateWorkerActivity.this, true, true, false,  GlideEngine.getInstance())
                            .setFileProviderAuthority("com.quavoro.operation.android.fileprovider")
                            .setVideo(true)
                            .setPuzzleMenu(false)
                            .setCount(5 - uploadPhotoList.size() + 1)
                            .start(new SelectCallback() {
                                @Override
                                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                    // Removes the trailing add tile so new photos go before it; it
                                    // is added back once the loop ends.
                                    uploadPhotoList.remove(uploadPhotoList.size() - 1);
                                    for (Photo photo : photos) {
                                        // Files of 20,000,000 bytes or more are skipped with a
                                        // toast, and the rest of the batch is still added.
                                        if (photo.size < 20000000) {
                                            uploadPhotoList.add(new ImageBean(true, "", photo));
                                        }else {
                                            ToastUtil.normal("请选择小于20M的文件");
                                        }
                                    }
                                    uploadPhotoList.add(null);
                                    uploadAttachmentAdapter.setList(uploadPhotoList);
                                    uploadAttachmentAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
            }
        });
        uploadAttachmentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Child clicks come from the delete icon and remove that attachment. The add tile
                // stays last, because only real items show the icon.
                uploadPhotoList.remove(position);
                uploadAttachmentAdapter.notifyDataSetChanged();
            }
        });
        // Attachments are shown three per row.
        rvUploadAttachment.setLayoutManager(new GridLayoutManager(InitiateWorkerActivity.this, 3));
        uploadAttachmentAdapter.setList(uploadPhotoList);
        rvUploadAttachment.setAdapter(uploadAttachmentAdapter);
        //协同人、审核人
        chooseXietongList.add(null);
        chooseShenHeList.add(null);
        xieTongCoordinationAdapter = new CoordinationAdapter(chooseXietongList, true);
        rvXieTong.setAdapter(xieTongCoordinationAdapter);
        shenHeCoordinationAdapter = new CoordinationAdapter(chooseShenHeList, true);
        rvShenHe.setAdapter(shenHeCoordinationAdapter);
        xieTongCoordinationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Only the add tile opens the chooser, and assistants can be added only after a
                // repair man is chosen.
                if (baseQuickAdapter.getItem(position) == null) {
                    if (CollectionUtil.isNotEmpty(chooseRepairManList)) {
                        startChooseCoordinationAty("assister", "协同人", false, chooseXietongList);
                    } else {
                        ToastUtil.normal("请先选择维修师傅");
                    }
                }
            }
        });
        shenHeCoordinationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                if (baseQuickAdapter.getItem(position) == null) {
                    // Auditors may be several; the current picks are passed back to the chooser.
                    startChooseCoordinationAty("verifyMan", "审核人", false, chooseShenHeList);
                }
            }
        });
        xieTongCoordinationAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Removes the entry at the same position from the bean list, the id list and the
                // adapter. This assumes the ids follow the beans in order.
                chooseXietongList.remove(position);
                synergyList.remove(position);
                xieTongCoordinationAdapter.removeAt(position);
                xieTongCoordinationAdapter.notifyDataSetChanged();
            }
        });
        shenHeCoordinationAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                chooseShenHeList.remove(position);
                auditList.remove(position);
                shenHeCoordinationAdapter.removeAt(position);
                shenHeCoordinationAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Called after a station pick because the people chosen belong to a station. It empties the
     * repair man, assistants and auditors, and puts the add-tile placeholders back.
     */
    private void resetData() {
        if (CollectionUtil.isNotEmpty(chooseRepairManList)) {
            chooseRepairManList.clear();
        }
        // The list normally holds at least the placeholder, so this branch usually runs and leaves
        // exactly one null entry.
        if (CollectionUtil.isNotEmpty(chooseXietongList)) {
            chooseXietongList.clear();
            chooseXietongList.add(null);
            if (xieTongCoordinationAdapter != null) {
                xieTongCoordinationAdapter.setList(chooseXietongList);
            }
        }
        if (CollectionUtil.isNotEmpty(chooseShenHeList)) {
            chooseShenHeList.clear();
            chooseShenHeList.add(null);
            if (shenHeCoordinationAdapter != null) {
                shenHeCoordinationAdapter.setList(chooseShenHeList);
            }
        }
        userId = "";
        ivComment.setVisibility(View.GONE);
        sendPersonTv.setText("");
        if (CollectionUtil.isNotEmpty(synergyList)) {
            synergyList.clear();
        }
        if (CollectionUtil.isNotEmpty(auditList)) {
            auditList.clear();
        }
    }

    /**
     * Builds one multipart "file" part per attachment that has a local Photo; null tiles and
     * remote-only items are skipped. The presenter sends them, and the result comes back through
     * onUpLoadSuccess or onUpLoadSignInfo.
     */
    private void doUpLoadImage() {
        Map<String, RequestBody> map = new HashMap<>();
        List<MultipartBody.Part> list = new ArrayList<>();
        for (int i = 0; i < uploadPhotoList.size(); i++) {
            if (uploadPhotoList.get(i) != null && uploadPhotoList.get(i).getPhoto() != null) {
                String path;
                // Files whose MIME type is video/* are sent as they are. Anything else is
                // compressed as an image before upload.
                if (uploadPhotoList.get(i).getPhoto().type.startsWith("video")) {
                    path = uploadPhotoList.get(i).getPhoto().path;
                } else {
                    path = BitmapUtils.compressImage(uploadPhotoList.get(i).getPhoto().path);
                }
                File file = new File(path);
                // Uses the photo's own MIME type for the part. A compressed image keeps the
                // original type string.
                RequestBody requestBody = RequestBody.create(MediaType.parse(uploadPhotoList.get(i).getPhoto().type), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                // The prefix and name are stored under fixed keys each time, so the map keeps the
                // values from the last file.
                map.put("filePathPrefix", CommonUtil.toRequestBody("template"));
                map.put("fileName", CommonUtil.toRequestBody(file.getName()));
                list.add(body);
            }
        }
        mPresenter.upLoadImage(map, list);
    }

    /**
     * Request 1000 returns a station and request 1001 returns people. A null Intent, for example
     * after the user backs out, leaves everything unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (data == null) {
                return;
            }
            // The station comes back as a serializable "selectBean" extra.
            stationBean = (StationInfoBean.RowsBean) data.getSerializableExtra("selectBean");
            if (stationBean != null) {
                // The station's area codes become the default submission codes until an address
                // pick replaces them.
                provinceCode = stationBean.getAreaProvince();
                cityCode = stationBean.getAreaCity();
                districtCode = stationBean.getAreaDistrict();
                fillData(stationBean);
                Map<String, Object> map = new HashMap<>();
                map.put("provinceCode", stationBean.getAreaProvince());
                map.put("cityCode", stationBean.getAreaCity());
                map.put("areaCode", stationBean.getAreaDistrict());
                // Looks up names for the station's codes; onGetLocationSuccess shows them in
                // addressTv.
                mPresenter.getLocation(map);
            }
            //点击电站站点，清空已选择的维修人员及协同人及审核人
            resetData();
        } else if (requestCode == 1001) {
            //协调人员选择
            if (data == null) {
                return;
            }
            // The chooser echoes back the type it was started with.
            chooseType = data.getStringExtra("type");
            if (chooseType.equals("repairMan")) {
                if (CollectionUtil.isNotEmpty(chooseRepairManList)) {
                    chooseRepairManList.clear();
                }
                // Replaces the list reference with the returned list, so clearing the old list
                // does not affect the new one.
                chooseRepairManList = (List<CoordinationBean>) data.getSerializableExtra("chooseList");
                ivComment.setVisibility(View.VISIBLE);
                // userId and the label are set only when exactly one person comes back.
                if (CollectionUtil.isNotEmpty(chooseRepairManList) && chooseRepairManList.size() == 1) {
                    userId = chooseRepairManList.get(0).getId();
                    sendPersonTv.setText(chooseRepairManList.get(0).getName());
                    //处理协同人中的数据
                    if (CollectionUtil.isNotEmpty(chooseXietongList)) {
                        // Remove the new repair man from the assistant list and its ids so one
                        // person is not both. The break stops the loop right after the removal,
                        // which avoids changing the list while iterating over it again.
                        for (CoordinationBean bean : chooseXietongList) {
                            if (bean != null) {
                                if (bean.getId().equals(userId)) {
                                    chooseXietongList.remove(bean);
                                    synergyList.remove(userId);
                                    break;
                                }
                            }
                        }
                        xieTongCoordinationAdapter.setList(chooseXietongList);
                    }
                }
            } else if (chooseType.equals("assister")) {
                //协同人
                if (CollectionUtil.isNotEmpty(chooseXietongList)) {
                    chooseXietongList.clear();
                }
                if (CollectionUtil.isNotEmpty(synergyList)) {
                    synergyList.clear();
                }
                // The returned list replaces the old one, its non-null ids rebuild synergyList,
                // and a null add tile is appended last.
                chooseXietongList = (List<CoordinationBean>) data.getSerializableExtra("chooseList");
                for (CoordinationBean bean : chooseXietongList) {
                    if (bean != null) {
                        synergyList.add(bean.getId());
                    }
                }
                chooseXietongList.add(null);
                xieTongCoordinationAdapter.setList(chooseXietongList);
            } else if (chooseType.equals("verifyMan")) {
                //审核人员
                if (CollectionUtil.isNotEmpty(chooseShenHeList)) {
                    chooseShenHeList.clear();
                }
                if (CollectionUtil.isNotEmpty(auditList)) {
                    auditList.clear();
                }
                // Same rebuild as for assistants: ids go into auditList, then the add tile is
                // appended.
                chooseShenHeList = (List<CoordinationBean>) data.getSerializableExtra("chooseList");
                for (CoordinationBean bean : chooseShenHeList) {
                    if (bean != null) {
                        auditList.add(bean.getId());
                    }
                }
                chooseShenHeList.add(null);
                shenHeCoordinationAdapter.setList(chooseShenHeList);
            }
        }
    }

    /**
     * Prefills the station name, contact, phone and detailed address from the station; the edit
     * fields stay editable.
     */
    private void fillData(StationInfoBean.RowsBean bean) {
        electricStationTv.setText(bean.getStationName());
        contactEt.setText(bean.getManager());
        mobileEt.setText(bean.getTelNumber());
        addressEt.setText(bean.getAreaLocation());
    }

    /**
     * The chosen option's value is shown and its key is stored for submission. clickType, set
     * before the request, picks the row: 0 type, 1 priority, 2 service, 3 source.
     */
    public void showBottomDialog(List<CustomBean> dataList) {
        if (CollectionUtil.isNotEmpty(this.dataList)) {
            this.dataList.clear();
        }
        this.dataList = dataList;
        new XPopup.Builder(InitiateWorkerActivity.this)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .asCustom(new NormalBottomSelectDialog(InitiateWorkerActivity.this, this.dataList, new OnSimpleClickListener() {
                    @Override
                    public void onClick(CustomBean bean) {
                        if (bean != null) {
                            if (clickType == 0) {
                                workTypeTv.setText(bean.getValue());
                                workOrderType = bean.getKey();
                            } else if (clickType == 1) {
                                priorityTv.setText(bean.getValue());
                                workOrderLevel = bean.getKey();
                            } else if (clickType == 2) {
                                serviceTv.setText(bean.getValue());
                                serviceType = bean.getKey();
                            } else if (clickType == 3) {
                                workSourceTv.setText(bean.getValue());
                                workSourceType = bean.getKey();
                            }
                        }
                    }
                }))
                .show();
    }

    /**
     * Limits the picker to the span from the current time until 23:59 of the next day, working out
     * month ends by hand. For example, 15 March gives 16 March 23:59, 30 April gives 1 May 23:59,
     * and 31 December gives 1 January of the next year. February is taken as 29 days whenever the
     * year divides by 4.
     */
    private void initTimePicker() {
        //设置时间选择器的起始结束时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        if (startDate.get(Calendar.MONTH) == Calendar.DECEMBER) {
            if (startDate.get(Calendar.DAY_OF_MONTH) == 31) {
                endDate.set(startDate.get(Calendar.YEAR) + 1, Calendar.JANUARY, 1,23,59);
            } else {
                endDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH) + 1,23,59);
            }
        } else if (startDate.get(Calendar.MONTH) == Calendar.JANUARY || startDate.get(Calendar.MONTH) == Calendar.MARCH || startDate.get(Calendar.MONTH) == Calendar.MAY || startDate.get(Calendar.MONTH) == Calendar.JULY || startDate.get(Calendar.MONTH) == Calendar.AUGUST || startDate.get(Calendar.MONTH) == Calendar.OCTOBER) {
            if (startDate.get(Calendar.DAY_OF_MONTH) == 31) {
                endDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH) + 1, 1,23,59);
            } else {
                endDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH) + 1,23,59);
            }
        } else if (startDate.get(Calendar.MONTH) == Calendar.APRIL || startDate.get(Calendar.MONTH) == Calendar.JUNE || startDate.get(Calendar.MONTH) == Calendar.SEPTEMBER || startDate.get(Calendar.MONTH) == Calendar.NOVEMBER) {
            if (startDate.get(Calendar.DAY_OF_MONTH) == 30) {
                endDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH) + 1, 1,23,59);
            } else {
                endDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH) + 1,23,59);
            }
        } else if (startDate.get(Calendar.MONTH) == Calendar.FEBRUARY) {
            if (startDate.get(Calendar.YEAR) % 4 == 0) {
                if (startDate.get(Calendar.DAY_OF_MONTH) == 29) {
                    endDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH) + 1, 1,23,59);
                } else {
                    endDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH) + 1,23,59);
                }
            } else {
                if (startDate.get(Calendar.DAY_OF_MONTH) == 28) {
                    endDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH) + 1, 1,23,59);
                } else {
                    endDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH) + 1,23,59);
                }
            }
        } else {
            // 其余月份：结束时间为次日 23:59（日期溢出由 Calendar 自动进位）
            endDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH) + 1,23,59);
        }
        // Shows the chosen time as yyyy-MM-dd HH:mm, and that text is what is submitted as
        // plannedTime.
        pvTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                timeTv.setText(SimpleDateUtil.getDate(date, "yyyy-MM-dd HH:mm"));
            }
        })
                .setDate(startDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel's current value to onTimeSelect
                                // before the picker closes.
                                pvTimePicker.returnData();
                                pvTimePicker.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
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

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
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
        finish();
    }

    /**
     * Called with the dictionary for whichever row set clickType. An empty or missing list opens
     * nothing.
     */
    @Override
    public void onGetWorkTypeSuccess(List<CustomBean> workTypeData) {
        //选择工单类型
        if (CollectionUtil.isNotEmpty(workTypeData)) {
            showBottomDialog(workTypeData);
        }
    }

    /**
     * The first response opens the cascade popup. Later responses are posted as an AddressEvent
     * carrying the level, so the open popup can show the next level.
     */
    @Override
    public void onGetAddressList(List<AddressBean> dataList) {
        if (isFirstChooseAddress) {
            new XPopup.Builder(InitiateWorkerActivity.this)
                    .enableDrag(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(new ProvincePopupView(InitiateWorkerActivity.this, dataList, new ProvincePopupView.OnClickListener() {
                        @Override
                        public void onClick(int level, String id, String dataName, String code) {
                            addressType = level;
                            address = dataName;
                            addressCode = code;
                            isFirstChooseAddress = false;
                            // Level 0 asks for type 3 under the chosen id, and level 1 asks for
                            // type 4. Each reply comes back here with isFirstChooseAddress already
                            // false.
                            if (addressType == 0) {
                                addressParams.clear();
                                addressParams.put("type", 3);
                                addressParams.put("id", id);
                                mPresenter.getAddressList(addressParams);
                            } else if (addressType == 1) {
                                addressParams.clear();
                                addressParams.put("type", 4);
                                addressParams.put("id", id);
                                mPresenter.getAddressList(addressParams);
                            } else if (addressType == 2) {
                                addressTv.setText(dataName);
                                // The picked codes, "province/city/district", replace the
                                // station's for submission.
                                String[] codes = addressCode.split("/");
                                // Assumes a three-part code; fewer parts would throw when indexed.
                                provinceCode = codes[0];
                                cityCode = codes[1];
                                districtCode = codes[2];
                                // Lets the next tap on the address row open a new popup.
                                isFirstChooseAddress = true;
                            }
                        }
                    }))
                    .show();
        } else {
            EventBus.getDefault().post(new AddressEvent(addressType, dataList));
        }
    }

    /**
     * The presenter has uploaded the files and returned their paths; the order is submitted with
     * them.
     */
    @Override
    public void onUpLoadSuccess(List<String> uploadPath) {
        commitWorkOrder(uploadPath);
    }

    /**
     * Local items go to uploadList for OSS, and items that already have a remote path go straight
     * into uploadString with a trailing comma. If there are no local items, nothing more happens
     * here.
     */
    @Override
    public void onUpLoadSignInfo(SignInfo signInfo) {
        uploadString = new StringBuilder();
        for (ImageBean bean : uploadPhotoList) {
            if (bean != null) {
                if (bean.isLocation()) {
                    uploadList.add(bean.getPhoto().path);
                } else {
                    uploadString.append(bean.getPath());
                    uploadString.append(",");
                }
            }
        }
        if (CollectionUtil.isNotEmpty(uploadList)) {
            uploadToOss(uploadList, signInfo);
        }
    }

    /**
     * Shows "province/city/area" names for the station's codes.
     */
    @Override
    public void onGetLocationSuccess(LocationBean bean) {
        if (bean != null) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(bean.getProvinceName()).append("/").append(bean.getCityName()).append("/").append(bean.getAreaName());
            addressTv.setText(stringBuffer.toString());
        }
    }

    /**
     * Closes the form once the order has been created.
     */
    @Override
    public void onCreateWorkSuccess() {
        killMyself();
    }

    /**
     * Clears the failure flag, then uploads the list from index 0 with the credentials, host,
     * directory and bucket from signInfo. onStart and onEnd post their work with runOnUiThread, so
     * dialog and submit calls run on the main thread whatever thread the listener uses.
     */
    private void uploadToOss(List<String> uploadImageList, SignInfo signInfo) {
        uploadFailed = false;
        OssManager.getInstance().syncUploadMoreSync2(
                InitiateWorkerActivity.this,
                0,
                uploadImageList,
                signInfo.getAccessKeyId(),
                signInfo.getAccessKeySecret(),
                signInfo.getSecurityToken(),
                signInfo.getHost(),
                signInfo.getDir(),
                signInfo.getBucketName(),
                new OssManager.OnUploadListener() {
                    @Override
                    public void onStart() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showLoading();
                            }
                        });
                    }

                    @Override
                    public void onEnd() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                // The order is submitted only after the whole batch ends, with the
                                // collected URLs, and not at all if a file failed to upload.
                                if (uploadFailed) {
                                    showMessage("附件上传失败");
                                } else {
                                    // split drops trailing empty strings, so "u1,u2," becomes [u1,
                                    // u2].
                                    commitWorkOrder(Arrays.asList(uploadString.toString().split(",")));
                                }
                            }
                        });
                    }

                    @Override
                    public void onProgress(int position, long uploadedSize, long total) {
                        Log.e(TAG, "onProgress：position = " + position + "，onProgress = " + uploadedSize);
                    }

                    @Override
                    public void onSuccess(int position, String uploadPath, String imageUrl) {
                        // URLs are added in completion order with a trailing comma, and the list
                        // is split in onEnd.
                        uploadString.append(imageUrl);
                        uploadString.append(",");
                        Log.e(TAG, "onSuccess：position = " + position + "，imageUrl = " + imageUrl + "，uploadPath = " + uploadPath);
                    }

                    @Override
                    public void onFailure(int position) {
                        Log.e(TAG, "onFailure：position = " + position);
                        // Only marks the batch; the failure is reported once, in onEnd.
                        uploadFailed = true;
                    }
                });
    }

    /**
     * Rebuilds the request map from the stored keys, codes, ids and field text. stationId is empty
     * when no station is set.
     */
    private void commitWorkOrder(List<String> uploadPathList) {
        commitMap.clear();
        commitMap.put("type", workOrderType);
        commitMap.put("stationId", stationBean != null ? stationBean.getStationId() : "");
        commitMap.put("stationLiaisonMan", contactEt.getText().toString());
        commitMap.put("stationLiaisonPhone", mobileEt.getText().toString());
        commitMap.put("provinceCode", provinceCode);
        commitMap.put("cityCode", cityCode);
        commitMap.put("districtCode", districtCode);
        commitMap.put("address", addressEt.getText().toString());
        commitMap.put("workOrderLevel", workOrderLevel);
        commitMap.put("serviceType", serviceType);
        commitMap.put("workSourceType", workSourceType);
        commitMap.put("plannedTime", timeTv.getText().toString());
        commitMap.put("describes", describeEt.getText().toString());
        commitMap.put("userId", userId);
        commitMap.put("users", synergyList);
        commitMap.put("auditUsers", auditList);
        // Attachment metadata is sent only when both lists have entries. Null or empty paths
        // submit no fileDoList.
        if (uploadPathList != null && uploadPathList.size() > 0 && uploadPhotoList != null && uploadPhotoList.size() > 0) {
            List<FileDoBean> fileDoList = new ArrayList<>();
            for (int i = 0; i < uploadPhotoList.size(); i++) {
                if (uploadPhotoList.get(i) != null && uploadPhotoList.get(i).getPhoto() != null) {
                    FileDoBean bean = new FileDoBean();
                    bean.setName(uploadPhotoList.get(i).getPhoto().name);
                    bean.setType(uploadPhotoList.get(i).getPhoto().type);
                    // Pairs the attachment at position i of uploadPhotoList with the path at
                    // position i of uploadPathList, so both lists must be in the same order.
                    bean.setUrl(uploadPathList.get(i));
                    fileDoList.add(bean);
                }
            }
            // The file list is sent as a JSON string, not as a nested object.
            commitMap.put("fileDoList", new Gson().toJson(fileDoList));
        }
        // On success the presenter calls onCreateWorkSuccess, which finishes the activity.
        mPresenter.createWork(commitMap);
    }
}
