package inject;

/** Stand-in (GAPS.md section E) for a library internal that MultiTaskRunnable reaches; only the members it calls. */
public interface ValueProvider {
    Object get();
}
