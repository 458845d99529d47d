/*
 * Seeds learning history directly through CourseApi: a logged video, a bought item, a chapter
 * exercise answer and a mock paper answer. It then opens the progress screen and checks both tabs.
 * Course rows start the course page with its id. Question rows start ExerciseActivity for chapter
 * exercises or PaperHomeActivity for papers, with ids taken from the seeded answers.
 */
package com.obmetia.course.activity;

import static com.obmetia.course.activity.CourseDetailTest.buyWithCoins;
import static com.obmetia.course.activity.CourseDetailTest.layout;
import static com.obmetia.course.activity.CourseDetailTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.course.AppTest;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.PaperBean;
import com.obmetia.course.fragment.CourseProgressFragment;
import com.obmetia.course.fragment.QuestionProgressFragment;

import app.api.CourseApi;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Learning progress: course rows open the course, question rows open the exercise or the paper page.
 */
public class LearnProgressTest extends AppTest {

    @Test
    public void listsCourseAndQuestionProgressAndOpensThem() {
        consented();
        login("13800138000", "123456");
        // Calls the API service directly and blocks on each reply, so the data exists before the
        // screen loads.
        CourseApi api = MyApplication.serviceManager.getService(CourseApi.class);
        api.courseLog("1", "1", "1001", "90").blockingFirst();                   // watched a trial video
        buyWithCoins(new Intent(app(), PayOrderActivity.class).putExtra("type", 3).putExtra("id", 2).putExtra("pirce", "48.00"));
        api.answerQuestion("2", "4", "9", "2", "A", "5").blockingFirst();    // a chapter exercise (type 1)
        api.answerQuestion("2", "5", "11", "2", "A,B", "5").blockingFirst(); // a mock paper (type 2)

        LearnProgressActivity a = Robolectric.buildActivity(LearnProgressActivity.class).setup().get();
        CourseProgressFragment courses = (CourseProgressFragment) a.fragments.get(0);
        // list is set once the course progress reply has arrived.
        waitUntil(() -> courses.list != null);
        RecyclerView rows = layout(courses.mRecyclerView);
        assertTrue(texts(rows), texts(rows).startsWith("一建·建设工程经济精讲班\n"));
        rows.getChildAt(0).performClick();
        // The first course row opens course id 1, the course whose video was logged above.
        assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("id", 0));

        // The tabs sit in the activity's own RecyclerView, and child 1 switches to the question
        // fragment.
        tap(layout(a.mRecyclerView).getChildAt(1));              // the question-bank tab
        QuestionProgressFragment questions = (QuestionProgressFragment) a.fragments.get(1);
        waitUntil(() -> questions.adapter.getData().size() == 2);
        rows = layout(questions.mRecyclerView);
        // The mock paper is listed before the chapter exercise.
        assertTrue(texts(rows), texts(rows).startsWith("施工管理模拟卷（一）\n1/1\n"));
        assertTrue(texts(rows), texts(rows).contains("1.1 项目管理目标\n1/2\n"));

        rows.getChildAt(1).performClick();
        Intent exercise = shadowOf(a).getNextStartedActivity();
        assertEquals(ExerciseActivity.class.getName(), exercise.getComponent().getClassName());
        // These extras trace back to the chapter answer above: paper 4, question 9 and package 2
        // are its second, third and first arguments.
        assertEquals(4, exercise.getIntExtra("paperId", 0));
        assertEquals(9, exercise.getIntExtra("lastQuestionId", 0));
        assertEquals(2, exercise.getIntExtra("packageId", 0));

        rows.getChildAt(0).performClick();
        Intent paper = shadowOf(a).getNextStartedActivity();
        assertEquals(PaperHomeActivity.class.getName(), paper.getComponent().getClassName());
        // In the same way, the paper page gets paper 5 as a serialized bean and book 2, both from
        // the mock paper answer.
        assertEquals(5, ((PaperBean) paper.getSerializableExtra("bean")).getId());
        assertEquals(2, paper.getIntExtra("book_id", 0));
    }
}
