package androidx.room;

/** Stand-in (GAPS.md section E) for a library internal that MultiTaskRunnable reaches; only the members it calls. */
public final class QueryInterceptorDatabase {
    public interface QueryCallback {
        void a();
    }

    public final QueryCallback d;

    public QueryInterceptorDatabase(QueryCallback callback) {
        this.d = callback;
    }
}
