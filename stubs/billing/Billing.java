package billing;

/**
 * Stand-in for the app store's billing service (see the README's Stand-ins list). It answers unpaid; only a
 * test's own call to setPaidForTest makes it answer paid.
 */
public final class Billing {
    private static boolean paid;

    /** Returns true when the product was bought and paid. */
    public static boolean purchase(String productId) {
        return paid;
    }

    public static void setPaidForTest(boolean paidForTest) {
        paid = paidForTest;
    }
}
