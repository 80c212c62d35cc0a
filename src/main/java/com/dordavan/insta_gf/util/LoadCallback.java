/*
 * Stores a fetched task list in AppState.offerList, where AccountManager.loadTasksIfMissing checks
 * it. It then tells the optional listener whether loading worked.
 */
package com.dordavan.insta_gf.util;

import com.dordavan.insta_gf.AppState;
import com.tornedex.getxapi.network.RequestHandle;
import com.tornedex.getxapi.network.ResponseCallback;
import com.tornedex.getxapi.models.GxError;
import com.tornedex.getxapi.models.response.GxTaskResponse;

final class LoadCallback implements ResponseCallback<GxTaskResponse> {

    final LoadListener callback;

    LoadCallback (LoadListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(GxTaskResponse object, RequestHandle handler) {
        // A null task list leaves offerList null, so loadTasksIfMissing will fetch again.
        AppState.offerList = object.gxTasks;
        // A null listener is allowed and is skipped.
        if ( callback != null ) callback.onLoaded();
    }

    @Override
    public void onFailure(GxError error, RequestHandle handler) {
        // On failure offerList keeps its old value, and the listener gets only the error message.
        if ( callback != null ) callback.onError(error.message);
    }
}
