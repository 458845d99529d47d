package app.helpers;

import android.content.Context;

/**
 * Reads and writes string values in the app's SharedPreferences, by file name and key.
 */
public class PrefsStore {

    /**
     * The stored value, or "" when the key has none.
     */
    public static String getString(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * A null value removes the key, after which getString gives "".
     */
    public static void putString(Context context, String file, String key, String value) {
        // commit() writes synchronously and returns only once the value is stored.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
