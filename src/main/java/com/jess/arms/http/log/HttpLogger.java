/*
 * Forwards each OkHttp logging-interceptor message to Android's log at error level under the tag
 * HttpLogInfo.
 */
package com.jess.arms.http.log;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * ================================================
 * 默认打印 Http 请求和响应信息的日志
 * <p>
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {

  @Override
  public void log(String message) {
    Log.e("HttpLogInfo", message);
  }
}
