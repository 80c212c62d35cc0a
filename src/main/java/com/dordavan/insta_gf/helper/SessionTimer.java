/*
 * Measures how long the user was away between onPause and onResume, and shows the coin hint
 * snackbar once. The activity must call onPause and onResume through the same instance. The hint
 * shows only when CoinManager has ISClick set and ISHint not yet set. On showing it, ISHint is set
 * and ISClick cleared, so later resumes skip it.
 */
package com.dordavan.insta_gf.helper;

import android.util.Log;

import com.dordavan.insta_gf.Activity.BaseCoinActivity;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;

import java.util.Calendar;

public class SessionTimer {
    private static SessionTimer instance;

    private long resumeTime;
    private long pauseTime;
    private BaseCoinActivity activity;

    private SessionTimer(BaseCoinActivity activity) {
        this.activity = activity;
    }

    /**
     * One timer per activity: calls from the same activity share its pause time.
     */
    public static SessionTimer getInstance(BaseCoinActivity activity) {
        if (instance == null || instance.activity != activity)
            instance = new SessionTimer(activity);
        return instance;
    }

    public void onResume() {
        resumeTime = Calendar.getInstance().getTimeInMillis();
        Log.d("aaa","resume:"+ resumeTime);
        if(CoinManager.getInstance(activity).isClick()&&!CoinManager.getInstance(activity).isHint()){
            CoinManager.getInstance(activity).setHint(true);
            CoinManager.getInstance(activity).setClick(false);

            try {
                // For example, a pause at 10000 and a resume at 14500 give 4500, which is more
                // than 3000, so the snackbar shows for 8000 ms. If pauseTime is still 0, the span
                // is the whole current time and also passes the check.
                long timeSpan = resumeTime - pauseTime;
                Log.d("aaa", "\u95f4\u9694" + (timeSpan));

                // Show the hint only if the user stayed away for more than 3 seconds
                if (timeSpan > 3000) {
                    // Character.toChars turns the code point into a surrogate pair of two chars,
                    // which new String joins into one character.
                    activity.showSnackbar(activity.getString(R.string.Coin_hint) + new String(Character.toChars(0x1F44D)), 8000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onPause() {
        pauseTime = Calendar.getInstance().getTimeInMillis();
        Log.d("aaa","pause:"+pauseTime);
    }

}
