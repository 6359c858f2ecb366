package androidx.camera.core.processing;

import android.view.Surface;

import androidx.camera.core.SurfaceOutput;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** Stand-in (see the README's Stand-ins list) for a library internal that MultiTaskRunnable reaches; only the members it calls. */
public class DefaultSurfaceProcessor {
    public final Executor d;
    public final OpenGlRenderer b = new OpenGlRenderer();
    public final Map<SurfaceOutput, Surface> j = new HashMap<>();

    public DefaultSurfaceProcessor(Executor executor) {
        this.d = executor;
    }
}
