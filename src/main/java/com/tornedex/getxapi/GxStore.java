package com.tornedex.getxapi;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.tornedex.getxapi.models.IdGenerator;
import com.tornedex.getxapi.models.TaskInfo;

import java.util.ArrayList;

/**
 * Keeps the last settings reply in SharedPreferences. Each read parses a fresh copy, so callers
 * may change what they get.
 */
public class GxStore {

    private static GxStore instance;

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private GxStore(Context context) {
        preferences = context.getSharedPreferences("getxapi", Context.MODE_PRIVATE);
    }

    public static synchronized GxStore getInstance(Context context) {
        if (instance == null) {
            instance = new GxStore(context.getApplicationContext());
        }
        return instance;
    }

    public void saveIdGenerator(IdGenerator idGenerator) {
        preferences.edit().putString("id_generator", gson.toJson(idGenerator)).apply();
    }

    /**
     * Null until settings were saved.
     */
    public IdGenerator getIdGenerator() {
        return gson.fromJson(preferences.getString("id_generator", null), IdGenerator.class);
    }

    /**
     * The ad tasks of the saved settings; null when none were saved.
     */
    public ArrayList<TaskInfo> getTasks() {
        IdGenerator idGenerator = getIdGenerator();
        return idGenerator != null ? idGenerator.tasks : null;
    }
}
