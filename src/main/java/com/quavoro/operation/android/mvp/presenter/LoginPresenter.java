package com.quavoro.operation.android.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.quavoro.operation.android.mvp.contract.LoginContract;
import com.quavoro.operation.android.mvp.ui.activity.MainActivity;
import com.quavoro.operation.lib_res.app.Constants;
import com.quavoro.operation.lib_res.base.BaseErrorSubscriber;
import com.quavoro.operation.lib_res.base.BaseResponse;
import com.quavoro.operation.lib_res.utils.MmkvHelper;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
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
        mRootView.showLoading();
        mModel.login(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNextX(BaseResponse<String> response) {
                        mRootView.hideLoading();
                        MMKV mmkv = MmkvHelper.getInstance().getMmkv();
                        mmkv.encode(Constants.TOKEN, response.getData());
                        mmkv.encode(Constants.USER_ACCOUNT, account);
                        mmkv.encode(Constants.USER_PASSWORD, password);
                        mRootView.launchActivity(new Intent(mApplication, MainActivity.class));
                        mRootView.killMyself();
                    }

                    @Override
                    public void onErrorX(int code, String error, Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(error);
                    }
                });
    }
}
