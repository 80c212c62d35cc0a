/*
 * Takes a settings response and saves its id generator to the GxStore tied to the login activity's
 * context. A null response saves nothing, and failures are ignored.
 */
package com.dordavan.insta_gf.Activity;

import com.tornedex.getxapi.GxStore;
import com.tornedex.getxapi.network.RequestHandle;
import com.tornedex.getxapi.network.ResponseCallback;
import com.tornedex.getxapi.models.GxError;
import com.tornedex.getxapi.models.IdGenerator;
import com.tornedex.getxapi.models.response.SettingsResponse;

class UserInfoCallback implements ResponseCallback<SettingsResponse> {

    final LoginActivity activity;

    UserInfoCallback (LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SettingsResponse object, RequestHandle handler) {
        // A null body is skipped, so any stored id generator stays as it was.
        if ( object != null ) {
            IdGenerator idGenerator = object.idGenerator;
            GxStore.getInstance(activity.activity).saveIdGenerator(idGenerator);
        }
    }

    /**
     * Failures leave both the store and the screen unchanged.
     */
    @Override
    public void onFailure(GxError error, RequestHandle handler) {

    }
}
