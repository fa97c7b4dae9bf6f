/*
 * Runs the app's models through its repository manager and Retrofit against a local OpsServer, and
 * checks how each answer reaches the base observers. outcome records whether a BaseErrorSubscriber
 * got onNextX or onErrorX, with the code and message. workOrderPage records which BaseListObserver
 * callback a page lands in and how many rows it held. The tests cover the token after login,
 * refusals, paging, and the order state steps that the server checks.
 */
package com.quavoro.operation.android.mvp.model;

import com.quavoro.operation.android.ServerTest;
import com.quavoro.operation.android.mvp.bean.MineBean;
import com.quavoro.operation.android.mvp.bean.WorkOrder;
import com.quavoro.operation.lib_res.base.BaseErrorSubscriber;
import com.quavoro.operation.lib_res.base.BaseListObserver;
import com.quavoro.operation.lib_res.base.BaseResponse;
import com.quavoro.operation.lib_res.base.ListItem;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The models the jobs use, through the app's repository manager and Retrofit, against the server stand-in. */
public class DataLayerTest extends ServerTest {

    /** What a BaseErrorSubscriber handed to onNextX or onErrorX. */
    private static String outcome(Observable<? extends BaseResponse<?>> call) {
        // A one-slot array lets the anonymous subscriber write a result that the method can read,
        // since it cannot assign a local.
        final String[] outcome = new String[1];
        call.blockingSubscribe(new BaseErrorSubscriber<BaseResponse<?>>(new RxErrorHandler()) {
            @Override
            public void onNextX(BaseResponse<?> response) {
                outcome[0] = "ok";
            }

            @Override
            public void onErrorX(int code, String error, Throwable e) {
                outcome[0] = code + " " + error;
            }
        });
        // blockingSubscribe has returned by now. The slot is null only if neither callback fired.
        return outcome[0];
    }

    /** Which BaseListObserver callback a page of the work order list lands in, with its row count. */
    private static String workOrderPage(int page, String type) {
        // Same filter as the list screen: status 0, searchType 0, and ten rows per page. type is
        // added only when given.
        Map<String, Object> filter = new HashMap<>();
        filter.put("status", 0);
        filter.put("searchType", 0);
        if (type != null) {
            filter.put("type", type);
        }
        filter.put("pageNum", page);
        filter.put("pageSize", 10);
        final String[] landed = new String[1];
        // The page number given to BaseListObserver picks the branch: page 1 lands in the refresh
        // callbacks, and later pages in the load-more ones.
        new WorkOrderModel(repositoryManager()).getWorkOrderList(filter).blockingSubscribe(
                new BaseListObserver<BaseResponse<ListItem<WorkOrder>>>(new RxErrorHandler(), page) {
                    @Override
                    public void onRefreshSuccess(BaseResponse<ListItem<WorkOrder>> response) {
                        landed[0] = "refresh " + response.getData().getList().size();
                    }

                    @Override
                    public void onRefreshNoData() {
                        landed[0] = "refresh none";
                    }

                    @Override
                    public void onLoadMoreSuccess(BaseResponse<ListItem<WorkOrder>> response) {
                        landed[0] = "more " + response.getData().getList().size();
                    }

                    @Override
                    public void onLoadMoreNoData() {
                        landed[0] = "more none";
                    }
                });
        return landed[0];
    }

    private static Map<String, Object> id(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return map;
    }

    @Test
    public void loginGivesATokenThatTheNextCallCarries() {
        // login stores the token in MMKV. getMineInfo then has to carry it to get the seeded
        // repair account's profile.
        assertNotNull(login("repair01"));
        MineBean mine = new MineModel(repositoryManager()).getMineInfo().blockingFirst().getData();
        assertEquals("张建国", mine.getName());
    }

    @Test
    public void refusalsReachOnErrorXWithTheServersMessage() {
        Map<String, Object> credentials = new HashMap<>();
        credentials.put("account", "repair01");
        credentials.put("password", "wrong");
        // A wrong password comes back as code 400 with the server's message, joined by a space.
        assertEquals("400 账号或密码错误", outcome(new LoginModel(repositoryManager()).login(credentials)));

        // No login has happened in this test, so the profile call is refused with 401.
        assertEquals("401 未登录", outcome(new MineModel(repositoryManager()).getMineInfo()));
    }

    @Test
    public void pagesLandInTheirListCallbacks() {
        login("repair01");
        // The seed gives this filter 14 orders, so page 1 holds 10, page 2 holds the other 4, and
        // page 3 holds none. An unknown type empties page 1 and lands in onRefreshNoData.
        assertEquals("refresh 10", workOrderPage(1, null));
        assertEquals("more 4", workOrderPage(2, null));
        assertEquals("more none", workOrderPage(3, null));
        assertEquals("refresh none", workOrderPage(1, "NO_SUCH_TYPE"));
    }

    @Test
    public void stateStepsFollowTheOrdersState() {
        login("repair01");
        WorkOrderDetailModel model = new WorkOrderDetailModel(repositoryManager());
        // Order 1001 starts in a state where work cannot begin. Confirming receipt moves it to
        // status 4, and only then does beginWork succeed and move it to 5.
        assertEquals("400 工单当前状态不允许此操作", outcome(model.beginWork(id("1001"))));
        assertEquals("ok", outcome(model.confirmReceipt(id("1001"))));
        assertEquals(4, server.order("1001").get("status").getAsInt());
        assertEquals("ok", outcome(model.beginWork(id("1001"))));
        assertEquals(5, server.order("1001").get("status").getAsInt());
    }
}
