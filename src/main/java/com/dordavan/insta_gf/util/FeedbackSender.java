package com.dordavan.insta_gf.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.dordavan.insta_gf.AppState;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;

public class FeedbackSender {

    /**
     * The "Device Resolution" line carries pendingRequests and completedRequests joined by "*".
     * For example, 3 and 7 give "3*7".
     */
    private static String buildReportBody(String username, String uId) {
        String model= Build.DISPLAY;
        String v = Build.VERSION.RELEASE;
        String brand = Build.BRAND;
        String card = Build.MODEL;
        String np = "" + AppState.pendingRequests + "*" +
                AppState.completedRequests;
        username = "@" + username;
        // "1.0.0" also appears in the subject line in sendFeedback, so both must be changed
        // together.
        String mailBody = "App Version : " + "1.0.0" + "\nOS Name : " +
                model + "\nOS Version : " + v + "\nDevice Brand : " + brand +
                "\nDevice Model : " + card + "\nDevice Resolution : " + np +
                "\nUser Name : " + username + "\nUser Id : " + uId;
        return mailBody;
    }

    public static void sendFeedback(Context context, String email,
                                    String username,
                                    String uId) {
        // Null username and uId become "". The body then shows "@" and an empty user id.
        if (username == null) {
            username = "";
        }
        if (uId == null) {
            uId = "";
        }

        String uri = "mailto:" + email;
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse(uri));
        emailIntent.putExtra("android.intent.extra.SUBJECT",
                context.getString(R.string
                        .app_name) + "_Android_GF_CoinNL_Rolling_1.0.0");
        emailIntent.putExtra("android.intent.extra.TEXT", buildReportBody(username, uId));
        // The chooser lets the user pick among installed mail apps for the mailto intent.
        context.startActivity(android.content.Intent.createChooser
                (emailIntent, "Choose Email Client"));

    }

}
