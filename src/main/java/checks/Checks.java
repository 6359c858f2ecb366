package checks;

public final class Checks {
    public static void requireNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
