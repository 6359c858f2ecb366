package mediautil;

/** Stand-in (see the README's Stand-ins list) for a library internal that MultiTaskRunnable reaches; only the members it calls. */
public final class StateObserver {
    private final int state = 0;

    public interface Listener {
        void onStateChanged(int state);
    }

    public int currentState() {
        return state;
    }
}
