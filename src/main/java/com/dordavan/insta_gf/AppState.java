/*
 * Holds static state shared across screens for the whole process: the profile module, the current
 * user, the offer list, the screen size, the login and device flags, and a cached user id.
 */
package com.dordavan.insta_gf;

import android.content.Context;
import android.text.TextUtils;

import com.tornedex.getxapi.models.GxUser;
import com.tornedex.getxapi.models.TaskInfo;
import com.tornedex.getxapi.store.UserStore;
import com.tornedex.instagramprofile.module.ProfileModule;

import java.util.ArrayList;

public class AppState {

    public static ProfileModule profileModule;


    public static GxUser user = new GxUser();

    public static ArrayList<TaskInfo> offerList;
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static boolean loggedIn = false;
    public static boolean deviceInitialized = false;

    private static String userId;

    /**
     * Asks UserStore again whenever the cached id is null or empty, so an empty stored id is
     * looked up on every call.
     */
    public static String getUserId(Context context) {
        if (TextUtils.isEmpty(userId)) {
            userId = UserStore.getInstance(context).getUserId();
        }
        return userId;
    }

}
