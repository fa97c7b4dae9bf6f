/*
 * Signs the user in with an account and password, filling both fields from MMKV storage. Until the
 * user has agreed once, it first shows a consent dialog whose agreement links open in the browser.
 * The login button checks that neither field is empty after trimming, then passes both to the
 * presenter. showLoading, hideLoading and showMessage are the hooks this view offers that
 * presenter.
 */
package com.quavoro.operation.android.mvp.ui.activity.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.di.component.DaggerLoginComponent;
import com.quavoro.operation.android.mvp.contract.LoginContract;
import com.quavoro.operation.android.mvp.presenter.LoginPresenter;
import com.quavoro.operation.android.mvp.ui.dialog.UserInstructionDialog;
import com.quavoro.operation.android.mvp.ui.dsbridge.H5PagePath;
import com.quavoro.operation.lib_res.app.Constants;
import com.quavoro.operation.lib_res.dialog.ProgresDialog;
import com.quavoro.operation.lib_res.utils.MmkvHelper;
import com.quavoro.operation.lib_res.utils.toast.ToastUtil;
import com.tencent.mmkv.MMKV;

/**
 * des: 登录. On the first launch the user must agree to the agreements before anything else.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;

    private ProgresDialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.public_white).statusBarDarkFont(true).init();
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Created before anything else, so the null checks in showLoading and hideLoading only
        // skip calls made earlier than this.
        loadingDialog = new ProgresDialog(this);
        MMKV mmkv = MmkvHelper.getInstance().getMmkv();
        // The stored account and password, if saved earlier, prefill the form.
        etAccount.setText(mmkv.decodeString(Constants.USER_ACCOUNT));
        etPassword.setText(mmkv.decodeString(Constants.USER_PASSWORD));
        // decodeBool gives false for a key never written, so the dialog shows on the first launch
        // and keeps showing until the user agrees.
        if (!mmkv.decodeBool(Constants.ISFirstAGREEPROTOCOL)) {
            showUserInstruction();
        }
    }

    /**
     * The consent dialog: agreeing is remembered, refusing leaves the app.
     */
    private void showUserInstruction() {
        // The message is built piece by piece so each agreement title can carry its own clickable
        // span at its exact character range.
        SpannableStringBuilder content = new SpannableStringBuilder("欢迎使用运维工单！请您仔细阅读");
        appendLink(content, "《用户服务协议》", H5PagePath.H5PAGE_USER_SERVICE_POLICE);
        content.append("、");
        appendLink(content, "《隐私政策》", H5PagePath.H5PAGE_PRIVATE_POLICE);
        content.append("和");
        appendLink(content, "《隐私服务协议》", H5PagePath.H5PAGE_SERVICE_PRIVATE_POLICE);
        content.append("，点击“同意”即表示您已阅读并同意以上内容。");
        new XPopup.Builder(this)
                .asCustom(new UserInstructionDialog(this, which -> {
                    // The flag is written only for choice 1; every other value counts as refusal,
                    // so the dialog returns on the next launch.
                    if (which == 1) {
                        MmkvHelper.getInstance().getMmkv().encode(Constants.ISFirstAGREEPROTOCOL, true);
                    } else {
                        killMyself();
                    }
                }, content))
                .show();
    }

    /**
     * Appends a link that opens the page in the browser.
     */
    private void appendLink(SpannableStringBuilder content, String label, String url) {
        // The start is taken before appending so the span covers just the label: the opening text
        // is 15 characters, so the first link spans 15 to 23.
        int start = content.length();
        content.append(label);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the separators appended next to the link from joining its
        // clickable range.
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        }, start, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // Account is checked before password, so an empty form reports only the missing account.
        if (TextUtils.isEmpty(account)) {
            showMessage("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showMessage("请输入密码");
            return;
        }
        // Both values are passed trimmed, so leading or trailing spaces typed in either field
        // never reach the login call.
        mPresenter.login(account, password);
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
}
