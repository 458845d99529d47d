/*
 * Switches MainActivity's four bottom tabs in turn and checks that only the chosen fragment is
 * visible. It also checks that each fragment loads its data the first time it shows, and saves a
 * screenshot of each tab. Native graphics mode is set so the screenshots are actually rendered.
 */
package com.obmetia.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obmetia.course.AppTest;
import com.obmetia.course.fragment.CourseFragment;
import com.obmetia.course.fragment.MineFragment;
import com.obmetia.course.fragment.QuestionFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The bottom tabs: each shows its page and loads its data the first time it shows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest extends AppTest {

    @Test
    public void theTabsSwitchAndLoadTheirDataOnFirstShow() throws Exception {
        consented();
        login("13800138000", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the start selects the home tab after 50 ms
        assertTrue(main.fragments.get(0).isVisible());
        CourseFragment course = (CourseFragment) main.fragments.get(1);
        QuestionFragment question = (QuestionFragment) main.fragments.get(2);
        MineFragment mine = (MineFragment) main.fragments.get(3);
        // Before their tabs are shown, neither the course nor the question fragment has loaded its
        // category.
        assertTrue(course.classifyBean == null && question.classifyBean == null);

        main.mCourseRb.performClick();
        waitUntil(() -> course.classifyBean != null);
        assertTrue(course.isVisible());
        assertFalse(main.fragments.get(0).isVisible());
        // Once loaded, the course tab shows the first category group's name.
        assertEquals("建筑工程", course.mTopClassifyTv.getText().toString());
        screenshot(main.getWindow().getDecorView(), "tab-course");

        main.mLibraryRb.performClick();
        waitUntil(() -> question.classifyBean != null);
        assertTrue(question.isVisible() && !course.isVisible());
        screenshot(main.getWindow().getDecorView(), "tab-question");

        main.mMeRb.performClick();
        // The Mine tab loads the logged-in user's nickname from the server.
        waitUntil(() -> mine.mNicknameTv.getText().toString().equals("学员小王"));
        assertTrue(mine.isVisible());
        screenshot(main.getWindow().getDecorView(), "tab-mine");

        main.mHomeRb.performClick();
        // Returning to the home tab hides the Mine fragment again.
        waitUntil(() -> main.fragments.get(0).isVisible());
        assertFalse(mine.isVisible());
    }
}
