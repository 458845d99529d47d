/*
 * Checks the home page that HomeDetailFragment builds in MainActivity's first tab for the category
 * stored in preferences. start() records consent and writes the category JSON under
 * "system"/"classifyList" before the activity is built, so that the page asks for that category.
 * The tests cover the data shown and where each entry leads, the countdown's pending tick being
 * removed when the activity is destroyed, and the message shown for a category the server does not
 * know. Native graphics mode lets screenshot() capture real pixels.
 */
package com.obmetia.course.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.obmetia.course.AppTest;
import com.obmetia.course.R;
import com.obmetia.course.activity.ComboDetailActivity;
import com.obmetia.course.activity.CourseDetailActivity;
import com.obmetia.course.activity.MainActivity;
import com.obmetia.course.activity.MyCourseActivity;
import com.obmetia.course.activity.MyQuestionActivity;
import com.obmetia.course.activity.OrderActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.helpers.PrefsStore;

/**
 * The home page of the chosen category (base/homePage): banner, countdown, shortcuts, recommended courses, packages.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeDetailFragmentTest extends AppTest {

    /**
     * The category list must be written before buildActivity; the 100 ms idle then lets posted
     * start-up work run.
     */
    private MainActivity start(String categories) {
        consented();
        PrefsStore.putString(app(), "system", "classifyList", categories);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return main;
    }

    @Test
    public void showsTheHomePageOfTheCategoryAndOpensItsEntries() throws Exception {
        MainActivity main = start("[{\"id\":11,\"name\":\"一级建造师\",\"parent_id\":1}]");
        HomeDetailFragment detail = ((HomeFragment) main.fragments.get(0)).detailFragment;
        waitUntil(() -> detail.homeData != null);
        assertEquals(2, detail.banner.getRealCount());
        // The day count depends on today's date, so only the shape of the countdown text is
        // matched.
        String countDown = ((TextView) detail.countDownSwitcher.getCurrentView().findViewById(R.id.textview)).getText().toString();
        assertTrue(countDown, countDown.matches("距离一级建造师考试还有\\d+天"));
        assertEquals("一建·建设工程经济精讲班", detail.recommendAdapter.getData().get(0).getTitle());
        assertEquals(2, detail.recommendAdapter.getData().size());
        assertEquals("一建全科通关套餐", detail.homeAdapter.getData().get(0).getTitle());
        screenshot(main.getWindow().getDecorView(), "tab-home");

        detail.recommendRecyclerView.getChildAt(1).performClick();
        assertStarted(main, CourseDetailActivity.class, 2);
        // Rows are laid out only when in view, so the list is scrolled and the test waits for more
        // than one child; the last child then opens combo 1.
        detail.mRecyclerView.scrollToPosition(1);
        waitUntil(() -> detail.mRecyclerView.getChildCount() > 1);
        detail.mRecyclerView.getChildAt(detail.mRecyclerView.getChildCount() - 1).performClick();
        assertStarted(main, ComboDetailActivity.class, 1);

        // Refresh is detected by a new list object, so the reference is kept and compared, not the
        // contents.
        List<?> shown = detail.homeAdapter.getData();
        detail.onRefresh(detail.mRefreshLayout); // what a pull on the refresh layout calls
        waitUntil(() -> detail.homeAdapter.getData() != shown);
        assertEquals("一建全科通关套餐", detail.homeAdapter.getData().get(0).getTitle());

        // Shortcut 0 switches tabs rather than starting an activity, so its slot is null and the
        // loop starts at 1: orders, my courses, my questions.
        Class<?>[] shortcuts = {null, OrderActivity.class, MyCourseActivity.class, MyQuestionActivity.class};
        for (int i = 1; i < 4; i++) {
            detail.iconRecyclerView.getChildAt(i).performClick();
            assertEquals(shortcuts[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Shortcut 0 must show the course tab's fragment and check its radio button.
        detail.iconRecyclerView.getChildAt(0).performClick();
        waitUntil(() -> main.fragments.get(1).isVisible());
        assertTrue(main.mCourseRb.isChecked());

    }

    @Test
    public void theCountdownTickEndsWithThePage() {
        consented();
        PrefsStore.putString(app(), "system", "classifyList", "[{\"id\":11,\"name\":\"一级建造师\",\"parent_id\":1}]");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        HomeDetailFragment detail = ((HomeFragment) main.get().fragments.get(0)).detailFragment;
        // After one second of looper time the timer has its next tick queued as message 1.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(detail.countDownTimer.hasMessages(1));
        // Going through pause, stop and destroy must clear message 1 from the timer's queue.
        main.pause().stop().destroy();
        assertFalse(detail.countDownTimer.hasMessages(1));
    }

    @Test
    public void aCategoryTheServerNoLongerHasShowsItsMessage() {
        // Category 99 is answered with an error message: homeData stays null and the package list
        // stays empty.
        MainActivity main = start("[{\"id\":99,\"name\":\"旧分类\",\"parent_id\":9}]");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // texts() puts each text on its own line, hence the trailing newline.
        assertEquals("分类不存在\n", texts(ShadowToast.getLatestToast().getView()));
        HomeDetailFragment detail = ((HomeFragment) main.fragments.get(0)).detailFragment;
        assertNull(detail.homeData);
        assertEquals(0, detail.homeAdapter.getData().size());
    }

    /**
     * Consumes the next started intent; a missing "id" extra reads 0, which never matches the 1 or
     * 2 passed in.
     */
    private static void assertStarted(MainActivity main, Class<?> screen, int id) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getIntExtra("id", 0));
    }
}
