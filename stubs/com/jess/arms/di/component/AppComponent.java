/*
 * Stand-in for MVPArms (com.jess.arms), which no registry here serves: only the members this
 * project calls, written from its calls.
 */
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * What the application hands to every screen's component (its Dagger dependency).
 */
public interface AppComponent {
    Application application();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    Gson gson();

    /** Builds Retrofit (Gson, RxJava 2) over OkHttp as the ConfigModules set it up. */
    final class Default implements AppComponent {
        private final Application application;
        /**
         * A plain Gson with no options, whereas MVPArms builds its Gson from a GsonConfiguration
         * that a ConfigModule can set.
         */
        private final Gson gson = new Gson();
        private final IRepositoryManager repositoryManager;
        private final RxErrorHandler rxErrorHandler = new RxErrorHandler();

        public Default(Application application, GlobalConfigModule config) {
            this.application = application;
            // OkHttp keeps its defaults apart from the OkhttpConfiguration's changes; MVPArms adds
            // its own interceptor and timeouts.
            OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
            if (config.getOkhttpConfiguration() != null) {
                config.getOkhttpConfiguration().configOkhttp(application, okHttpBuilder);
            }
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(config.getBaseUrl())
                    .client(okHttpBuilder.build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            this.repositoryManager = new RepositoryManager(retrofit);
        }

        @Override
        public Application application() {
            return application;
        }

        @Override
        public IRepositoryManager repositoryManager() {
            return repositoryManager;
        }

        @Override
        public RxErrorHandler rxErrorHandler() {
            return rxErrorHandler;
        }

        @Override
        public Gson gson() {
            return gson;
        }
    }
}
