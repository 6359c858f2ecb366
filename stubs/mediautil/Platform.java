package mediautil;

import android.os.Build;

/** Stand-in (see the README's Stand-ins list) for a library internal that MultiTaskRunnable reaches; only the members it calls. */
public final class Platform {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
