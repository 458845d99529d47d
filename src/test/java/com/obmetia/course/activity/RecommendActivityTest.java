/*
 * Opens RecommendActivity with a title extra that decides which list it loads, waits for a known
 * row count, then checks paging, refresh and row taps. The recommended list holds five courses on
 * one page; the package list holds four. Tapping a row opens the matching detail screen with that
 * row's id.
 */
package com.obmetia.course.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obmetia.course.AppTest;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The "more" lists of the home page: recommended courses and course packages, with refresh and load-more.
 */
public class RecommendActivityTest extends AppTest {

    /**
     * rows is the expected size of the first page and serves as the sign that loading has
     * finished.
     */
    private RecommendActivity open(String title, int rows) {
        consented();
        Intent intent = new Intent(app(), RecommendActivity.class).putExtra("title", title);
        RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class, intent).setup().get();
        waitUntil(() -> activity.adapter.getData().size() == rows);
        return activity;
    }

    @Test
    public void listsTheRecommendedCoursesWithRefreshAndLoadMore() {
        RecommendActivity activity = open("精品推荐", 5);
        assertEquals("精品推荐", activity.mToolbarTitle.getText().toString());
        assertEquals("一建·建设工程经济精讲班", activity.adapter.getData().get(0).getTitle());

        activity.onLoadMore(activity.mRefreshLayout);   // what a pull-up on the list calls
        // The page is raised before the request returns, so it reads 2 at once.
        assertEquals(2, activity.page);
        waitUntil(() -> activity.page == 1);            // page 2 is empty: the list stays, the page steps back
        assertEquals(5, activity.adapter.getData().size());

        List<?> shown = activity.adapter.getData();
        activity.onRefresh(activity.mRefreshLayout);    // what a pull-down calls
        // A refresh is expected to replace the list object, so a change of identity shows the
        // reload finished even though the count stays at 5.
        waitUntil(() -> activity.adapter.getData() != shown);
        assertEquals(5, activity.adapter.getData().size());

        activity.mRecyclerView.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        // The second row holds course 2.
        assertEquals(2, next.getIntExtra("id", 0));
    }

    @Test
    public void listsTheCoursePackagesAndOpensAPackage() {
        RecommendActivity activity = open("全部课程", 4);
        assertEquals("一建全科通关套餐", activity.adapter.getData().get(0).getTitle());
        activity.mRecyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComboDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("id", 0));
    }
}
