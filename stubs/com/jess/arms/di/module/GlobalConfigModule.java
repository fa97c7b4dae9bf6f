/*
 * Stand-in for MVPArms (com.jess.arms), which no registry here serves: only the members this
 * project calls, written from its calls.
 */
package com.jess.arms.di.module;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * The options ConfigModules set in applyOptions: the base URL and a hook on the OkHttp builder.
 */
public class GlobalConfigModule {
    private final String baseUrl;
    private final OkhttpConfiguration okhttpConfiguration;

    private GlobalConfigModule(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.okhttpConfiguration = builder.okhttpConfiguration;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public OkhttpConfiguration getOkhttpConfiguration() {
        return okhttpConfiguration;
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    public static final class Builder {
        private String baseUrl;
        private OkhttpConfiguration okhttpConfiguration;

        public Builder baseurl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder okhttpConfiguration(OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
