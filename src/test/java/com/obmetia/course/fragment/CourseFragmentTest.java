/*
 * Walks the course tab of MainActivity through its three ways of choosing a sub-category and
 * checks the course list each one loads: the sub-category strip, the top-category popup, and the
 * full grid in SecondClassifyActivity, whose result is handed back to MainActivity. Each
 * sub-category's list is a CourseListFragment held by pager position in course.fragments and
 * reached through page(). The steps share one screen and run in order, each choice replacing what
 * the one before it showed; the last part pulls page 1 up and down to check load-more and refresh.
 */
package com.obmetia.course.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.obmetia.course.AppTest;
import com.obmetia.course.R;
import com.obmetia.course.activity.CourseDetailActivity;
import com.obmetia.course.activity.MainActivity;
import com.obmetia.course.activity.SecondClassifyActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * The course tab: top category popup, sub-category strip and full grid, the course list of each sub-category.
 */
public class CourseFragmentTest extends AppTest {

    @Test
    public void choosesCategoriesAndListsTheirCourses() {
        consented();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs 100 ms of posted main-looper work before the course radio button is clicked.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        main.mCourseRb.performClick();
        CourseFragment course = (CourseFragment) main.fragments.get(1);
        // The category tree and the first sub-category's courses load separately, so both are
        // waited for before anything is asserted.
        waitUntil(() -> course.classifyBean != null);
        waitUntil(() -> page(course, 0).adapter.getData().size() == 2);
        assertEquals("建筑工程", course.mTopClassifyTv.getText().toString());
        assertEquals("一级建造师\n二级建造师\n", texts(course.mRecyclerView));
        // The second course row must start CourseDetailActivity with "id" 2; a missing extra would
        // read 0.
        page(course, 0).mRecyclerView.getChildAt(1).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("id", 0));

        // the strip: the second sub-category loads its own list
        course.mRecyclerView.getChildAt(1).performClick();
        waitUntil(() -> page(course, 1).adapter.getData().size() == 1);
        assertEquals(1, course.mTabViewpager.getCurrentItem());
        assertEquals("二建·施工管理基础班", page(course, 1).adapter.getData().get(0).getTitle());

        // the top category popup: 财会金融
        course.mTopClassifyLl.performClick();
        // The popup is kept in a local so that isShowing can still be checked after the row tap
        // dismisses it.
        PopupWindow popup = course.classifyPopup;
        assertTrue(popup.isShowing());
        waitUntil(() -> course.classifyPopup.recyclerView.getChildCount() == 3);
        assertEquals("建筑工程\n财会金融\n取消\n", texts(course.classifyPopup.recyclerView));
        // Child 1 of the three popup rows (two categories and a cancel row) is 财会金融.
        course.classifyPopup.recyclerView.getChildAt(1).performClick();
        assertTrue(!popup.isShowing());
        waitUntil(() -> page(course, 0).adapter.getData().size() == 2);
        assertEquals("财会金融", course.mTopClassifyTv.getText().toString());
        assertEquals("初级会计\n中级会计\n", texts(course.mRecyclerView));
        assertEquals("初级会计实务零基础班", page(course, 0).adapter.getData().get(0).getTitle());

        // the full grid: 中级会计, back to the tab
        course.mSelectIv.performClick();
        Intent grid = shadowOf(main).getNextStartedActivity();
        assertEquals(2, grid.getIntExtra("parentId", 0));
        SecondClassifyActivity second = Robolectric.buildActivity(SecondClassifyActivity.class, grid).setup().get();
        waitUntil(() -> second.adapter.getData().size() == 2);
        second.mRecyclerView.getChildAt(1).findViewById(R.id.classify_cb).performClick();
        assertTrue(second.isFinishing());
        // Robolectric does not deliver the result by itself, so the test passes
        // SecondClassifyActivity's result code and intent to MainActivity as the answer to the
        // grid intent.
        shadowOf(main).receiveResult(grid, shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
        waitUntil(() -> page(course, 1).adapter.getData().size() == 1);
        assertEquals(1, course.mTabViewpager.getCurrentItem());
        assertEquals("中级财务管理强化班", page(course, 1).adapter.getData().get(0).getTitle());

        // refresh and load-more of a page (once the tab's second load of page 1 is in too)
        CourseListFragment list = page(course, 1);
        // Waits for the pending second load of page 1, as the heading says, so that it cannot
        // overwrite what the pulls below produce.
        settle();
        list.onLoadMore(list.mRefreshLayout);    // what a pull-up calls: page 2 is empty, the page steps back
        // pageNumber returning to 1 shows that the empty page 2 was handled; the size check shows
        // that nothing was added or cleared.
        waitUntil(() -> list.pageNumber == 1);
        assertEquals(1, list.adapter.getData().size());
        // Refresh is detected by identity: the adapter receives a new list object whose contents
        // are the same single course, so the wait compares references.
        Object shown = list.adapter.getData();
        list.onRefresh(list.mRefreshLayout);
        waitUntil(() -> list.adapter.getData() != shown);
        assertEquals(1, list.adapter.getData().size());
    }

    /**
     * Casts without a check: a page of another type throws ClassCastException.
     */
    private static CourseListFragment page(CourseFragment course, int index) {
        return (CourseListFragment) course.fragments.get(index);
    }
}
