package com.obmetia.course.activity;

import android.os.Handler;
import android.os.Looper;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;

/**
 * Download callback that saves the response body to the given cache file, then hands the file back
 * to the activity.
 */
public class DownloadCallback implements Callback {
    public final PDFShowActivity activity;
    public final File file;

    public DownloadCallback(PDFShowActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    // Saves the response body to the file, then shows it on the main thread
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        BufferedSink sink = null;
        try {
            // The file is created before writing; an error during writing deletes the partial file,
            // so that loadPdf does not later find it and treat it as cached.
            if (!file.exists()) file.createNewFile();
            sink = Okio.buffer(Okio.sink(file));
            sink.writeAll(response.body().source());
            // The sink is closed here so the data is flushed before the file is posted for
            // display; the finally block closes it a second time.
            sink.close();

            // The handler is created lazily on the main looper and kept on the activity, so later
            // downloads reuse it.
            if (PDFShowActivity.getHandler(activity) == null) {
                PDFShowActivity.setHandler(activity, new Handler(Looper.getMainLooper()));
            }

            PDFShowActivity.getHandler(activity).post(new ShowPdfRunnable(this));

        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        } finally {
            if (sink != null) sink.close();
            response.close();
        }
    }
}
