package datatransport;

/** Stand-in (GAPS.md section E) for a library internal that MultiTaskRunnable reaches; only the members it calls. */
public enum SendPriority {
    DEFAULT, HIGHEST
}
