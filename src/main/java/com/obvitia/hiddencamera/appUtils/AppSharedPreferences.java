/*
 * Thin wrapper over one private SharedPreferences file that reads and writes the premium flag.
 */
package com.obvitia.hiddencamera.appUtils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings. Premium is set only after a paid purchase (PaymentActivity).
 */
public class AppSharedPreferences {
    private static final String PREFS_NAME = "hidden_camera_prefs";
    private static final String KEY_PREMIUM_USER = "premium_user";
    private final SharedPreferences preferences;

    private AppSharedPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static AppSharedPreferences getSharePreference(Context context) {
        // Each call makes a new wrapper, but all of them open the same named file and so see the
        // same values.
        return new AppSharedPreferences(context);
    }

    public boolean getPremiumUser() {
        // Returns false when the key was never written.
        return preferences.getBoolean(KEY_PREMIUM_USER, false);
    }

    public void setPremiumUser(boolean premium) {
        // apply updates the in-memory values at once and writes them to disk in the background.
        preferences.edit().putBoolean(KEY_PREMIUM_USER, premium).apply();
    }
}
