package app.pay;

import android.content.Context;
import android.webkit.WebView;

import com.obmetia.course.common.base.SampleCoverVideo;

import java.util.regex.Pattern;

/**
 * App-wide text, WebView and player helpers.
 */
public class AppUtils {

    /**
     * Mainland mobile numbers: 11 digits starting with 1.
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("^1\\d{10}$");

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * Gives back a value the app stored in its preferences (they are stored as plain text, see
     * BaseActivity); null gives "".
     */
    public static String decode(String stored) {
        return nullToEmpty(stored);
    }

    public static boolean isPhoneNumber(String phone) {
        // Spaces around the number are trimmed first. Anything else, such as dashes or a leading
        // +86, fails the match.
        return phone != null && PHONE_NUMBER.matcher(phone.trim()).matches();
    }

    /**
     * Shows an HTML fragment in the WebView; null shows an empty page.
     */
    public static void loadHtmlContent(WebView webView, String html) {
        // A null base URL loads the page as about:blank, so relative links and images in the
        // fragment do not resolve.
        webView.loadDataWithBaseURL(null, nullToEmpty(html), "text/html", "utf-8", null);
    }

    /**
     * Sizes the player's start button (width and height in pixels).
     */
    public static void setStartButtonSize(int width, int height, Context context, SampleCoverVideo player) {
        player.setStartButtonSize(width, height);
    }
}
