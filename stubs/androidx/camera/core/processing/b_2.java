package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;

/** Stand-in (see the README's Stand-ins list) for a library internal that MultiTaskRunnable reaches; only the members it calls. Forgets the output's surface when the output closes. */
public final class b_2 implements Runnable {
    private final DefaultSurfaceProcessor processor;
    private final SurfaceOutput output;

    public b_2(DefaultSurfaceProcessor processor, SurfaceOutput output) {
        this.processor = processor;
        this.output = output;
    }

    @Override
    public void run() {
        processor.b.b.remove(processor.j.remove(output));
    }
}
