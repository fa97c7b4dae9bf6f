/*
 * Model for signing in. Constructing it registers the API base URL with RetrofitUrlManager, and
 * login sends the credential map through LuZServices, giving back a BaseResponse that carries a
 * string.
 */
package com.quavoro.operation.android.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quavoro.operation.android.app.LuZServices;
import com.quavoro.operation.android.mvp.contract.LoginContract;
import com.quavoro.operation.lib_res.base.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Runs on every construction, before any login call can be made. The URL comes from the
        // system property api.domain, or from a built-in default when that property is unset. It
        // is stored under the domain name "domain", so requests tagged with that name are sent to
        // it.
        RetrofitUrlManager.getInstance().putDomain("domain", System.getProperty("api.domain", "https://api.operations.example"));
    }


    @Override
    public Observable<BaseResponse<String>> login(Map<String, Object> json) {
        // The map is sent unchanged, so its keys must be what the login endpoint expects.
        return mRepositoryManager.obtainRetrofitService(LuZServices.class).login(json);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


}
