package executors;

/** Stand-in (see the README's Stand-ins list) for a library internal that MultiTaskRunnable reaches; only the members it calls. Holds the outcome that a forwarded task sets. */
public final class DelegatingFuture {
    public Object value;
    public Throwable exception;

    public void set(Object value) {
        this.value = value;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public interface ResultCallback {
    }

    public static final class ForwardingCallback implements ResultCallback {
        public final DelegatingFuture outer;

        public ForwardingCallback(DelegatingFuture outer) {
            this.outer = outer;
        }
    }
}
