/*
 * Base RxJava observer that turns responses and failures into an onNextX success callback and a
 * single onErrorX(code, message, throwable) callback. onNext accepts only a BaseResponse with code
 * 200. Any other code passes the server's code and message to onErrorX, and a value that is not a
 * BaseResponse reports 500 with the default message. onError first lets the RxErrorHandler base
 * class handle the failure, then maps it to a code. Business errors from onNext skip the base
 * handler and carry a fresh Throwable with no message, so the text is only in the error argument.
 */
package com.quavoro.operation.lib_res.base;

import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;

import io.reactivex.disposables.Disposable;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseErrorSubscriber<T> extends ErrorHandleSubscriber<T> implements IBaseObserver<T> {

    public BaseErrorSubscriber(RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        onSubscribeX(d);
    }

    @Override
    public void onComplete() {
        super.onComplete();
        onCompleteX();
    }

    @Override
    public void onNext(T t) {
        int code = 500;
        String error = "服务异常，请稍后再试";
        if (t instanceof BaseResponse) {
            BaseResponse baseResponse = (BaseResponse) t;
            if (baseResponse.getCode() == 200) {
                onNextX(t);
            } else {
                code = baseResponse.getCode();
                error = baseResponse.getMsg();
                onErrorX(code, error, new Throwable());
            }
        } else {
            onErrorX(code, error, new Throwable());
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);

        int code = 500;
        String error = "服务异常，请稍后再试";

        // Mapping: -1 for an unknown host, -2 for a timeout, the HTTP status for HttpException, -3
        // for parse errors, and 500 for anything else. For example, a 404 gives code 404 with the
        // not-found message.
        if (e instanceof UnknownHostException) {
            code = -1;
            error = "网络不可用";
        } else if (e instanceof SocketTimeoutException) {
            code = -2;
            error = "请求网络超时";
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                error = "服务异常，请稍后再试";
            } else if (httpException.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                error = "请求地址不存在";
            } else if (httpException.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                error = "请求被服务器拒绝";
            } else if (httpException.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                error = "未授权";
            } else if (httpException.code() == 307) {
                error = "请求被重定向到其他页面";
            } else {
                // Other statuses fall back to the response's own reason phrase.
                error = httpException.message();
            }
            code = httpException.code();
        } else if (e instanceof JsonParseException
                || e instanceof ParseException
                || e instanceof JSONException
                || e instanceof JsonIOException) {
            code = -3;
            error = "数据解析错误";
        }

        onErrorX(code, error, e);
    }
}
