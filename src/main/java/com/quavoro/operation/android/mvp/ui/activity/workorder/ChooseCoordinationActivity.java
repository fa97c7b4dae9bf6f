/*
 * Lets the user pick people of one type at a station, from a member list fetched by type and
 * station id. The caller supplies the title, type, station id, the single-or-multi flag, any
 * earlier picks and the repair man's id. The adapter keeps the checked set, and confirming copies
 * it into the result. When choosing assisters, the already-chosen repair man is removed from the
 * fetched list before it is shown.
 */
package com.quavoro.operation.android.mvp.ui.activity.workorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.di.component.DaggerChooseCoordinationComponent;
import com.quavoro.operation.android.mvp.bean.CoordinationBean;
import com.quavoro.operation.android.mvp.contract.ChooseCoordinationContract;
import com.quavoro.operation.android.mvp.presenter.ChooseCoordinationPresenter;
import com.quavoro.operation.android.mvp.ui.adapter.ChooseCoordinationAdapter;
import com.quavoro.operation.lib_res.dialog.ProgresDialog;
import com.quavoro.operation.lib_res.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 选择人员 of one type (repairMan, assister or verifyMan) at a station, single or multi. The
 * confirm button returns "type" and "chooseList" with RESULT_OK.
 */
public class ChooseCoordinationActivity extends BaseActivity<ChooseCoordinationPresenter> implements ChooseCoordinationContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_coordination)
    RecyclerView rvCoordination;

    private ProgresDialog loadingDialog;
    private ChooseCoordinationAdapter chooseCoordinationAdapter;
    /**
     * The person type, used both for the request and to tag the result so the caller knows which
     * list it got back.
     */
    private String type;
    /**
     * The repair man already chosen, left out of the assisters.
     */
    private String userId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerChooseCoordinationComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.public_white).statusBarDarkFont(true).init();
        return R.layout.activity_choose_coordination;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(getIntent().getStringExtra("title"));
        type = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("userId");
        // May be null when nothing was chosen before; the cast is unchecked and relies on the
        // caller having stored a list of CoordinationBean.
        List<CoordinationBean> chooseList = (List<CoordinationBean>) getIntent().getSerializableExtra("chooseList");
        loadingDialog = new ProgresDialog(this);
        // The earlier choice is checked by id when the members arrive.
        chooseCoordinationAdapter = new ChooseCoordinationAdapter(null, chooseList, getIntent().getBooleanExtra("isSingle", false), null);
        rvCoordination.setLayoutManager(new LinearLayoutManager(this));
        rvCoordination.setAdapter(chooseCoordinationAdapter);
        // Members are requested only after the adapter exists, since onMemberList fills it.
        mPresenter.getMemberList(type, getIntent().getStringExtra("stationId"));
    }

    @OnClick({R.id.iv_back, R.id.btn_comfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                killMyself();
                break;
            case R.id.btn_comfirm:
                // Copied into an ArrayList so the picks can be put into the Intent as a
                // Serializable extra.
                ArrayList<CoordinationBean> chooseList = new ArrayList<>(chooseCoordinationAdapter.getChooseList());
                Intent data = new Intent();
                data.putExtra("type", type);
                data.putExtra("chooseList", chooseList);
                setResult(RESULT_OK, data);
                killMyself();
                break;
        }
    }

    @Override
    public void onMemberList(List<CoordinationBean> member) {
        // One person is not both the repair man and an assister.
        if ("assister".equals(type) && !TextUtils.isEmpty(userId)) {
            for (CoordinationBean bean : member) {
                if (userId.equals(bean.getId())) {
                    member.remove(bean);
                    // The loop stops right after the removal: iterating on after changing the list
                    // would throw ConcurrentModificationException, and only the first match is
                    // dropped.
                    break;
                }
            }
        }
        // setList replaces whatever rows were shown before with the filtered members.
        chooseCoordinationAdapter.setList(member);
    }

    @Override
    public void showLoading() {
        // The null check skips calls made before initData creates the dialog.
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
}
