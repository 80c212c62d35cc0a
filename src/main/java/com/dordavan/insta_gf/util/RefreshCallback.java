/*
 * Sets AppState.loggedIn from the result of the profile login started by
 * AccountManager.refreshUser: true on success, false on failure.
 */
package com.dordavan.insta_gf.util;

import com.dordavan.insta_gf.AppState;
import com.tornedex.getxapi.network.RequestHandle;
import com.tornedex.getxapi.network.ResponseCallback;
import com.tornedex.getxapi.models.GxError;
import com.tornedex.getxapi.models.response.LoginResponse;

final class RefreshCallback implements ResponseCallback<LoginResponse> {
    @Override
    public void onSuccess(LoginResponse object, RequestHandle handler) {
        AppState.loggedIn = true;
    }

    @Override
    public void onFailure(GxError error, RequestHandle handler) {
        AppState.loggedIn = false;
    }
}
