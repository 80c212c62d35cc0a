// Stand-in for an obfuscated analytics SDK's starter, as the app calls it: new e().a(logEnabled).a(context, apiKey).
// It sends nothing.
package com.b.a;

import android.content.Context;

public class e {

    public e a(boolean logEnabled) {
        return this;
    }

    public void a(Context context, String apiKey) {
    }
}
