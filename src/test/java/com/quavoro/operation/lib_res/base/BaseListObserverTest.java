/*
 * Checks how BaseListObserver chooses one of six callbacks from the page it was made for and the
 * response it receives. Page 1 counts as a refresh and pages 2 and 3 as load-more. A code of 200
 * with rows means success, and an empty or null list means no data. Any other code, or an error,
 * reports 网络异常 on the side the page belongs to.
 */
package com.quavoro.operation.lib_res.base;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BaseListObserverTest {
    /** Records which of the six callbacks ran. */
    private static class Recorder extends BaseListObserver<BaseResponse<ListItem<String>>> {
        /**
         * The name of the callback that ran, followed by the message for error callbacks; it stays
         * null if none ran.
         */
        String called;

        Recorder(int page) {
            super(new RxErrorHandler(), page);
        }

        @Override
        public void onRefreshSuccess(BaseResponse<ListItem<String>> t) {
            called = "refreshSuccess";
        }

        @Override
        public void onRefreshNoData() {
            called = "refreshNoData";
        }

        @Override
        public void onRefreshError(String msg) {
            called = "refreshError " + msg;
        }

        @Override
        public void onLoadMoreSuccess(BaseResponse<ListItem<String>> t) {
            called = "loadMoreSuccess";
        }

        @Override
        public void onLoadMoreNoData() {
            called = "loadMoreNoData";
        }

        @Override
        public void onLoadMoreError(String msg) {
            called = "loadMoreError " + msg;
        }
    }

    /**
     * Builds a response with the given code and rows and sends it to a new observer for that page;
     * msg is set to "refused" so the assertions would catch the response's message being passed on
     * in place of the fixed one.
     */
    private static String deliver(int page, int code, List<String> rows) {
        ListItem<String> item = new ListItem<>();
        item.setList(rows);
        BaseResponse<ListItem<String>> response = new BaseResponse<>();
        response.setCode(code);
        response.setMsg("refused");
        response.setData(item);
        Recorder recorder = new Recorder(page);
        recorder.onNext(response);
        return recorder.called;
    }

    @Test
    public void pageAndRowsChooseTheCallback() {
        assertEquals("refreshSuccess", deliver(1, 200, Arrays.asList("a", "b")));
        assertEquals("refreshNoData", deliver(1, 200, Collections.<String>emptyList()));
        // A null list counts as no data, the same as an empty one.
        assertEquals("refreshNoData", deliver(1, 200, null));
        assertEquals("loadMoreSuccess", deliver(2, 200, Arrays.asList("c")));
        // Page 3 goes to the load-more side just as page 2 does.
        assertEquals("loadMoreNoData", deliver(3, 200, Collections.<String>emptyList()));
    }

    @Test
    public void refusalsAndFailuresReportTheNetworkMessage() {
        // A refused code reports an error even when rows are present, so the code is checked
        // before the rows.
        assertEquals("refreshError 网络异常", deliver(1, 400, Arrays.asList("a")));
        assertEquals("loadMoreError 网络异常", deliver(2, 401, null));

        Recorder failed = new Recorder(2);
        // A failure on page 2 reports on the load-more side with the same fixed message, not the
        // exception's text.
        failed.onError(new RuntimeException("down"));
        assertEquals("loadMoreError 网络异常", failed.called);
    }
}
