package app.pay;

import android.text.Html;

/**
 * String checks used across the app.
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        // Whitespace counts as content here; use isBlank to treat "  " as empty.
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * True for null, "" and text made only of whitespace.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * The text of an HTML fragment without its tags; null gives "".
     */
    public static String toPlainText(String html) {
        if (html == null) {
            return "";
        }
        // Entities are decoded and surrounding whitespace is trimmed, e.g. "<p> a &amp; b </p>"
        // gives "a & b".
        return Html.fromHtml(html).toString().trim();
    }
}
