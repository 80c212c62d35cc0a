// Stand-in for the NativeX offer-wall SDK. It shows no ads: a test sets offerwallAvailable and reads
// shownCount.
package com.nativex;

import android.app.Activity;

public class NativeX {

    /** Whether an offer wall is there to show; nothing by default. */
    public static boolean offerwallAvailable;
    /** How many times the offer wall was shown. */
    public static int shownCount;

    public static void init(Activity activity, String key, String id) {
    }

    public static boolean isOfferwallAvailable() {
        return offerwallAvailable;
    }

    public static void showOfferwall() {
        shownCount++;
    }
}
