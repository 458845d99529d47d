// Stand-in for android-pdf-viewer's PDFView (com.github.barteksc.pdfviewer). The served fork needs native libraries
// that cannot load here, and a renderer is not rebuilt: this view accepts the file and counts its pages, and draws
// nothing of them.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    /** A page object of the document; "/Type /Pages" (the page tree) does not match. */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private boolean bestQuality;
    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void useBestQuality(boolean bestQuality) {
        this.bestQuality = bestQuality;
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Pages of the loaded document; 0 before a load, or when the file is no readable PDF. */
    public int getPageCount() {
        return pageCount;
    }

    private void load(File file) {
        pageCount = 0;
        try {
            // ISO-8859-1 keeps every byte as one char, so the object keywords are found in binary files.
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
            if (!text.startsWith("%PDF-")) {
                return;
            }
            Matcher m = PAGE.matcher(text);
            while (m.find()) {
                pageCount++;
            }
        } catch (IOException e) {
            pageCount = 0;
        }
        invalidate();
    }

    public class Configurator {
        private final File file;

        Configurator(File file) {
            this.file = file;
        }

        public void load() {
            // The page count is read from the file's text at once, where the library opens the
            // document with pdfium on a background task and renders it.
            PDFView.this.load(file);
        }
    }
}
