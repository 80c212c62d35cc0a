/*
 * Reads the task list from GxStore and acts on its first entry. It opens that task's app if it is
 * installed, and otherwise opens the task's url.
 */
package com.dordavan.insta_gf.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.tornedex.getxapi.GxStore;
import com.tornedex.getxapi.util.PackageChecker;
import com.tornedex.getxapi.models.TaskInfo;

import java.util.ArrayList;

public class AccountLauncher {

    /**
     * Returns the first stored task, or null when the list is null or empty.
     */
    public static TaskInfo getFirstTask(Context context) {
        ArrayList<TaskInfo> tasks = GxStore.getInstance(context)
                .getTasks();

        if ( tasks != null && ! tasks.isEmpty() ) {
            return tasks.get(0);
        } else {
            return null;
        }
    }

    /**
     * Does nothing when no tasks are stored.
     */
    public static void launchFirstApp(Context context) {
        ArrayList<TaskInfo> tasks = GxStore.getInstance(context).getTasks
                ();

        if ( tasks != null && ! tasks.isEmpty() ) {
            TaskInfo task = tasks.get(0);

            if ( PackageChecker.isAppInstalled( context, task.packageName )
                    ) {
                PackageManager manager =
                        context.getPackageManager();
                Intent intent = manager.getLaunchIntentForPackage( task
                        .packageName );
                // FLAG_ACTIVITY_NEW_TASK lets the launch work when the context passed in is not an
                // activity.
                intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                context.startActivity( intent );
            } else {
                // When the package is not installed, the task url is opened with ACTION_VIEW.
                context.startActivity( new Intent( Intent.ACTION_VIEW, Uri
                        .parse( task.url ) ) );
            }
        }

    }
}
