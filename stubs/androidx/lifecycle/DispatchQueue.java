package androidx.lifecycle;

import java.util.ArrayDeque;
import java.util.Queue;

/** Stand-in (see the README's Stand-ins list) for a library internal that MultiTaskRunnable reaches; only the members it calls. Runs queued runnables in order. */
public final class DispatchQueue {
    public final Queue<Runnable> d = new ArrayDeque<>();

    public void a() {
        Runnable next;
        while ((next = d.poll()) != null) {
            next.run();
        }
    }
}
