/*
 * Reads premium status from the app's shared preferences each time it is asked.
 */
package utils;

import android.content.Context;

import com.obvitia.hiddencamera.appUtils.AppSharedPreferences;

/**
 * Premium status as the screens ask for it; a premium user sees no ads.
 */
public class AdsUtils {
    private final AppSharedPreferences preferences;

    private AdsUtils(Context context) {
        preferences = AppSharedPreferences.getSharePreference(context);
    }

    public static AdsUtils getInstance(Context context) {
        // Builds a new instance on every call.
        return new AdsUtils(context);
    }

    public boolean isPremium() {
        return preferences.getPremiumUser();
    }

    public boolean isAdFree() {
        // Gives the same answer as isPremium.
        return isPremium();
    }
}
