// Stand-in for an obfuscated vendor SDK's switch, as the app calls it: b_2.b(enabled). It does nothing.
package com.d.a;

public class b_2 {

    public static void b(boolean enabled) {
    }
}
