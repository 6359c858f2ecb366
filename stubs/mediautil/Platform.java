package mediautil;

import android.os.Build;

/** Stand-in (GAPS.md section E) for a library internal that MultiTaskRunnable reaches; only the members it calls. */
public final class Platform {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
