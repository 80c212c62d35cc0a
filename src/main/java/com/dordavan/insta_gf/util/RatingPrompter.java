/*
 * Sends the user to the app's store page and then guesses on return whether they rated it.
 * openStore sets a rate flag in AppSettings. The host must call onPause and onResume from its
 * lifecycle, and onResume compares the time away against 15 seconds. The flag is cleared on
 * resume, so each store visit gets one verdict.
 */
package com.dordavan.insta_gf.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.dordavan.insta_gf.helper.AppSettings;

import java.util.Calendar;

public class RatingPrompter {

    private Context context;
    private RatingListener listener;
    private long pauseTime;
    private long resumeTime;

    /**
     * Each create call replaces this instance.
     */
    private static RatingPrompter instance;

    private RatingPrompter(Context context, RatingListener listener) {
        this.context  = context;
        this.listener = listener;
    }

    public static RatingPrompter create(Context context, RatingListener listener) {
        instance = new RatingPrompter(context, listener);
        return instance;
    }

    public void openStore() {
        String packageName = this.context.getPackageName();
        Intent goToMarket    = new Intent(Intent.ACTION_VIEW, Uri.parse
                ("https://play.google.com/store/apps/details?id=" +
                        packageName));
        this.context.startActivity(goToMarket);

        // The flag tells the next onResume that a store visit took place.
        AppSettings.getInstance(this.context).setRate(true);
    }

    public void onResume() {
        resumeTime = Calendar.getInstance().getTimeInMillis(); // current time
        Log.d("aaa", "resume:"+resumeTime);

        if ( AppSettings.getInstance(this.context).isRate() ) {
            // The flag is cleared first, so later resumes skip the check until openStore runs
            // again.
            AppSettings.getInstance(this.context).setRate(false);

            try {
                long timeSpan = resumeTime - pauseTime ;   // time span
                Log.d("aaa", "间隔"+timeSpan);
                // For example, a pause at 1000 ms and a resume at 20000 ms give 19000, which
                // counts as rated. Without an earlier onPause, pauseTime is 0 and the span is far
                // above the limit.
                if ( timeSpan > 15 * 1e3 ) {   // away for more than 15
                    // seconds counts as rated
                    if (listener != null) {
                        listener.onRate();
                    }
                } else {
                    if (listener != null) {
                        listener.onLater();
                        Log.d("bbb", "undone");
                    }
                }
            } catch ( Exception e ){
                e.printStackTrace();
            }
        }
    }

    public void onPause() {
        pauseTime = Calendar.getInstance().getTimeInMillis(); // current time
        Log.d("aaa", "pause:"+pauseTime);
    }
}
