// Stand-in for an analytics SDK's session tracker, called on each screen's resume and pause. It sends nothing.
package com.analytics.session;

import android.app.Activity;

public class SessionTracker {

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
