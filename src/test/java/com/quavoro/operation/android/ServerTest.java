package com.quavoro.operation.android;

import android.os.Looper;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.quavoro.operation.android.mvp.model.LoginModel;
import com.quavoro.operation.lib_res.app.Constants;
import com.quavoro.operation.lib_res.utils.MmkvHelper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import server.OpsServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that talk to the server stand-in, started on 127.0.0.1 with its seed and set
 * as api.domain. Seeded accounts: repair01 (a repair man, 张建国) and audit01 (his station's auditor).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static OpsServer server;

    @BeforeClass
    public static void startServer() {
        server = OpsServer.start(0);
        System.setProperty("api.domain", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("api.domain");
    }

    /** ButterKnife turns clicks back on through the main looper after each click: let that run. */
    @After
    public void letClicksThrough() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static IRepositoryManager repositoryManager() {
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager();
    }

    /** Logs in through the app's LoginModel and stores the token as the login screen does. */
    protected static String login(String account) {
        Map<String, Object> credentials = new HashMap<>();
        credentials.put("account", account);
        // The seeded accounts' password.
        credentials.put("password", "123456");
        // Waits on this thread for the server's answer.
        String token = new LoginModel(repositoryManager()).login(credentials).blockingFirst().getData();
        MmkvHelper.getInstance().getMmkv().encode(Constants.TOKEN, token);
        return token;
    }

    /**
     * Runs the main looper, its clock moving on so animations run too, until the server has
     * answered and the answer has been delivered.
     */
    protected static void awaitMain(java.util.function.BooleanSupplier done) {
        // Fails after 10 s of wall time rather than hanging the build.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // 10 ms of looper clock and 10 ms of real sleep each round, so the network thread gets
            // time while posted work and animations move on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs whatever the last delivery posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
