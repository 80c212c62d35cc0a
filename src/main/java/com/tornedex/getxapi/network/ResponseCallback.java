package com.tornedex.getxapi.network;

import com.tornedex.getxapi.models.GxError;

/**
 * Called on the main thread with the reply, or with the refusal or network failure.
 */
public interface ResponseCallback<T> {

    void onSuccess(T object, RequestHandle handler);

    void onFailure(GxError error, RequestHandle handler);
}
