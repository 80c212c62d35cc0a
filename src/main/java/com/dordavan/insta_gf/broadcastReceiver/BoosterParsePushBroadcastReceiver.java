package com.dordavan.insta_gf.broadcastReceiver;

import android.content.Context;
import android.content.Intent;

import com.parse.ParsePushBroadcastReceiver;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Hands the JSON of every received push to each registered listener, in the order they
 * registered: the screen in view, the newest one still alive, comes last and its alert stands.
 */
public class BoosterParsePushBroadcastReceiver extends ParsePushBroadcastReceiver {

    private static final Set<PushListener> listeners = new LinkedHashSet<>();

    public static void addListener(PushListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(PushListener listener) {
        listeners.remove(listener);
    }

    @Override
    protected void onPushReceive(Context context, Intent intent) {
        String json = intent.getStringExtra(KEY_PUSH_DATA);
        for (PushListener listener : listeners) {
            listener.onPush(json);
        }
    }
}
