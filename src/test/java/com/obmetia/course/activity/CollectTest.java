/*
 * Checks the collected-questions screen end to end. For a logged-in user with nothing collected,
 * it shows its empty text. After a question is collected through the course API, a fresh screen
 * lists it as one row. That row's look button starts an exercise screen for that single question,
 * which shows the question's place in its own paper and a collected label.
 */
package com.obmetia.course.activity;

import static com.obmetia.course.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obmetia.course.AppTest;
import com.obmetia.course.MyApplication;
import com.obmetia.course.R;

import app.api.CourseApi;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * My collected questions; a row opens that single question.
 */
public class CollectTest extends AppTest {

    @Test
    public void myCollectionsOpenTheQuestion() throws Exception {
        consented();
        login("13800138000", "123456");
        // Built before anything is collected, so the empty text proves the list starts empty for
        // this user.
        CollectActivity empty = Robolectric.buildActivity(CollectActivity.class).setup().get();
        waitUntil(() -> screenTexts(empty).contains("暂无"));

        // Collects directly through the API service. blockingFirst waits for the call's first
        // result, so the next screen's first load already includes it.
        MyApplication.serviceManager.getService(CourseApi.class).book_doCollect("1", "1", "2").blockingFirst();
        // A new activity is needed because the empty one has already loaded its list.
        CollectActivity a = Robolectric.buildActivity(CollectActivity.class).setup().get();
        waitUntil(() -> a.mRecyclerView.getChildCount() == 1);
        assertTrue(screenTexts(a).contains("关于利率高低的影响因素，说法正确的有（ ）。\n查看"));
        tap(a.mRecyclerView.getChildAt(0).findViewById(R.id.look_tv));
        Intent single = shadowOf(a).getNextStartedActivity();
        // The started Intent is replayed into a real ExerciseActivity, so its extras decide which
        // question loads.
        ExerciseActivity e = Robolectric.buildActivity(ExerciseActivity.class, single).setup().get();
        waitUntil(() -> e.fragments.size() == 1);
        // the question's place in its paper, on the page and in the bar
        assertTrue(screenTexts(e).contains("多选题\n2/3\n2.关于利率高低的影响因素"));
        assertEquals("2/3", e.mCountTv.getText().toString());
        assertEquals("已收藏", e.mCollectTv.getText().toString());
    }
}
