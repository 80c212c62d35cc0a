/*
 * Process-wide singleton that keeps two booleans, ISClick and ISHint, in the private preferences
 * file Hint. SessionTimer reads them on resume to decide whether to show the coin hint. Creating
 * the instance resets both flags to false, so values saved in an earlier process do not carry
 * over. logEnabled only controls whether the setters write debug log lines.
 */
package com.dordavan.insta_gf.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class CoinManager {
    private static CoinManager instance;

    private SharedPreferences preferences;
    private Context appContext;
    /**
     * Starts true; setLogEnabled(false) turns off only the log lines, and the stored values are
     * still written.
     */
    private boolean logEnabled = true;

    private CoinManager(Context context) {
        appContext = context.getApplicationContext();
        preferences = this.getPreferences();
        preferences.edit().putBoolean("ISHint", false).apply();
        preferences.edit().putBoolean("ISClick", false).apply();
    }

    public static CoinManager getInstance(Context context) {
        if (instance == null)
            instance = new CoinManager(context);
        return instance;
    }

    public void setHint(boolean hint) {
        preferences.edit().putBoolean("ISHint", hint).apply();
        if (logEnabled) Log.d("aaa", "setRate");
    }

    public void setClick(boolean click) {
        preferences.edit().putBoolean("ISClick", click).apply();
        if (logEnabled) Log.d("aaa", "setClick");
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public boolean isClick() {
        return preferences.getBoolean("ISClick", false);
    }

    public boolean isHint() {
        return preferences.getBoolean("ISHint", false);
    }

    private SharedPreferences getPreferences() {
        return appContext.getSharedPreferences("Hint", Context.MODE_PRIVATE);
    }
}
