package com.tornedex.getxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tornedex.getxapi.util.PackageChecker;

/**
 * Opens an offer's link and tells, once, when the offer's app has been installed.
 */
public class OfferLauncher {

    private final Context context;
    private String packageName;

    private OfferLauncher(Context context) {
        this.context = context;
    }

    public static OfferLauncher create(Activity activity) {
        return new OfferLauncher(activity.getApplicationContext());
    }

    public void launch(Activity activity, String link, String packageName) {
        this.packageName = packageName;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /**
     * True on the first call after the launched offer's package is installed, then false until
     * the next launch.
     */
    public boolean isCompleted() {
        if (packageName != null && PackageChecker.isAppInstalled(context, packageName)) {
            packageName = null;
            return true;
        }
        return false;
    }
}
