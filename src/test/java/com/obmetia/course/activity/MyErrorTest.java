/*
 * Records wrong answers through CourseApi, then checks that ErrorActivity groups them by book and
 * paper, with a count for each. It also checks that the practice link on a paper starts
 * ExerciseActivity in wrong-question mode, showing the learner's answer beside the right one.
 */
package com.obmetia.course.activity;

import static com.obmetia.course.Screens.tap;
import static com.obmetia.course.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.course.AppTest;
import com.obmetia.course.MyApplication;
import com.obmetia.course.R;

import app.api.CourseApi;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * My wrong questions by book and paper; a paper row opens the exercise on its wrong questions.
 */
public class MyErrorTest extends AppTest {

    @Test
    public void wrongQuestionsByBookAndPaper() throws Exception {
        consented();
        login("13800138000", "123456");
        // Before any wrong answer is recorded, wrong-question mode (type 2) reports that there are
        // none.
        ExerciseActivity none = Robolectric.buildActivity(ExerciseActivity.class, ExerciseTest.chapterPaper(1).putExtra("type", 2)).setup().get();
        waitUntil(() -> "暂无错题".equals(toast()));
        CourseApi api = MyApplication.serviceManager.getService(CourseApi.class);
        // Three wrong answers: two in the first book's paper and one in another book, which gives
        // the counts 2 and 1 shown below.
        api.answerQuestion("1", "1", "1", "1", "C", "").blockingFirst();
        api.answerQuestion("1", "1", "2", "1", "A,B", "").blockingFirst();
        api.answerQuestion("3", "6", "12", "3", "A", "").blockingFirst();
        ErrorActivity a = Robolectric.buildActivity(ErrorActivity.class).setup().get();
        waitUntil(() -> a.mRecyclerView.getChildCount() == 2);
        assertTrue(screenTexts(a).contains("建设工程经济\n1.1 利息计算\n错题数：2\n去练习\n初级会计实务\n1.1 会计要素\n错题数：1"));
        // Each book row holds its own list of paper rows.
        RecyclerView papers = a.mRecyclerView.getChildAt(0).findViewById(R.id.recyclerView);
        tap(papers.getChildAt(0).findViewById(R.id.into_tv));
        Intent redo = shadowOf(a).getNextStartedActivity();
        ExerciseActivity e = Robolectric.buildActivity(ExerciseActivity.class, redo).setup().get();
        // There is one page fragment per wrong question, so two for this paper.
        waitUntil(() -> e.fragments.size() == 2);
        assertEquals(2, e.examType);
        // The first question shows the answer C given above, against the correct A.
        assertTrue(screenTexts(e).contains("我的答案：\nC\n正确答案：\nA"));
    }
}
