package app.pay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers for the HTTP log text.
 */
public class HeaderUtil {

    private static final Pattern UNICODE_ESCAPE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    /**
     * Turns \\uXXXX escapes (as in JSON replies) into the characters they stand for.
     */
    public static String decodeUnicodeEscapes(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = UNICODE_ESCAPE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            char c = (char) Integer.parseInt(matcher.group(1), 16);
            // Quoted, because a decoded dollar sign or backslash would otherwise be read as
            // replacement syntax.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(c)));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }
}
