/*
 * Supplies the framework's global setup. applyOptions sets the base URL and builds the OkHttp
 * client with per-domain URL switching, a token-header interceptor and body-level logging.
 * injectAppLifecycle registers startup work that initializes MMKV storage, toasts and the image
 * preview loader. The token interceptor reads storage on every request, so MMKV must be
 * initialized in onCreate before any request is made. The activity and fragment lifecycle hooks
 * add nothing.
 */
package com.quavoro.operation.lib_res.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.hjq.toast.ToastUtils;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.log.HttpLogger;
import com.jess.arms.integration.ConfigModule;
import com.previewlibrary.ZoomMediaLoader;
import com.quavoro.operation.lib_res.utils.MmkvHelper;
import com.quavoro.operation.lib_res.utils.preImage.PreImageLoader;
import com.tencent.mmkv.MMKV;

import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public class GlobalConfiguration implements ConfigModule {
    /**
     * @param context 提供 Context
     * @param builder 使用 {@link GlobalConfigModule.Builder} 给框架配置一些配置参数
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // The base URL can be overridden with the api.domain system property; when it is unset,
        // the fixed default is used.
        builder.baseurl(System.getProperty("api.domain", "https://api.operations.example"))
                .okhttpConfiguration((appContext, okhttpBuilder) -> {
                    // Requests with a "Domain-Name" header go to the address registered for it.
                    RetrofitUrlManager.getInstance().with(okhttpBuilder);
                    // The token stored at login goes with every request.
                    okhttpBuilder.addInterceptor(chain -> {
                        // The token is read for each request, not once when the client is built,
                        // so a token saved at login or cleared at logout applies to the next call
                        // without rebuilding the client.
                        String token = MmkvHelper.getInstance().getMmkv().decodeString(Constants.TOKEN);
                        Request.Builder requestBuilder = chain.request().newBuilder();
                        // OkHttp's header() does not accept null, so with no stored token the
                        // request goes out unchanged; header() also replaces any token header
                        // already set.
                        if (token != null) {
                            requestBuilder.header(Constants.TOKEN, token);
                        }
                        return chain.proceed(requestBuilder.build());
                    });
                    // This is added after the token interceptor, so the logged request already
                    // carries the header.
                    okhttpBuilder.addInterceptor(new HttpLoggingInterceptor(new HttpLogger())
                            .setLevel(HttpLoggingInterceptor.Level.BODY));
                });
    }

    /**
     * @param context   提供 Context
     * @param lifecycles 向集合中添加实现 {@link AppLifecycles} 接口的实体类
     */
    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecycles() {
            @Override
            public void attachBaseContext(Context base) {
            }

            @Override
            public void onCreate(Application application) {
                // MMKV must be initialized before any read, including the token interceptor's.
                MMKV.initialize(application);
                ToastUtils.init(application);

                ZoomMediaLoader.getInstance().init(new PreImageLoader());
            }

            @Override
            public void onTerminate(Application application) {

            }
        });
    }

    /**
     * @param context   提供 Context
     * @param lifecycles 向集合中添加实现 {@link Application.ActivityLifecycleCallbacks} 接口的实体类
     */
    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    /**
     * @param context   提供 Context
     * @param lifecycles 向集合中添加实现 {@link FragmentManager.FragmentLifecycleCallbacks} 接口的实体类
     */
    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }
}
