/*
 * Handles the reply to a media offer from ProfileUtils.submitMediaRequest. It keeps the offer and
 * its payload so a server error can pass them back to ProfileUtils.
 */
package com.dordavan.insta_gf.util;

import com.tornedex.getxapi.network.RequestHandle;
import com.tornedex.getxapi.network.ResponseCallback;
import com.tornedex.getxapi.models.GxError;
import com.tornedex.getxapi.models.MediaRequest;
import com.tornedex.getxapi.models.Offer;
import com.tornedex.getxapi.models.response.OfferResponse;
import com.dordavan.insta_gf.AppState;

final class MediaLoadCallback implements ResponseCallback<OfferResponse> {

    final ProfileListener callback;
    final Offer request;
    final MediaRequest mediaParams;

    MediaLoadCallback ( ProfileListener callback, Offer request,
                        MediaRequest mediaParams){
        this.callback = callback;
        this.request = request;
        this.mediaParams = mediaParams;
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
        // Only codes of 500 or more go to ignoreResponse. A 404, for example, goes only to the
        // listener.
        if ( error.code >= 500 ) {
            ProfileUtils.ignoreResponse(request, mediaParams, null);
        }

        if ( callback != null ) {
            callback.onError( error.message );
        }
    }
}
