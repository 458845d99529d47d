/*
 * Carries a finished DownloadCallback's activity and file to the main looper, where run displays
 * that file through PDFShowActivity.showPdf.
 */
package com.obmetia.course.activity;

public class ShowPdfRunnable implements Runnable {
    public final DownloadCallback callback;

    public ShowPdfRunnable(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        PDFShowActivity.showPdf(callback.activity, callback.file);
    }
}
