package androidx.room;

/** Stand-in (see the README's Stand-ins list) for a library internal that MultiTaskRunnable reaches; only the members it calls. */
public final class QueryInterceptorDatabase {
    public interface QueryCallback {
        void a();
    }

    public final QueryCallback d;

    public QueryInterceptorDatabase(QueryCallback callback) {
        this.d = callback;
    }
}
