/*
 * Checks that the app still opens its login screen when the backend cannot be reached, and that it
 * then records no device set-up and holds no settings. The class setup points the backend base URL
 * at a loopback port where nothing listens, before any screen is built.
 */
package com.dordavan.insta_gf;

import com.dordavan.insta_gf.Activity.LoginActivity;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;
import com.tornedex.getxapi.ConfigManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class BackendDownTest extends AppTestBase {

    @BeforeClass
    public static void backendDown() throws Exception {
        // Port 0 lets the system pick a free port; try-with-resources closes the socket before the
        // test, so the URL names a port that is known to be free but no longer open.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("getxapi.baseUrl", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
    }

    @Test
    public void appStillOpensButDeviceIsNotMarkedInitialised() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Forty rounds of 25 ms real sleep plus 25 ms of looper time give about one second on each
        // clock, so the failed background request can post its result to the main thread.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
        }
        assertFalse(login.isFinishing());
        assertEquals(app.getString(R.string.login_title), text(login, R.id.login));
        // The HAS_INIT key stays absent only if the start-up request did not succeed.
        assertFalse(app.getSharedPreferences("INIT_DEVICE_ID", 0).contains("HAS_INIT"));
        assertNull(ConfigManager.getInstance(app).getConfig());
    }
}
