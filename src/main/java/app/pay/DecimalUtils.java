package app.pay;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money amounts as text with two decimals.
 */
public class DecimalUtils {

    /**
     * "12.5" gives "12.50"; null, blank or non-numeric text gives "0.00".
     */
    public static String formatDecimal(String value) {
        try {
            // Rounds half up, so "2.345" gives "2.35" and "2.344" gives "2.34".
            return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return "0.00";
        }
    }
}
