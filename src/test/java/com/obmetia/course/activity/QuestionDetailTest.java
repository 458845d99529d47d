/*
 * Opens book 1 of package 1 and checks its two lists: the chapters with their free or paid label,
 * answered count and wrong count, and then the mock papers. An answer posted straight through the
 * API, plus result code 2 handed back as the exercise screen would, shows the counts reload. Last,
 * an activation code is refused while the dialog stays open.
 */
package com.obmetia.course.activity;

import static com.obmetia.course.Screens.tap;
import static com.obmetia.course.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.course.AppTest;
import com.obmetia.course.MyApplication;
import com.obmetia.course.R;
import com.obmetia.course.bean.PaperBean;
import com.obmetia.course.fragment.BookQuestionFragment;

import app.api.CourseApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The book page of a question bank: chapter practice, mock papers, activation.
 */
public class QuestionDetailTest extends AppTest {

    @Test
    public void chaptersPapersAndActivation() throws Exception {
        consented();
        login("13800138000", "123456");
        QuestionDetailActivity a = Robolectric.buildActivity(QuestionDetailActivity.class,
                new Intent(app(), QuestionDetailActivity.class).putExtra("book_id", 1).putExtra("package_id", 1)).setup().get();
        // Each row reads its title, price label, answered/total and wrong count, in that order.
        waitUntil(() -> screenTexts(a).contains("第一章 资金时间价值\n免费\n0/5\n错题 0"));
        RecyclerView chapters = ((BookQuestionFragment) a.fragments.get(0)).getView().findViewById(R.id.recyclerView);
        // Tapping the chapter expands its two sections, which gives three rows in all.
        tap(chapters.getChildAt(0));
        waitUntil(() -> chapters.getChildCount() == 3);
        assertTrue(screenTexts(a).contains("1.1 利息计算\n免费\n0/3\n错题 0\n错题练习\n开始做题\n1.2 等值计算\n收费\n0/2"));
        // Child 1 is section 1.1, whose start button opens the exercise screen for paper 1.
        tap(chapters.getChildAt(1).findViewById(R.id.doing_tv));
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(ExerciseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("paperId", 0));
        // an answer given there: the exercise's result 2 reloads the counts
        MyApplication.serviceManager.getService(CourseApi.class).answerQuestion("1", "1", "1", "1", "B", "").blockingFirst();
        shadowOf(a).receiveResult(started, 2, null);
        waitUntil(() -> screenTexts(a).contains("第一章 资金时间价值\n免费\n1/5\n错题 1"));

        RecyclerView tabs = a.findViewById(R.id.recyclerView);
        // Child 1 of the top tab list switches to the mock papers.
        tap(tabs.getChildAt(1));
        waitUntil(() -> screenTexts(a).contains("建设工程经济模拟卷（一）\n收费\n0/3\n错题 0"));
        RecyclerView papers = ((BookQuestionFragment) a.fragments.get(1)).getView().findViewById(R.id.recyclerView);
        tap(papers.getChildAt(0).findViewById(R.id.doing_tv));
        started = shadowOf(a).getNextStartedActivity();
        assertEquals(PaperHomeActivity.class.getName(), started.getComponent().getClassName());
        // The paper home gets the whole paper bean, and the first mock paper has id 3.
        assertEquals(3, ((PaperBean) started.getSerializableExtra("bean")).getId());

        // no code is valid: the refusal is shown and the dialog stays
        tap(a.findViewById(R.id.activate_tv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_et)).setText("ABC123");
        tap(dialog.findViewById(R.id.commit_tv));
        waitUntil(() -> "激活码无效".equals(toast()));
        assertTrue(dialog.isShowing());
    }
}
