// Stand-in for a vendor SDK's on/off setting, switched on by LoginActivity. It does nothing.
package com.vendor.sdk;

public class SdkSettings {

    public static void setEnabled(boolean enabled) {
    }
}
