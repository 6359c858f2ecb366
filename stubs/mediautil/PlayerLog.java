package mediautil;

import android.util.Log;

/** Stand-in (see the README's Stand-ins list) for a library internal that MultiTaskRunnable reaches; only the members it calls. */
public final class PlayerLog {
    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
