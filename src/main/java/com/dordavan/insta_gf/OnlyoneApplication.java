/*
 * Sets up libraries once per process when the application starts: the API client, ParseSetup, the
 * profile fetcher's context, the device id and coin manager logging. The user id is registered
 * after initDeviceId, and AppState.getUserId reads it from UserStore on this call.
 */
package com.dordavan.insta_gf;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.b.a.e;
import com.dordavan.insta_gf.helper.CoinManager;
import com.dordavan.insta_gf.common.ParseSetup;
import com.dordavan.insta_gf.util.AccountManager;
import com.tornedex.getxapi.GxApiClient;
import com.tornedex.instagramprofile.fetch.ProfileFetcher;

public class OnlyoneApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        GxApiClient.init("https://api.backend.example", "YOUR_APP_ID", false);

        ParseSetup.initialize(this);
        com.d.a.b_2.b(false);
        ProfileFetcher.setContext(this);
        AccountManager.initDeviceId(this);
        CoinManager.getInstance(this).setLogEnabled(false);
        ParseSetup.registerUserId(AppState.getUserId(this));

        new e().a(false).a(this, "YOUR_API_KEY");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // On platforms without native multidex support, this loads the secondary dex files before
        // onCreate runs.
        MultiDex.install(this);
    }
}
