package androidx.camera.core.processing;

import android.view.Surface;

import java.util.HashMap;
import java.util.Map;

/** Stand-in (see the README's Stand-ins list) for a library internal that MultiTaskRunnable reaches; only the members it calls. Draws nothing: it keeps the output surfaces it is given. */
public class OpenGlRenderer {
    public static final Object t = new Object();
    public final Map<Surface, Object> b = new HashMap<>();

    /** Checks that the renderer is ready on this thread (it always is here). */
    public void d(boolean expectInitialized) {
    }

    /** Sets up drawing; there is nothing to set up here. */
    public void c() {
    }
}
