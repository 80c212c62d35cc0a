/*
 * Completes the one-time device login from AccountManager.initDeviceId. It sets
 * AppState.deviceInitialized from the outcome and saves the HAS_INIT preference only on success.
 */
package com.dordavan.insta_gf.util;

import android.content.SharedPreferences;

import com.dordavan.insta_gf.AppState;
import com.tornedex.getxapi.network.RequestHandle;
import com.tornedex.getxapi.network.ResponseCallback;
import com.tornedex.getxapi.models.GxError;
import com.tornedex.getxapi.models.response.LoginResponse;

final class DeviceInitCallback implements ResponseCallback<LoginResponse> {

    final SharedPreferences preferences;

    DeviceInitCallback(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void onSuccess(LoginResponse object, RequestHandle handler) {
        AppState.deviceInitialized = true;
        // Writing HAS_INIT stops initDeviceId from sending the login again. apply saves it in the
        // background.
        preferences.edit().putBoolean("HAS_INIT", true).apply();
    }

    @Override
    public void onFailure(GxError error, RequestHandle handler) {
        // No flag is written on failure, so the login runs again on the next initDeviceId call.
        AppState.deviceInitialized = false;
    }
}
