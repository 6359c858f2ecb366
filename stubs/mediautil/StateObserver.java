package mediautil;

/** Stand-in (GAPS.md section E) for a library internal that MultiTaskRunnable reaches; only the members it calls. */
public final class StateObserver {
    private final int state = 0;

    public interface Listener {
        void onStateChanged(int state);
    }

    public int currentState() {
        return state;
    }
}
