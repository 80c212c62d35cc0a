package com.dordavan.insta_gf.common;

import android.app.Activity;
import android.os.Build;

/**
 * Colours the status bar; before API 21 the system bar keeps its own colour.
 */
public class StatusBarTinter {

    public static void setColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
