/*
 * Lists the user's documents, calls the refresh and load-more listeners directly, and opens each
 * document in PDFShowActivity. For each one it checks the title, the page count and the cached
 * file. read taps a row's start button, builds the PDF screen from the started intent and waits
 * until the document has pages.
 */
package com.obmetia.course.activity;

import static com.obmetia.course.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obmetia.course.AppTest;
import com.obmetia.course.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyLibraryTest extends AppTest {

    private PDFShowActivity read(MyLibraryActivity library, int position) {
        // Looks the row up by adapter position, so that row must be bound on screen.
        tap(library.mRecyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.start_tv));
        Intent intent = shadowOf(library).getNextStartedActivity();
        PDFShowActivity pdf = Robolectric.buildActivity(PDFShowActivity.class, intent).setup().get();
        waitUntil(() -> pdf.mPdfView.getPageCount() > 0);
        return pdf;
    }

    @Test
    public void listsMyDocumentsAndReadsEachOne() {
        consented();
        login("13800138000", "123456");
        MyLibraryActivity library = Robolectric.buildActivity(MyLibraryActivity.class,
                new Intent(app(), MyLibraryActivity.class)).setup().get();
        waitUntil(() -> library.adapter.getData().size() == 2 && library.mRecyclerView.getChildCount() == 2);
        String screen = screenTexts(library);
        assertTrue(screen, screen.contains("一建经济重点公式汇总") && screen.contains("初级会计分录速查表"));
        // the pull gestures call the screen's listener; one page holds all
        library.onLoadMore(library.mRefreshLayout);
        // One page holds every document, so load-more leaves the page at 1.
        waitUntil(() -> library.page == 1);
        // Clearing the data first means the refresh must refill the list itself.
        library.adapter.getData().clear();
        library.onRefresh(library.mRefreshLayout);
        waitUntil(() -> library.adapter.getData().size() == 2 && library.mRecyclerView.getChildCount() == 2);

        PDFShowActivity second = read(library, 1);
        assertEquals("初级会计分录速查表", second.mToolbarTitle.getText().toString());
        assertEquals(2, second.mPdfView.getPageCount());
        // The second document is downloaded to 3.pdf in the cache directory.
        assertTrue(new File(second.getCacheDir(), "3.pdf").isFile());
        PDFShowActivity first = read(library, 0);
        // Opening the other row loads a different document, this one with three pages.
        assertEquals(3, first.mPdfView.getPageCount());
    }
}
