/*
 * Sends account data to GxApiClient. The device login builds a user brief from the stored user id.
 * The profile refresh builds its brief from AppState.profileModule, so that refresh and the other
 * requests need a fetched profile first. Results come back through the callback classes, which set
 * flags in AppState or notify the caller's listener.
 */
package com.dordavan.insta_gf.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dordavan.insta_gf.AppState;
import com.tornedex.getxapi.GxApiClient;
import com.tornedex.getxapi.models.BlockList;
import com.tornedex.getxapi.models.GxUserBrief;
import com.tornedex.getxapi.models.Reward;
import com.tornedex.getxapi.models.TaskInfo;
import com.tornedex.instagramprofile.module.User;

public class AccountManager {

    /**
     * The HAS_INIT flag is written only by DeviceInitCallback on success, so a failed login runs
     * again on the next call.
     */
    public static void initDeviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                "INIT_DEVICE_ID", Context.MODE_PRIVATE );

        if ( ! preferences.contains("HAS_INIT") ){
            // The placeholder brief has zero counts, empty strings, and the device user id as both
            // userId and id.
            GxUserBrief userBrief = new GxUserBrief();
            userBrief.active = false;
            userBrief.followerCount = 0;
            userBrief.followingCount = 0;
            userBrief.fullName = "";
            userBrief.userId = AppState.getUserId(context);
            userBrief.username = "";
            userBrief.mediaCount = 0;
            userBrief.profilePicUrl = "";
            userBrief.id = AppState.getUserId(context);

            // The flag is cleared before the request and set again only when the login succeeds.
            AppState.deviceInitialized = false;
            GxApiClient.getInstance(context).login(AppState.getUserId
                    (context), "", userBrief, new DeviceInitCallback(preferences));
        }
    }

    public static void refreshUser(Context context) {
        // Requires AppState.profileModule to be set already; ProfileFetchCallback stores it after
        // a lookup succeeds.
        User user = AppState.profileModule.getUser();

        GxUserBrief userBrief = new GxUserBrief();
        userBrief.active = false;
        userBrief.followerCount = user.followedBy.count;
        userBrief.followingCount = user.follows.count;
        userBrief.fullName = user.fullName;
        userBrief.userId = AppState.getUserId(context);
        userBrief.username = user.username;
        userBrief.mediaCount = user.media.count;
        userBrief.profilePicUrl = user.profilePicUrl;
        userBrief.id = user.id;

        // The flag stays false until RefreshCallback sees the login succeed.
        AppState.loggedIn = false;
        GxApiClient.getInstance(context).login(AppState.getUserId
                (context), "", userBrief, new RefreshCallback() );
    }

    /**
     * Sends the task with the current user's details and reports the result to the listener
     * through ProgressCallback.
     */
    public static void completeTask(Context context, TaskInfo taskInfo, StatusListener callback) {
        GxApiClient.getInstance(context).completeTask(taskInfo,
                buildRequestParams(), new ProgressCallback(callback) );
    }

    /**
     * Copies the current profile into a BlockList. The profile picture url fills all four image
     * fields, and the follower count becomes a string, so 1500 becomes "1500".
     */
    public static Reward buildRequestParams() {
        BlockList blockList = new BlockList();
        User user = AppState.profileModule.getUser();
        blockList.userId = user.id;
        blockList.username = user.username;
        blockList.fullName = user.fullName;
        blockList.profilePicUrl = user.profilePicUrl;
        blockList.thumbnailUrl = user.profilePicUrl;
        blockList.lowResolutionUrl = user.profilePicUrl;
        blockList.standardResolutionUrl = user.profilePicUrl;
        blockList.followerCount = String.valueOf(user.followedBy.count);

        return blockList;
    }

    /**
     * Returns true only when a fetch was started because offerList was null or empty. On false the
     * listener is never called.
     */
    public static boolean loadTasksIfMissing(Context context, LoadListener callback){
        if ( AppState.offerList == null || AppState.offerList.isEmpty() ) {
            GxApiClient.getInstance(context).fetchTasks(AppState.getUserId
                    (context), new LoadCallback(callback) );

            return true;
        }

        return false;
    }

    /**
     * Results go through UserInfoLoadCallback, which updates AppState.user.
     */
    public static void loadUserInfo(Context context, LoadListener callback) {
        GxApiClient.getInstance(context).fetchUserInfo(AppState.getUserId
                (context), new UserInfoLoadCallback(callback) );

    }

}
