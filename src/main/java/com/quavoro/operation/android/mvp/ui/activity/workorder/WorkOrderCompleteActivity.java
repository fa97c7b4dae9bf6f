/*
 * Runs the screen for finishing a work order: the user picks up to three photos or videos, writes
 * a description and confirms. photoList drives the image grid and always ends with a null entry
 * that acts as the add tile, so it must be removed before handing the list to the picker and
 * re-added afterwards. Confirm builds a multipart upload for the presenter. The uploaded paths
 * come back either directly through onUpLoadSuccess or, via onUpLoadSignInfo, from a direct
 * object-storage upload with temporary credentials. Both routes collect the paths in pathStrings,
 * comma-joined, and commitPath sends them with the work order id and description.
 */
package com.quavoro.operation.android.mvp.ui.activity.workorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.utils.bitmap.BitmapUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.di.component.DaggerWorkOrderCompleteComponent;
import com.quavoro.operation.android.mvp.bean.SignInfo;
import com.quavoro.operation.android.mvp.contract.WorkOrderCompleteContract;
import com.quavoro.operation.android.mvp.presenter.WorkOrderCompletePresenter;
import com.quavoro.operation.android.mvp.ui.adapter.ImageAdapter;
import com.quavoro.operation.lib_res.dialog.ProgresDialog;
import com.quavoro.operation.lib_res.utils.CommonUtil;
import com.quavoro.operation.lib_res.utils.GlideEngine;
import com.quavoro.operation.lib_res.utils.oss.OssManager;
import com.quavoro.operation.lib_res.utils.toast.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Receives taps on the image grid: item clicks open the picker from the add tile, and child clicks
 * delete an entry.
 */
public class WorkOrderCompleteActivity extends BaseActivity<WorkOrderCompletePresenter> implements WorkOrderCompleteContract.View, OnItemClickListener, OnItemChildClickListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.edit_reason_detail)
    EditText editReasonDetail;
    @BindView(R.id.btn_comfirm)
    Button btnComfirm;
    //进度弹框
    private ProgresDialog loadingDialog;
    /**
     * Picked photos followed by one null add-tile entry, so a size below 2 means nothing has been
     * picked yet.
     */
    private ArrayList<Photo> photoList = new ArrayList<>();
    /**
     * Work order id read from the launching intent's "id" extra and sent unchanged to
     * completeWork.
     */
    private String id;
    private ImageAdapter imageAdapter;
    /**
     * Comma-joined remote paths of the current upload; null means nothing has succeeded yet, and
     * commitPath then sends nothing.
     */
    private StringBuilder pathStrings;

    /**
     * Builds the Dagger component with this activity as the view, which injects mPresenter before
     * the presenter is used.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWorkOrderCompleteComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Styles the status bar, then returns the layout id for the base activity to inflate.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_white)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_work_order_complete;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("完成工单");
        id = getIntent().getStringExtra("id");
        loadingDialog = new ProgresDialog(this);
        // Seeds the null add tile so an empty grid still shows something to tap.
        photoList.add(null);
        imageAdapter = new ImageAdapter(photoList);
        imageAdapter.setOnItemClickListener(this);
        imageAdapter.setOnItemChildClickListener(this);
        rvImage.setAdapter(imageAdapter);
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


    @OnClick({R.id.iv_back, R.id.btn_comfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                killMyself();
                break;
            case R.id.btn_comfirm:
                // Checks for at least one real photo: a list of just [null] has size 1 and is
                // rejected.
                if (photoList.size() < 2) {
                    ToastUtil.normal("请上传工单完成相关照片");
                    return;
                }
                if (TextUtils.isEmpty(editReasonDetail.getText().toString())) {
                    ToastUtil.normal("请填写描述详情");
                    return;
                }
                // Uploading starts only after both checks pass; the description is read again
                // later by commitPath.
                doUpLoadImage();
                break;
        }
    }

    /**
     * Builds a multipart upload of every non-null photo. The two text fields are overwritten on
     * each pass, so with several files partMap carries only the last file's name.
     */
    private void doUpLoadImage() {
        Map<String, RequestBody> partMap = new HashMap<>();
        List<MultipartBody.Part> fileParts = new ArrayList<>();
        for (int i = 0; i < photoList.size(); i++) {
            // Skips the null add tile.
            if (photoList.get(i) == null) {
                continue;
            }
            // videos are uploaded as they are, images are compressed first
            String uploadPath = !(photoList.get(i).name.endsWith("mp4") || photoList.get(i).name.endsWith("mov") ||
                    photoList.get(i).name.endsWith("avi")) ? BitmapUtils.compressImage(photoList.get(i).path) : photoList.get(i).path;
            File file = new File(uploadPath);
            // The part's media type comes from the picked item's own type string.
            RequestBody requestBody = RequestBody.create(MediaType.parse(photoList.get(i).type), file);
            MultipartBody.Part filePart
                    = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            partMap.put("filePathPrefix", CommonUtil.toRequestBody("template"));
            partMap.put("fileName", CommonUtil.toRequestBody(file.getName()));
            fileParts.add(filePart);
        }
        // Hands the text fields and file parts to the presenter.
        mPresenter.upLoadImage(partMap, fileParts);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only the null add tile reacts; tapping an existing photo does nothing.
        if (adapter.getItem(position) == null) {
            // Drops the trailing null so the picker receives only real photos as its preselection;
            // onResult or onCancel puts it back.
            photoList.remove(photoList.size() - 1);
            // Opens the album picker capped at 3 items and preselects what is already chosen, so
            // re-entering edits the current selection rather than adding to it.
            EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                    .setFileProviderAuthority("com.quavoro.operation.android.fileprovider")
                    .setPuzzleMenu(false)
                    .setCleanMenu(false)
                    .setCount(3)
                    .setSelectedPhotos(photoList)
                    .start(new SelectCallback() {
                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                            // Replaces the list with the picker's result and re-appends the add
                            // tile, e.g. two picks give [p1, p2, null].
                            photoList.clear();
                            for (Photo photo : photos
                            ) {
                                photoList.add(photo);
                            }
                            photoList.add(null);
                            imageAdapter.setList(photoList);
                        }

                        @Override
                        public void onCancel() {
                            // Restores the add tile removed before the picker opened, leaving the
                            // earlier selection intact.
                            photoList.add(null);
                        }
                    });
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Removes the entry at the tapped position and redraws the whole grid.
        photoList.remove(position);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpLoadSuccess(List<String> pathList) {
        // A null or empty result commits nothing, so the work order stays open.
        if (pathList != null && pathList.size() > 0) {
            // Clears an earlier upload's paths so that only this batch's paths are sent.
            pathStrings = null;
            for (int i = 0; i < pathList.size(); i++) {
                // Joins the returned paths with commas, for example a and b give "a,b".
                if (pathStrings == null) {
                    pathStrings = new StringBuilder();
                    pathStrings.append(pathList.get(i));
                } else {
                    pathStrings.append(",").append(pathList.get(i));
                }
            }
            commitPath();
        }

    }

    @Override
    public void onUpLoadSignInfo(SignInfo signInfo) {
        List<String> list = new ArrayList<>();
        // Uses each photo's original local path, not the compressed copy that doUpLoadImage makes.
        for (Photo photo : photoList) {
            if (photo != null) {
                list.add(photo.path);
            }
        }
        // Resets collected paths so the storage callbacks build a fresh list for this upload.
        pathStrings = null;
        uploadToOss(list, signInfo);
    }

    @Override
    public void onComplete() {
        // Returns result code 1001 to the caller before closing the screen.
        setResult(1001);
        killMyself();
    }

    /**
     * Uploads the given local files to object storage with the temporary credentials, target host,
     * directory and bucket from signInfo, collecting each returned URL into pathStrings.
     */
    private void uploadToOss(List<String> list, SignInfo signInfo) {
        //上传阿里云
        OssManager.getInstance().syncUploadMoreSync2(this,0, list, signInfo.getAccessKeyId(), signInfo.getAccessKeySecret()
                , signInfo.getSecurityToken(), signInfo.getHost(), signInfo.getDir(), signInfo.getBucketName(), new OssManager.OnUploadListener() {
                    @Override
                    public void onStart() {
                        // Loading UI is shown through runOnUiThread, so it works whichever thread
                        // calls back.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showLoading();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(int position, String uploadPath, String imageUrl) {
                        // Appends the URL of each successful file in callback order, e.g. u1 then
                        // u2 give "u1,u2".
                        if (pathStrings == null) {
                            pathStrings = new StringBuilder();
                            pathStrings.append(imageUrl);
                        } else {
                            pathStrings.append(",").append(imageUrl);
                        }
                        Log.e(TAG, "onSuccess：position = " + position + "，imageUrl = " + imageUrl + "，uploadPath = " + uploadPath);
                    }

                    @Override
                    public void onEnd() {
                        // After all uploads end, hides the dialog and commits on the UI thread; if
                        // no file succeeded, pathStrings is still null and commitPath sends
                        // nothing.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                commitPath();
                            }
                        });
                    }

                    @Override
                    public void onProgress(int position, long uploadedSize, long totalSize) {

                    }

                    @Override
                    public void onFailure(int position) {
                        // A failed file is only logged and is left out of the joined list; the
                        // rest are still committed.
                        Log.e(TAG, "onFailure：position = " + position);
                    }
                });
    }

    private void commitPath() {
        // Guards against committing before any path has been collected.
        if (pathStrings == null) {
            return;
        }
        // Sends the id, the comma-joined paths and the description text as it reads at this
        // moment.
        mPresenter.completeWork(id, pathStrings.toString(),editReasonDetail.getText().toString());
    }
}
