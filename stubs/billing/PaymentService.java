// Stand-in for the payment services (WeChat Pay, Alipay), which are billing and are not rebuilt. Every payment answers
// unpaid. The one exception is for tests only: a test's own call to payNextForTest() makes the next payment (one, then
// it is unpaid again) answer paid, and, as a payment provider does, notifies the merchant's server of it at the
// notify_url the pay data names, signed so that the server can check the notice came from here. No setting, start
// option or date enables it.
package billing;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class PaymentService {
    private static final byte[] KEY = new byte[32];
    private static boolean nextPaidForTest;

    static {
        new SecureRandom().nextBytes(KEY);
    }

    private PaymentService() {
    }

    /**
     * Pays the order described by payData through the given channel ("wechat" or "alipay"); returns whether it was
     * paid.
     */
    public static synchronized boolean pay(String channel, String payData) {
        boolean paid = nextPaidForTest;
        nextPaidForTest = false;
        if (paid) {
            notifyMerchant(channel, payData);
        }
        return paid;
    }

    /** For tests only: the next payment answers paid. */
    public static synchronized void payNextForTest() {
        nextPaidForTest = true;
    }

    /** For the merchant's server: whether a payment notice with this signature came from here. */
    public static boolean verify(String payData, String sign) {
        return sign(payData).equals(sign);
    }

    /** Posts channel, pay_data and sign to the notify_url in the pay data (from its own thread, as a server would). */
    private static void notifyMerchant(String channel, String payData) {
        Matcher url = Pattern.compile("notify_url\"?[=:]\"?([^&\"]+)").matcher(String.valueOf(payData));
        if (!url.find()) {
            return;
        }
        String notifyUrl = url.group(1);
        Thread thread = new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(notifyUrl).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                String body = "channel=" + channel + "&pay_data=" + URLEncoder.encode(payData, "UTF-8")
                        + "&sign=" + sign(payData);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                connection.getResponseCode();
                connection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
