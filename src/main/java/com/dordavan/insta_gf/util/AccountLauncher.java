package com.dordavan.insta_gf.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.tornedex.getxapi.GxStore;
import com.tornedex.getxapi.util.PackageChecker;
import com.tornedex.getxapi.models.TaskInfo;

import java.util.ArrayList;

/**
 * Works with the first task stored in GxStore.
 */
public class AccountLauncher {

    /**
     * Returns null when no tasks are stored or the list is empty.
     */
    public static TaskInfo getFirstAccount(Context context) {
        ArrayList<TaskInfo> accountList = GxStore.getInstance(context)
                .getTasks();

        if ( accountList != null && ! accountList.isEmpty() ) {
            return accountList.get(0);
        } else {
            return null;
        }
    }

    /**
     * Does nothing when no tasks are stored.
     */
    public static void launchFirstApp(Context context) {
        ArrayList<TaskInfo> accounts = GxStore.getInstance(context).getTasks
                ();

        if ( accounts != null && ! accounts.isEmpty() ) {
            TaskInfo task = accounts.get(0);

            // An installed app is opened directly. Otherwise task.url is opened in a viewer.
            if ( PackageChecker.isAppInstalled( context, task.packageName )
                    ) {
                PackageManager manager =
                        context.getPackageManager();
                Intent i = manager.getLaunchIntentForPackage( task
                        .packageName );
                // Required when the context is not an Activity.
                i.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                context.startActivity( i );
            } else {
                context.startActivity( new Intent( Intent.ACTION_VIEW, Uri
                        .parse( task.url ) ) );
            }
        }

    }
}
