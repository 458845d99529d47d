package com.obmetia.course.activity;

import android.os.Handler;
import android.os.Looper;

import j.b0;
import j.e_2;
import j.f_2;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;

/**
 * Download callback that saves the response body to the given cache file, then hands the file back
 * to the activity.
 */
public class DownloadCallback implements f_2 {
    public final PDFShowActivity activity;
    public final File file;

    public DownloadCallback(PDFShowActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void a(e_2 call, IOException e) {
    }

    // Saves the response body to the file, then shows it on the main thread
    @Override
    public void a(e_2 call, b0 response) throws IOException {
        BufferedSink sink = null;
        try {
            // The file is created before writing, so an error during writing leaves a partial file
            // that loadPdf will later find and treat as cached.
            if (!file.exists()) file.createNewFile();
            sink = Okio.buffer(Okio.sink(file));
            sink.writeAll(response.a().i());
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
        } finally {
            if (sink != null) sink.close();
        }
    }
}
