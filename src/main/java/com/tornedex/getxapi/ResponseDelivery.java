/*
 * Holds one finished request's outcome until the main thread runs it. PostRequest builds it after
 * the call and posts it through the client's handler, and run hands the request's own handle to
 * whichever callback method applies.
 */
package com.tornedex.getxapi;

import com.tornedex.getxapi.models.GxError;
import com.tornedex.getxapi.network.RequestHandle;
import com.tornedex.getxapi.network.ResponseCallback;

/**
 * Runs on the main thread: onSuccess when there is no error, else onFailure.
 */
final class ResponseDelivery<T> implements Runnable {

    final ResponseCallback<T> callback;
    final RequestHandle handle;
    final T response;
    final GxError error;

    ResponseDelivery(ResponseCallback<T> callback, RequestHandle handle, T response, GxError error) {
        this.callback = callback;
        this.handle = handle;
        this.response = response;
        this.error = error;
    }

    @Override
    public void run() {
        if (error == null) {
            callback.onSuccess(response, handle);
        } else {
            callback.onFailure(error, handle);
        }
    }
}
