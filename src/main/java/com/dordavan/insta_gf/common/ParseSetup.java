package com.dordavan.insta_gf.common;

import android.content.Context;

import com.parse.Parse;
import com.parse.ParseInstallation;

/**
 * Sets up Parse push. The server address comes from the "parse.server" setting.
 */
public class ParseSetup {

    /**
     * Parse can be initialised once per process; later calls do nothing.
     */
    private static boolean initialized;

    public static void initialize(Context context) {
        if (initialized) return;
        Parse.initialize(new Parse.Configuration.Builder(context)
                .applicationId("YOUR_PARSE_APP_ID")
                .server(System.getProperty("parse.server", "http://localhost:1337/parse/"))
                .build());
        initialized = true;
    }

    /**
     * The save runs in the background; without a reachable server it fails quietly.
     */
    public static void registerUserId(String userId) {
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        installation.put("userId", userId);
        installation.saveInBackground();
    }
}
