/*
 * Starts a local HTTP server on a free port whose /echo path answers with a success body carrying
 * the request's token header, and points the api.domain system property at it. The test then
 * checks that the Robolectric-started application is a BaseApplication, that the image preview
 * loader is a PreImageLoader, and that a Retrofit service from the app component sends the token
 * saved in MMKV.
 */
package com.quavoro.operation.lib_res.app;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.previewlibrary.ZoomMediaLoader;
import com.quavoro.operation.lib_res.base.BaseResponse;
import com.quavoro.operation.lib_res.utils.MmkvHelper;
import com.quavoro.operation.lib_res.utils.preImage.PreImageLoader;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import io.reactivex.Observable;
import retrofit2.http.GET;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The application starts from the manifest and GlobalConfiguration sets it up. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Shared by the whole class: started before any test and stopped after all of them.
     */
    private static HttpServer server;

    /**
     * A Retrofit interface obtained through the repository manager; its one GET reads the echo as
     * a BaseResponse of String.
     */
    interface EchoService {
        @GET("/echo")
        Observable<BaseResponse<String>> token();
    }

    /** Answers with the token header the request carried. */
    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back when api.domain is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            String token = exchange.getRequestHeaders().getFirst("token");
            // The body has the code, msg and data shape of a BaseResponse; a missing header makes
            // string concatenation put the text null into data.
            byte[] body = ("{\"code\":200,\"msg\":\"success\",\"data\":\"" + token + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The base address for the tests; stopServer clears it so it does not carry over into
        // other test classes.
        System.setProperty("api.domain", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        System.clearProperty("api.domain");
    }

    @Test
    public void configModuleSetsUpTheApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        assertTrue(ZoomMediaLoader.getInstance().getLoader() instanceof PreImageLoader);

        // Saved before the call, so an echo of token-1 proves the token was read from MMKV and
        // sent as the token header.
        MmkvHelper.getInstance().getMmkv().encode(Constants.TOKEN, "token-1");
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication());
        BaseResponse<String> response = appComponent.repositoryManager()
                .obtainRetrofitService(EchoService.class).token().blockingFirst();

        assertEquals("token-1", response.getData());
    }
}
