/*
 * Checks the bought-course list through its main states. It is empty before any purchase and shows
 * two rows after two coin purchases and a refresh. Load-more leaves it unchanged when the next
 * page is empty, and tapping a row opens the course detail page.
 */
package com.obmetia.course.activity;

import static com.obmetia.course.activity.CourseDetailTest.buyWithCoins;
import static com.obmetia.course.activity.CourseDetailTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obmetia.course.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * My courses: the bought courses, refresh and load-more, a row opens the course.
 */
public class MyCourseTest extends AppTest {

    @Test
    public void listsBoughtCoursesRefreshesLoadsMoreAndOpensOne() {
        consented();
        login("13800138000", "123456");
        MyCourseActivity a = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        // With nothing bought, the list shows its empty text.
        waitUntil(() -> screenTexts(a).contains("暂无课程"));

        buyWithCoins(new Intent(app(), PayOrderActivity.class).putExtra("type", 1).putExtra("id", 2).putExtra("pirce", "118.00"));
        buyWithCoins(new Intent(app(), PayOrderActivity.class).putExtra("type", 2).putExtra("id", 6).putExtra("pirce", "168.00"));
        // Refreshing reloads the list, which now holds both purchases.
        a.mRefreshLayout.autoRefresh();
        waitUntil(() -> a.adapter.getData().size() == 2);
        String list = texts(layout(a.mRecyclerView));
        assertTrue(list, list.startsWith("中级财务管理强化班\n中级会计\n"));
        assertTrue(list, list.contains("二建·施工管理基础班\n二级建造师\n"));

        a.mRefreshLayout.autoLoadMore();                         // page 2 is empty: the list stays, the page goes back
        // Lets the load-more and its delayed work run before waiting for loading to end.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitUntil(() -> !a.mRefreshLayout.isLoading());
        assertEquals(2, a.adapter.getData().size());
        // The empty page 2 sets the page counter back to 1, so the next load-more asks for page 2
        // again.
        assertEquals(1, a.page);

        layout(a.mRecyclerView).getChildAt(1).performClick();
        Intent course = shadowOf(a).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        // The second row opens course 3, an id that matches neither purchase's id extra.
        assertEquals(3, course.getIntExtra("id", 0));
    }
}
