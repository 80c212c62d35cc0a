/*
 * Keeps app IDs, zone and placement names and a secret key as public static String fields that
 * other code reads directly; since none is final, any code can reassign them at runtime.
 */
package p;

public class Config {

    public static String supersonicAppKey = "YOUR_SUPERSONIC_APP_KEY";
    public static String Adcolony_APP_ID = "YOUR_ADCOLONY_APP_ID";

    public static String Adcolony_ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";

    public static String fyberAppId = "YOUR_FYBER_APP_ID";

    public static String fyberSecretKey = "YOUR_FYBER_SECRET_KEY";

    public static String tapjoySDKKey = "YOUR_TAPJOY_SDK_KEY";

    public static String tapjoyPlacementName = "offerwall_unit";

    public static String nativeXAppId = "YOUR_NATIVEX_APP_ID";
}
