/*
 * Runs the profile lookup started by the username form. It shows the loading view on start and
 * hides it on both outcomes. Success stores the fetched profile in shared app state and opens the
 * confirm screen. Error shows the message in a short snackbar.
 */
package com.dordavan.insta_gf.Activity;

import android.content.ComponentName;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.dordavan.insta_gf.AppState;
import com.tornedex.instagramprofile.fetch.ProfileCallback;
import com.tornedex.instagramprofile.module.ProfileModule;

class ProfileFetchCallback implements ProfileCallback {

    final UsernameSubmitListener listener;

    ProfileFetchCallback (UsernameSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        listener.activity.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(ProfileModule module) {
        listener.activity.loadingView.setVisibility(View.GONE);
        // The profile is stored before ConfirmActivity starts, so the new screen and the account
        // helpers can read AppState.profileModule.
        AppState.profileModule = module;

        ComponentName componentName = new ComponentName(listener.activity, ConfirmActivity.class );
        Intent intent = new Intent() ;
        intent.setComponent(componentName);
        listener.activity.startActivity(intent);
    }

    @Override
    public void onError(String msg) {
        listener.activity.loadingView.setVisibility(View.GONE);
        listener.activity.showSnackbar(msg, Snackbar.LENGTH_SHORT);
    }
}
