/*
 * Process-wide singleton that keeps one boolean, ISRate, in the private preferences file Rate,
 * reached through the application context. The first getInstance in a process writes false, so
 * isRate reads false until setRate(true) runs again in that process.
 */
package com.dordavan.insta_gf.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class AppSettings {
        private static AppSettings instance;

        private SharedPreferences preferences;
        private Context appContext;

        private AppSettings(Context context) {
            appContext = context.getApplicationContext();
            preferences = this.getPreferences();
            preferences.edit().putBoolean("ISRate", false).apply();
        }

        public static AppSettings getInstance(Context context) {
            if (instance == null)
                instance = new AppSettings(context);
            return instance;
        }

        public void setRate(boolean rate) {
            preferences.edit().putBoolean("ISRate", rate).apply();
            Log.d("aaa","setRate");
        }
        public boolean isRate(){
            return preferences.getBoolean("ISRate",false);

        }

        private SharedPreferences getPreferences() {
            return appContext.getSharedPreferences("Rate", Context.MODE_PRIVATE);
        }
    }
