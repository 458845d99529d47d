// Stand-in for the payment services (WeChat Pay, Alipay), which are billing and are not rebuilt. Every payment answers
// unpaid. The one exception is for tests only: a test's own call to payNextForTest() makes the next payment (one, then
// it is unpaid again) answer paid. No setting, start option or date enables it.
package billing;

public final class PaymentService {
    private static boolean nextPaidForTest;

    private PaymentService() {
    }

    /**
     * Pays the order described by payData through the given channel ("wechat" or "alipay"); returns whether it was
     * paid.
     */
    public static synchronized boolean pay(String channel, String payData) {
        boolean paid = nextPaidForTest;
        nextPaidForTest = false;
        return paid;
    }

    /** For tests only: the next payment answers paid. */
    public static synchronized void payNextForTest() {
        nextPaidForTest = true;
    }
}
