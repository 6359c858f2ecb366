package mediautil;

/** Stand-in (GAPS.md section E) for a library internal that MultiTaskRunnable reaches; only the members it calls. */
public final class StateObserver {
    private volatile int state;

    public interface Listener {
        void onStateChanged(int state);
    }

    public int currentState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
