package androidx.fragment.app.strictmode;

/** Stand-in (see the README's Stand-ins list) for a library internal that MultiTaskRunnable reaches; only the members it calls. */
public class Violation extends RuntimeException {
    public Violation(String message) {
        super(message);
    }
}
