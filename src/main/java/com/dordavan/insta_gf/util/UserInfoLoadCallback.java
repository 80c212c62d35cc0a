/*
 * Stores fetched account info in AppState.user and tells the listener. Failures are not reported
 * to the listener.
 */
package com.dordavan.insta_gf.util;

import com.dordavan.insta_gf.AppState;
import com.tornedex.getxapi.network.RequestHandle;
import com.tornedex.getxapi.network.ResponseCallback;
import com.tornedex.getxapi.models.GxError;
import com.tornedex.getxapi.models.GxUser;
import com.tornedex.getxapi.models.response.UserInfoResponse;

final class UserInfoLoadCallback implements ResponseCallback<UserInfoResponse> {

    final LoadListener callback;

    UserInfoLoadCallback(LoadListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(UserInfoResponse object, RequestHandle handler) {

        // A reply without a user keeps the current AppState.user.
        if ( object.user != null ) {
            AppState.user = object.user;
        }
        if ( callback != null ) callback.onLoaded();
    }

    @Override
    public void onFailure(GxError error, RequestHandle handler) {
        // After a failure AppState.user is never null; an empty GxUser fills it when nothing was
        // loaded. The listener is not called on failure.
        if ( AppState.user == null ) {
            AppState.user = new GxUser();
        }
    }
}
