/*
 * Wraps the system check for the permission to draw over other apps.
 */
package utils;

import android.content.Context;
import android.provider.Settings;

public final class OverlayPermissions {
    /**
     * True when the user has let the app draw over other apps.
     */
    public static boolean hasPermission(Context context) {
        // Settings.canDrawOverlays exists from API level 23.
        return Settings.canDrawOverlays(context);
    }
}
