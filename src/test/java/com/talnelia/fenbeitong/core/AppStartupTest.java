/*
 * Checks what the application set up once Robolectric started it: the application class, the
 * context and handler held by DeviceInfo, the shared OkHttp client's timeouts, cache and first
 * network interceptor, the gateway host chosen by the request factory, and the push agent.
 */
package com.talnelia.fenbeitong.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.app.FenbeitongApplication;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.CacheInterceptor;
import com.umeng.message.PushAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.OkHttpClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts: Application set-up, the HTTP client, the gateway host, push. */
@RunWith(RobolectricTestRunner.class)
public class AppStartupTest {

    /** Reads the gateway host the app's request factory settled on. */
    static class HostProbe extends ApiRequestFactory {
        /**
         * Subclassing ApiRequestFactory lets code in this package read the factory's static HOST.
         */
        static String host() {
            return HOST;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs before Robolectric builds the Application for the test method, so the test server
        // is already up when the app starts.
        AppTestSupport.startServer();
    }

    @Test
    public void applicationSetsUpClientHostAndPush() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof FenbeitongApplication);
        assertSame(app, DeviceInfo.getContext());
        assertNotNull(DeviceInfo.getHandler());

        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        // 30,000 ms is a 30 s connect timeout, and 300,000 ms is a 5 minute read timeout.
        assertEquals(30_000, client.connectTimeoutMillis());
        assertEquals(300_000, client.readTimeoutMillis());
        // 20 × 1024 × 1024 = 20,971,520 bytes of HTTP cache.
        assertEquals(20L * 1024 * 1024, client.cache().maxSize());
        // CacheInterceptor must be the first network interceptor in the client's list.
        assertTrue(client.networkInterceptors().get(0) instanceof CacheInterceptor);

        // The gateway host must equal the test server's base URL, so all app requests go to that
        // server.
        assertEquals(server.Server.shared().baseUrl(), HostProbe.host());

        assertNotNull(PushAgent.getInstance(app).getMessageHandler());
        // The push agent has a message handler set and a display notification number of 0.
        assertEquals(0, PushAgent.getInstance(app).getDisplayNotificationNumber());
    }
}
