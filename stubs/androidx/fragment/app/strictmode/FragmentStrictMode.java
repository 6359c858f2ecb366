package androidx.fragment.app.strictmode;

/** Stand-in (see the README's Stand-ins list) for a library internal that MultiTaskRunnable reaches; only the members it calls. */
public final class FragmentStrictMode {
    public interface OnViolationListener {
        void a();
    }

    public static final class Policy {
        public final OnViolationListener b;

        public Policy(OnViolationListener listener) {
            this.b = listener;
        }
    }
}
