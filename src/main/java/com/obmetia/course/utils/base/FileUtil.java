package com.obmetia.course.utils.base;

import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;

/**
 * File helpers: the folder saved pictures go to, deleting, and size labels.
 */
public class FileUtil {

    /**
     * The public pictures folder (created when missing), ending with a separator.
     */
    public static String getImageDir() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            // The result of mkdirs is not checked; the path is returned either way.
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles gives null for a plain file, so the recursion stops there and only delete
        // runs.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // Children go first, because File.delete removes only an empty folder.
        file.delete();
    }

    /**
     * A byte count as K, M or G with at most one decimal, e.g. 0 gives "0K" and 13107200 gives "12.5M".
     */
    public static String formatFileSize(long size) {
        // "0.#" drops a zero decimal: 1536 bytes give "1.5K" and 2048 give "2K".
        DecimalFormat format = new DecimalFormat("0.#");
        double kb = size / 1024.0;
        // Everything under 1 MiB is shown in K, e.g. 100 bytes give "0.1K".
        if (kb < 1024) {
            return format.format(kb) + "K";
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return format.format(mb) + "M";
        }
        // There is no unit past G: 2 TiB shows as "2048G".
        return format.format(mb / 1024.0) + "G";
    }
}
