package com.dordavan.insta_gf.broadcastReceiver;

/**
 * Receives the JSON data of each Parse push.
 */
public interface PushListener {
    void onPush(String json);
}
