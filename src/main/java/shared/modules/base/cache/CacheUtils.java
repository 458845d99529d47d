/*
 * Measures and empties the app's internal and external cache folders, and clears stored
 * preferences. clearAppData empties the caches first, then opens each preference file under
 * shared_prefs by its name and removes every key that is not in the keep list. Sizes come from a
 * recursive walk whose byte total FileUtil turns into a K, M or G label.
 */
package shared.modules.base.cache;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

import com.obmetia.course.utils.base.FileUtil;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * The app's cache size, clearing the cache, and clearing the user's data.
 */
public class CacheUtils {

    /**
     * Size of the internal and external cache folders, e.g. "12.5M".
     */
    public static String getCacheSize(Context context) {
        return FileUtil.formatFileSize(sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir()));
    }

    public static void clearCache(Context context) {
        clearFolder(context.getCacheDir());
        // getExternalCacheDir can return null when external storage is unavailable, and
        // clearFolder then does nothing.
        clearFolder(context.getExternalCacheDir());
    }

    /**
     * Clears the cache and every stored preference except the keys given.
     */
    public static void clearAppData(Context context, String[] keepKeys) {
        clearCache(context);
        List<String> keep = Arrays.asList(keepKeys);
        File[] files = new File(ContextCompat.getDataDir(context), "shared_prefs").listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (!name.endsWith(".xml")) {
                continue;
            }
            // Strips the ".xml" suffix, e.g. "user.xml" opens the preferences named "user".
            SharedPreferences prefs = context.getSharedPreferences(name.substring(0, name.length() - 4), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            for (String key : prefs.getAll().keySet()) {
                if (!keep.contains(key)) {
                    editor.remove(key);
                }
            }
            // commit writes synchronously, so the removals are on disk when this method returns.
            editor.commit();
        }
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            // A plain file, for which listFiles gives null, counts its length; a folder is the sum
            // over its children, and an empty folder counts 0.
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    private static void clearFolder(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                FileUtil.deleteFile(child);
            }
        }
    }
}
