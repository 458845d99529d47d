/*
 * Walks from buying question bank 1, through its book page, to a mock paper's home screen, then
 * runs a timed exam through to marking. The exam countdown runs on a TestScheduler installed as
 * RxJava's computation scheduler, so seconds and minutes pass only when the test advances that
 * clock. The finally block resets the RxJava plugins so later tests get the real schedulers back.
 * The practice and exam buttons are told apart by whether the intent they start carries the paper
 * bean.
 */
package com.obmetia.course.activity;

import static com.obmetia.course.Screens.tap;
import static com.obmetia.course.activity.CourseDetailTest.buyWithCoins;
import static com.obmetia.course.activity.ExerciseTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.course.AppTest;
import com.obmetia.course.R;
import com.obmetia.course.fragment.BookQuestionFragment;
import com.obmetia.course.fragment.ExerciseFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The paper page: its facts, practice, and a timed exam that ends in marking.
 */
public class PaperHomeTest extends AppTest {

    /** The pay screen for question bank 1, as an order row of type 3 opens it. */
    static Intent bankOne() {
        return new Intent(app(), PayOrderActivity.class).putExtra("type", 3).putExtra("id", 1).putExtra("pirce", "68.00");
    }

    @Test
    public void paperPageAndTimedExam() throws Exception {
        consented();
        login("13800138000", "123456");
        buyWithCoins(bankOne());
        QuestionDetailActivity book = Robolectric.buildActivity(QuestionDetailActivity.class,
                new Intent(app(), QuestionDetailActivity.class).putExtra("book_id", 1).putExtra("package_id", 1)).setup().get();
        // Child 1 of the top list is the second tab, the one that lists the mock papers.
        tap(((RecyclerView) book.findViewById(R.id.recyclerView)).getChildAt(1));
        waitUntil(() -> screenTexts(book).contains("建设工程经济模拟卷（一）"));
        RecyclerView papers = ((BookQuestionFragment) book.fragments.get(1)).getView().findViewById(R.id.recyclerView);
        tap(papers.getChildAt(0).findViewById(R.id.doing_tv));
        PaperHomeActivity home = Robolectric.buildActivity(PaperHomeActivity.class, shadowOf(book).getNextStartedActivity()).setup().get();
        assertTrue(screenTexts(home).contains("建设工程经济模拟卷（一）\n考试时长：60分钟\n题目数量：3\n已有75人参加\n试卷说明\n按真题题型编写的模拟试卷"));
        // The header icon must start at or right of the back button's right edge, so the two do
        // not overlap in the layout.
        assertTrue(home.findViewById(R.id.one_img).getLeft() >= home.findViewById(R.id.back_img).getRight());

        tap(home.mExerciseTv);
        Intent practice = shadowOf(home).getNextStartedActivity();
        // Practice passes only the paper id, while the exam passes the whole paper bean.
        assertNull(practice.getSerializableExtra("bean"));
        assertEquals(3, practice.getIntExtra("paperId", 0));
        tap(home.mTestTv);
        Intent exam = shadowOf(home).getNextStartedActivity();
        assertNotNull(exam.getSerializableExtra("bean"));

        TestScheduler clock = new TestScheduler();
        // Installed before the exam screen is built, so the exam's timer is scheduled on this
        // clock and ticks only when advanceTimeBy is called.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            ActivityController<ExerciseActivity> screen = Robolectric.buildActivity(ExerciseActivity.class, exam).setup();
            ExerciseActivity a = screen.get();
            waitUntil(() -> a.fragments.size() == 3);
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            // One advanced second takes the sixty-minute limit shown on the paper home down to
            // 00:59:59.
            waitUntil(() -> a.mTimeTitleTv.getText().toString().equals("00:59:59"));
            // the time runs on after the screen was left for a moment
            screen.pause().resume();
            settle();
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            waitUntil(() -> a.mTimeTitleTv.getText().toString().equals("00:59:58"));
            // in the exam a single choice is sent and the next question follows, with no answer shown
            pick((ExerciseFragment) a.fragments.get(0), 1);
            waitUntil(() -> a.currentIndex == 1);
            assertEquals(View.GONE, ((ExerciseFragment) a.fragments.get(0)).mAnswerLl.getVisibility());
            assertEquals("2/3", a.mCountTv.getText().toString());
            // Sixty more minutes use up the remaining 59:58, so the timer ends the exam and the
            // exercise screen starts marking for a result.
            clock.advanceTimeBy(60, TimeUnit.MINUTES);
            waitUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
            Intent marking = shadowOf(a).getNextStartedActivityForResult().intent;
            assertEquals(MarkingActivity.class.getName(), marking.getComponent().getClassName());
            MarkingActivity m = Robolectric.buildActivity(MarkingActivity.class, marking).setup().get();
            // The marking screen is expected to count the one single-choice answer given as right.
            waitUntil(() -> m.mRightSingleTv.getText().toString().equals("1/1"));
            assertEquals("50%", m.mPercentTv.getText().toString());
        } finally {
            // Runs even when an assertion fails, so the test clock never stays installed for other
            // tests.
            RxJavaPlugins.reset();
        }
    }
}
