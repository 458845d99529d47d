// Stand-in for android-pdf-viewer's Constants (com.github.barteksc.pdfviewer.util): settings shared by every PDFView.
package com.github.barteksc.pdfviewer.util;

public class Constants {

    public static class Cache {
        /** Number of rendered page parts kept in memory. */
        public static int CACHE_SIZE = 120;
    }
}
