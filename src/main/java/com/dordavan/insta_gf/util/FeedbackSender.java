/*
 * Opens a chooser for email apps with a report already filled in. The subject is the app name plus
 * a fixed suffix. The body lists the app version, OS build and version, brand, model, screen size
 * from AppState, and the given username and user id.
 */
package com.dordavan.insta_gf.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.dordavan.insta_gf.AppState;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;

public class FeedbackSender {

    /**
     * The "Device Resolution" line carries screenWidth and screenHeight joined by "*".
     * For example, 1080 and 1920 give "1080*1920".
     */
    private static String buildReportBody(String username, String userId) {
        // Build.DISPLAY is the build's display id string and goes into the "OS Name" line.
        String osName = Build.DISPLAY;
        String osVersion = Build.VERSION.RELEASE;
        String brand = Build.BRAND;
        String deviceModel = Build.MODEL;
        String resolution = "" + AppState.screenWidth + "*" +
                AppState.screenHeight;
        // The username gets an "@" prefix, so "abc" appears as "@abc".
        username = "@" + username;
        String mailBody = "App Version : " + "1.0.0" + "\nOS Name : " +
                osName + "\nOS Version : " + osVersion + "\nDevice Brand : " + brand +
                "\nDevice Model : " + deviceModel + "\nDevice Resolution : " + resolution +
                "\nUser Name : " + username + "\nUser Id : " + userId;
        return mailBody;
    }

    public static void sendFeedback(Context context, String email,
                                    String username,
                                    String userId) {
        // Null username and userId become "". The body then shows "@" and an empty user id.
        if (username == null) {
            username = "";
        }
        if (userId == null) {
            userId = "";
        }

        // The mailto data together with ACTION_SENDTO limits the choices to apps that handle
        // email.
        String uri = "mailto:" + email;
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse(uri));
        emailIntent.putExtra("android.intent.extra.SUBJECT",
                context.getString(R.string
                        .app_name) + "_Android_GF_CoinNL_Rolling_1.0.0");
        emailIntent.putExtra("android.intent.extra.TEXT", buildReportBody(username, userId));
        // createChooser shows the picker each time instead of using a saved default app.
        context.startActivity(android.content.Intent.createChooser
                (emailIntent, "Choose Email Client"));

    }

}
