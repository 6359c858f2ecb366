package androidx.camera.core;

import android.view.Surface;

import java.util.concurrent.Executor;

/** Stand-in (see the README's Stand-ins list) for a library internal that MultiTaskRunnable reaches; only the members it calls. */
public interface SurfaceOutput {
    /** Returns the surface to draw into; onClose runs on executor when the output closes. */
    Surface d0(Executor executor, Runnable onClose);
}
