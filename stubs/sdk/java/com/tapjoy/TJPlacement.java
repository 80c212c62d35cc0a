// Stand-in for the Tapjoy SDK's offer-wall placement. It shows no ads: a test sets contentAvailable
// and reads shownCount.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TJPlacement {

    /** Whether a request finds an offer wall to show; nothing by default. */
    public static boolean contentAvailable;
    /** How many times an offer wall was shown. */
    public static int shownCount;

    private final TJPlacementListener listener;

    public TJPlacement(Context context, String placementName, TJPlacementListener listener) {
        this.listener = listener;
    }

    public boolean isContentAvailable() {
        return contentAvailable;
    }

    /** Answers on the main thread: a failure when not connected, else success then, with content, ready. */
    public void requestContent() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!Tapjoy.isConnected()) {
                listener.onRequestFailure(this, new TJError(0, "not connected"));
                return;
            }
            listener.onRequestSuccess(this);
            if (contentAvailable) listener.onContentReady(this);
        });
    }

    public void showContent() {
        shownCount++;
        listener.onContentShow(this);
    }
}
