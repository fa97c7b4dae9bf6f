/*
 * Feeds responses and errors straight into a BaseErrorSubscriber subclass and records what reaches
 * onNextX and onErrorX, with no network involved. A BaseResponse with code 200 passes through, any
 * other code goes to onErrorX with its code and msg, and a value that is not a BaseResponse is
 * reported as code 500. Transport errors map to fixed negative codes, HTTP errors keep their
 * status with a message for each known status, and other failures become 500.
 */
package com.quavoro.operation.lib_res.base;

import com.google.gson.JsonParseException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class BaseErrorSubscriberTest {
    /** Records what reached the X hooks. */
    private static class Recorder extends BaseErrorSubscriber<Object> {
        /**
         * The fields stay at their defaults, null and 0, when their hook is not called; the
         * assertions use this to tell the paths apart.
         */
        Object next;
        int code;
        String error;

        Recorder() {
            // Each test builds its own Recorder with a plain RxErrorHandler, so no recorded value
            // carries over between cases.
            super(new RxErrorHandler());
        }

        @Override
        public void onNextX(Object o) {
            next = o;
        }

        @Override
        public void onErrorX(int code, String error, Throwable e) {
            this.code = code;
            this.error = error;
        }
    }

    private static BaseResponse<String> response(int code, String msg) {
        BaseResponse<String> response = new BaseResponse<>();
        response.setCode(code);
        response.setMsg(msg);
        return response;
    }

    private static Recorder failWith(Throwable throwable) {
        Recorder recorder = new Recorder();
        recorder.onError(throwable);
        return recorder;
    }

    private static HttpException http(int status) {
        // A Retrofit error response with this status and an empty body, from which HttpException
        // takes its code and message.
        return new HttpException(Response.error(status, ResponseBody.create(null, "")));
    }

    @Test
    public void businessCodeDecidesSuccess() {
        Recorder ok = new Recorder();
        BaseResponse<String> success = response(200, "success");
        ok.onNext(success);
        assertEquals(success, ok.next);

        Recorder refused = new Recorder();
        refused.onNext(response(400, "账号或密码错误"));
        // next stays null, so a refused response never reaches onNextX.
        assertNull(refused.next);
        assertEquals(400, refused.code);
        assertEquals("账号或密码错误", refused.error);

        Recorder notAResponse = new Recorder();
        notAResponse.onNext("plain");
        // A value that is not a BaseResponse has no business code, so it is reported as the
        // general 500 with the service-error text.
        assertEquals(500, notAResponse.code);
        assertEquals("服务异常，请稍后再试", notAResponse.error);
    }

    @Test
    public void eachTransportErrorHasItsCodeAndMessage() {
        assertEquals(-1, failWith(new UnknownHostException()).code);
        assertEquals("网络不可用", failWith(new UnknownHostException()).error);
        assertEquals(-2, failWith(new SocketTimeoutException()).code);
        assertEquals("请求网络超时", failWith(new SocketTimeoutException()).error);
        assertEquals(-3, failWith(new JsonParseException("bad")).code);
        assertEquals("数据解析错误", failWith(new JsonParseException("bad")).error);
        // An IOException that is neither an UnknownHostException nor a SocketTimeoutException
        // falls through to the general code 500.
        assertEquals(500, failWith(new IOException()).code);

        assertEquals("服务异常，请稍后再试", failWith(http(500)).error);
        assertEquals("请求地址不存在", failWith(http(404)).error);
        assertEquals("请求被服务器拒绝", failWith(http(403)).error);
        assertEquals("未授权", failWith(http(401)).error);
        assertEquals(404, failWith(http(404)).code);
        // 502 has no message of its own: the code is the status, and the next line shows the text
        // is the exception's own message.
        assertEquals(502, failWith(http(502)).code);
        assertEquals(http(502).message(), failWith(http(502)).error);
    }
}
