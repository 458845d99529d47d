/*
 * Drives the notes screen end to end: each test logs in, creates notes through the course API so
 * the server holds known data, then builds NotesActivity and reads what its lists show. The first
 * test covers the course-notes tab, the folding of a long note on tap, and the question notes on
 * the second tab. The second checks folding at a short first line. The third stops the server and
 * checks that a failed load-more leaves the page counter where it was. Waits poll the screen text
 * because the lists fill asynchronously.
 */
package com.obmetia.course.activity;

import static com.obmetia.course.Screens.toast;
import static com.obmetia.course.activity.CourseDetailTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obmetia.course.AppTest;
import com.obmetia.course.MyApplication;
import com.obmetia.course.R;
import com.obmetia.course.fragment.NotesChildFragment;

import app.api.CourseApi;
import app.widget.TabPagerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * My notes: course notes and question notes; a long note expands and collapses.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)                 // measures the note's lines for real
public class NotesTest extends AppTest {

    /**
     * Long enough that the real text measurement of the native graphics mode wraps it past the
     * folded height, so the row starts folded; the expanded text checked below is this string
     * verbatim.
     */
    static final String LONG = "单利只对本金计息，复利对本金和以前各期的利息都计息；"
            + "工程经济分析中一般采用复利计算，考试时注意区分名义利率和有效利率，并会用公式换算。";

    @Test
    public void listsCourseAndQuestionNotesAndExpandsALongOne() {
        consented();
        login("13800138000", "123456");
        CourseApi api = MyApplication.serviceManager.getService(CourseApi.class);
        // Both notes are created before the activity is built, so its first load already contains
        // them; blockingFirst makes each call finish before the next step runs.
        api.addNote("1", "1", "1001", LONG).blockingFirst();
        api.addbookNote("1", "1", "先算利息再算本利和").blockingFirst();

        NotesActivity a = Robolectric.buildActivity(NotesActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.tab_viewpager);
        // The fold marker appearing means the first page has loaded and the long note has been
        // measured.
        waitUntil(() -> screenTexts(a).contains("更多"));
        RecyclerView courseNotes = layout(pager.getChildAt(0).findViewById(R.id.swipe_target));
        TextView note = courseNotes.getChildAt(0).findViewById(R.id.childContent_tv);
        assertTrue(texts(courseNotes), texts(courseNotes).startsWith("一建·建设工程经济精讲班\n1.1 利息与利率\n笔记：单利只对本金计息"));
        assertTrue(note.getText().toString().endsWith("...更多"));
        note.performClick();
        // Expanded, the row shows the whole note after its label, then two spaces and the collapse
        // marker; a second tap folds it again.
        assertEquals("笔记：" + LONG + "  收起", note.getText().toString());
        note.performClick();
        assertTrue(note.getText().toString().endsWith("...更多"));

        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Selecting the tab posts work to the main looper; idling it lets the second page start
        // its load before the polling begins.
        ShadowLooper.idleMainLooper();
        waitUntil(() -> screenTexts(a).contains("笔记：先算利息再算本利和"));
        assertTrue(screenTexts(a).contains("1.1 利息与利率"));
    }

    @Test
    public void aNoteWhoseFirstLineIsShortFoldsAfterThatLine() {
        consented();
        login("13800138000", "123456");
        // The newline makes the first line one character long, so the fold comes right after it
        // rather than at a width limit.
        MyApplication.serviceManager.getService(CourseApi.class).addNote("1", "1", "1001", "短\n" + LONG).blockingFirst();
        NotesActivity a = Robolectric.buildActivity(NotesActivity.class).setup().get();
        waitUntil(() -> screenTexts(a).contains("更多"));
        assertTrue(screenTexts(a), screenTexts(a).contains("笔记：短...更多"));
    }

    @Test
    public void aFailedLoadOfMoreCourseNotesAsksForTheSamePageAgain() {
        consented();
        login("13800138000", "123456");
        MyApplication.serviceManager.getService(CourseApi.class).addNote("1", "1", "1001", "先算利息").blockingFirst();
        NotesActivity a = Robolectric.buildActivity(NotesActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.tab_viewpager);
        NotesChildFragment courseNotes = (NotesChildFragment) ((TabPagerAdapter) pager.getAdapter()).getItem(0);
        waitUntil(() -> screenTexts(a).contains("笔记：先算利息"));
        // With the server gone the next request fails; page still being 1 afterwards shows the
        // counter is not left advanced.
        server.stop();
        courseNotes.onLoadMore(courseNotes.mRefreshLayout);    // what a pull-up calls
        waitUntil(() -> "请求失败，请稍后重试".equals(toast()));
        assertEquals(1, courseNotes.page);
    }
}
