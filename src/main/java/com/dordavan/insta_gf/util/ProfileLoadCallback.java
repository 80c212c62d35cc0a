/*
 * Handles the reply to a user offer from ProfileUtils.submitUserRequest, the same way
 * MediaLoadCallback handles media offers. It keeps the BlockList it sent for the server-error
 * path.
 */
package com.dordavan.insta_gf.util;

import com.dordavan.insta_gf.AppState;
import com.tornedex.getxapi.network.RequestHandle;
import com.tornedex.getxapi.network.ResponseCallback;
import com.tornedex.getxapi.models.BlockList;
import com.tornedex.getxapi.models.GxError;
import com.tornedex.getxapi.models.Offer;
import com.tornedex.getxapi.models.response.OfferResponse;

final class ProfileLoadCallback implements ResponseCallback<OfferResponse> {

    final ProfileListener callback;
    final Offer request;
    final BlockList userParams;

    ProfileLoadCallback ( ProfileListener callback, Offer request, BlockList userParams){
        this.callback = callback;
        this.request = request;
        this.userParams = userParams;
    }

    @Override
    public void onSuccess(OfferResponse object, RequestHandle handler) {
        // The returned user replaces AppState.user before the listener hears the server's message.
        AppState.user = object.user;
        if ( callback != null ) {
            callback.onSuccess( object.meta.message );
        }
    }

    @Override
    public void onFailure(GxError error, RequestHandle handler) {
        // Error codes of 500 or more also pass the offer and payload to ignoreResponse, with null
        // purchase info.
        if ( error.code >= 500 ) {
            ProfileUtils.ignoreResponse(request, userParams, null);
        }

        if ( callback != null ) {
            callback.onError(error.message);
        }
    }
}
