/*
 * Keeps one random id per install. The first getUserId call makes a UUID and saves it in the
 * getxapi_user preferences, and later calls read it back. Both methods are synchronized, so
 * concurrent callers get one id.
 */
package com.tornedex.getxapi.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * This install's user id, made on first use and kept in SharedPreferences.
 */
public class UserStore {

    private static UserStore instance;

    private final SharedPreferences preferences;

    private UserStore(Context context) {
        preferences = context.getSharedPreferences("getxapi_user", Context.MODE_PRIVATE);
    }

    public static synchronized UserStore getInstance(Context context) {
        if (instance == null) {
            instance = new UserStore(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized String getUserId() {
        String userId = preferences.getString("user_id", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            // apply writes to disk later, but the in-memory preferences hold the value at once, so
            // the next call reads the same id.
            preferences.edit().putString("user_id", userId).apply();
        }
        return userId;
    }
}
