package p;

import android.app.Activity;
import android.util.Log;

import com.adcolony.AdColony;
import com.fyber.Fyber;
import com.nativex.NativeX;
import com.supersonic.Supersonic;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

/**
 * Drives the offer-wall SDKs for one screen. The keys live in Config, so every screen's handler
 * uses what initConfig stored. Each call* method returns false when its network has nothing to show.
 */
public class OfferWallHandler {

    private static final String TAG = "OfferWallHandler";

    private final Activity activity;

    private OfferWallHandler(Activity activity) {
        this.activity = activity;
    }

    public static OfferWallHandler getInstance(Activity activity) {
        return new OfferWallHandler(activity);
    }

    /**
     * appId, unityKey and tapjoyId have no Config field and no user here.
     */
    public void initConfig(String appId, String tapjoyKey, String unityKey, String nativeXId, String adColonyId,
                           String supersonicId, String fyberId, String tapjoyId) {
        Config.tapjoySDKKey = tapjoyKey;
        Config.nativeXAppId = nativeXId;
        Config.Adcolony_APP_ID = adColonyId;
        Config.supersonicAppKey = supersonicId;
        Config.fyberAppId = fyberId;
    }

    public void initOfferWall(String userId, boolean debug, Runnable onReady) {
        Tapjoy.connect(activity.getApplicationContext(), Config.tapjoySDKKey);
        Tapjoy.setUserID(userId);
        Supersonic.init(activity, Config.supersonicAppKey, userId);
        Fyber.init(activity, Config.fyberAppId, userId);
        NativeX.init(activity, Config.nativeXAppId, userId);
        AdColony.init(activity, Config.Adcolony_APP_ID, userId);
        if (debug) Log.d(TAG, "offer walls set up for " + userId);
        if (onReady != null) onReady.run();
    }

    public boolean callSupersonic() {
        if (!Supersonic.isOfferwallAvailable()) return false;
        Supersonic.showOfferwall();
        return true;
    }

    public boolean callFyberOffer() {
        if (!Fyber.isOfferwallAvailable()) return false;
        Fyber.showOfferwall();
        return true;
    }

    /**
     * Returns false at once when Tapjoy is not connected. Otherwise the listener hears the answer
     * on the main thread and shows the content when it is ready.
     */
    public boolean callTapjoyShowOffers(TJPlacementListener listener) {
        if (!Tapjoy.isConnected()) return false;
        new TJPlacement(activity, Config.tapjoyPlacementName, listener).requestContent();
        return true;
    }

    public boolean callNativeXOffer() {
        if (!NativeX.isOfferwallAvailable()) return false;
        NativeX.showOfferwall();
        return true;
    }

    public boolean callAdColonyVideo() {
        if (!AdColony.isVideoAvailable()) return false;
        AdColony.showVideo();
        return true;
    }

    public void onStart() {
        Tapjoy.onActivityStart(activity);
    }

    public void onResume() {
        Supersonic.onResume(activity);
    }

    public void onPause() {
        Supersonic.onPause(activity);
    }

    public void onStop() {
        Tapjoy.onActivityStop(activity);
    }
}
