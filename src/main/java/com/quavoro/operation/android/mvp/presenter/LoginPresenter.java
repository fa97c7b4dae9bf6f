/*
 * Logs a user in with account and password. On success it stores the returned token and both
 * credentials in MMKV, opens the main screen and closes the login screen. The request goes through
 * ViewRequest, so a failure only shows its message and leaves the login screen open.
 */
package com.quavoro.operation.android.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.quavoro.operation.android.mvp.contract.LoginContract;
import com.quavoro.operation.android.mvp.ui.activity.MainActivity;
import com.quavoro.operation.lib_res.app.Constants;
import com.quavoro.operation.lib_res.utils.MmkvHelper;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Application context used to build the Intent for MainActivity, since the presenter holds no
     * Activity.
     */
    @Inject
    Application mApplication;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 登录: the token, account and password are kept in MMKV, then the main screen opens.
     */
    public void login(String account, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("account", account);
        map.put("password", password);
        ViewRequest.send(mRootView, mErrorHandler, mModel.login(map), response -> {
            MMKV mmkv = MmkvHelper.getInstance().getMmkv();
            // The response data itself is the token value stored here.
            mmkv.encode(Constants.TOKEN, response.getData());
            mmkv.encode(Constants.USER_ACCOUNT, account);
            mmkv.encode(Constants.USER_PASSWORD, password);
            // Launching MainActivity first and then finishing leaves the main screen on top, with
            // the login screen removed from the back stack.
            mRootView.launchActivity(new Intent(mApplication, MainActivity.class));
            mRootView.killMyself();
        });
    }
}
