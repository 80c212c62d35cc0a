/*
 * Passes the result of a completed task to a StatusListener, which may be null, with the error
 * message on failure.
 */
package com.dordavan.insta_gf.util;

import com.tornedex.getxapi.network.RequestHandle;
import com.tornedex.getxapi.network.ResponseCallback;
import com.tornedex.getxapi.models.GxError;
import com.tornedex.getxapi.models.response.GxEmptyResponse;

/**
 * The empty success body is dropped, and only the fact of success is passed on.
 */
final class ProgressCallback implements ResponseCallback<GxEmptyResponse> {

    final StatusListener callback;

    ProgressCallback (StatusListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(GxEmptyResponse object, RequestHandle handler) {
        if ( callback != null ) callback.onSuccess();
    }

    @Override
    public void onFailure(GxError error, RequestHandle handler) {
        if ( callback != null ) callback.onFailure(error.message);
    }
}
