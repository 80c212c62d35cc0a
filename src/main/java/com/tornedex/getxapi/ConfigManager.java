/*
 * A process-wide singleton that answers questions from the settings saved in GxStore. Each method
 * reads the store again, so its answer follows the latest saved settings. When no settings are
 * saved, it returns null, false or an empty InitConfig instead of failing.
 */
package com.tornedex.getxapi;

import android.content.Context;

import com.tornedex.getxapi.models.IdGenerator;
import com.tornedex.getxapi.models.InitConfig;
import com.tornedex.getxapi.models.TaskInfo;

/**
 * Reads the saved settings.
 */
public class ConfigManager {

    private static ConfigManager instance;

    private final GxStore store;

    private ConfigManager(Context context) {
        store = GxStore.getInstance(context);
    }

    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            // Only the application context goes on, so the singleton does not keep an activity
            // alive.
            instance = new ConfigManager(context.getApplicationContext());
        }
        return instance;
    }

    public IdGenerator getConfig() {
        return store.getIdGenerator();
    }

    /**
     * The rating task, or null.
     */
    public TaskInfo getTaskInfo() {
        IdGenerator config = getConfig();
        return config != null ? config.rateTask : null;
    }

    public boolean isBlocked(String userId) {
        IdGenerator config = getConfig();
        // False when no settings or no blocked list are saved, so before the first settings reply
        // no user id counts as blocked.
        return config != null && config.blockedIds != null && config.blockedIds.contains(userId);
    }

    /**
     * The saved offer-wall keys; empty keys before the first settings reply.
     */
    public InitConfig getInitConfig() {
        IdGenerator config = getConfig();
        return config != null && config.initConfig != null ? config.initConfig : new InitConfig();
    }
}
