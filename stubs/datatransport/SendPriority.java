package datatransport;

/** Stand-in (see the README's Stand-ins list) for a library internal that MultiTaskRunnable reaches; only the members it calls. */
public enum SendPriority {
    DEFAULT, HIGHEST
}
