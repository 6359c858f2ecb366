package logging;

/** Stand-in (GAPS.md section E) for a library internal that MultiTaskRunnable reaches; only the members it calls. */
public final class LogTags {
    public static String tag(String name) {
        return "TRuntime." + name;
    }
}
