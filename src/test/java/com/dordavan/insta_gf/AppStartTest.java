/*
 * Checks a first app start end to end against the test backend. Launching LoginActivity must set
 * the HAS_INIT flag, save the settings and fill the offer list, leaving 200 coins both on the
 * backend and in AppState.user. A second launch must then configure the offer walls from the saved
 * settings and connect Tapjoy.
 */
package com.dordavan.insta_gf;

import android.content.SharedPreferences;

import com.dordavan.insta_gf.Activity.LoginActivity;
import com.tornedex.getxapi.ConfigManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import p.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTestBase {

    @Test
    public void startLogsInOnceFetchesSettingsAndSetsUpOfferWalls() throws Exception {
        Robolectric.buildActivity(LoginActivity.class).setup();
        SharedPreferences init = app.getSharedPreferences("INIT_DEVICE_ID", 0);
        // The start counts as done only when all three signs hold, since the flag, the config and
        // the offer list arrive from separate background answers.
        waitFor(() -> init.contains("HAS_INIT") && ConfigManager.getInstance(app).getConfig() != null
                && AppState.offerList != null);
        assertEquals(200, backend.coins(AppState.getUserId(app)));
        assertEquals(200, AppState.user.coins);
        assertNotNull(ConfigManager.getInstance(app).getTaskInfo());
        // The offer walls take the keys of the settings saved by the earlier start.
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertEquals("supersonic-1", Config.supersonicAppKey);
        assertTrue(com.tapjoy.Tapjoy.connected);
    }
}
