// Stand-in for the Tapjoy SDK's entry point: connecting with the SDK key and the user id; no network.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;

public class Tapjoy {

    /** Set by connect; a placement request fails while it is false. */
    public static boolean connected;

    public static void connect(Context context, String key) {
        connected = true;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void setUserID(String id) {
    }

    public static void onActivityStart(Activity activity) {
    }

    public static void onActivityStop(Activity activity) {
    }
}
