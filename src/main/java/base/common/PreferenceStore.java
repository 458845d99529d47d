/*
 * Keeps request headers as string entries of one private SharedPreferences file opened in the
 * constructor; every write uses commit, so it is saved before the call returns.
 */
package base.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Request headers kept in a preferences file of their own.
 */
public class PreferenceStore {

    private final SharedPreferences prefs;

    public PreferenceStore(Context context, String file) {
        this.prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // Each stored entry becomes a header, and String.valueOf turns its value into text; the
        // returned map is new, so editing it leaves the file unchanged.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            headers.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return headers;
    }

    public void putHeader(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public void putHeaders(Map<String, String> map) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.commit();
    }

    public String getHeader(String key) {
        // A missing header gives null, not "".
        return prefs.getString(key, null);
    }

    public void clearHeaders() {
        prefs.edit().clear().commit();
    }
}
