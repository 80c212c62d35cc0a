// Stand-in for the AdColony rewarded-video SDK. It plays no ads: a test sets videoAvailable and reads
// shownCount.
package com.adcolony;

import android.app.Activity;

public class AdColony {

    /** Whether a video is there to play; nothing by default. */
    public static boolean videoAvailable;
    /** How many times a video was played. */
    public static int shownCount;

    public static void init(Activity activity, String key, String id) {
    }

    public static boolean isVideoAvailable() {
        return videoAvailable;
    }

    public static void showVideo() {
        shownCount++;
    }
}
