/*
 * Drives ExerciseActivity over chapter papers of book 1. It covers single-choice, multiple-choice
 * and written answers, the mode switch, answer sheet, font size, collecting, notes, error reports
 * and redo, and the marking screen with its two ways back. Questions live in the activity's
 * fragments list, one ExerciseFragment per question. The helpers reach an option by its position
 * in the fragment's option list and read which drawable sits behind its letter. Paper 1 is free
 * with three questions. Paper 2 is refused until bank 1 is bought with coins, and then has two.
 */
package com.obmetia.course.activity;

import static com.obmetia.course.Screens.tap;
import static com.obmetia.course.Screens.toast;
import static com.obmetia.course.activity.CourseDetailTest.buyWithCoins;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ielse.imagewatcher.ImageWatcher;
import com.obmetia.course.AppTest;
import com.obmetia.course.R;
import com.obmetia.course.common.base.ImageListShowActivity;
import com.obmetia.course.fragment.ExerciseFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Answering a paper (ExerciseActivity with one ExerciseFragment a question), its tools, and the marking it ends in.
 */
public class ExerciseTest extends AppTest {

    /** What the book page sends for a chapter paper of book 1 (question bank 1). */
    static Intent chapterPaper(int paperId) {
        // Only paperId changes between tests; the other extras stay fixed to book 1 and package 1.
        return new Intent(app(), ExerciseActivity.class).putExtra("paperId", paperId).putExtra("lastQuestionId", -1)
                .putExtra("book_id", 1).putExtra("type", 1).putExtra("packageId", 1);
    }

    static View option(ExerciseFragment f, int index) {
        // Options are the rows of the fragment's recyclerView in order: index 0 is A and index 1
        // is B, as the answers checked below show.
        return ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getChildAt(index);
    }

    static void pick(ExerciseFragment f, int index) {
        tap(option(f, index));
    }

    /** The drawable behind an option's letter: green right, red wrong, grey not chosen. */
    static int tag(ExerciseFragment f, int index) {
        // getCreatedFromResId gives the resource id the background was inflated from, so it can be
        // compared with R.drawable ids.
        return shadowOf(option(f, index).findViewById(R.id.tag_tv).getBackground()).getCreatedFromResId();
    }

    @Test
    public void practiceAndMarking() throws Exception {
        consented();
        login("13800138000", "123456");
        ExerciseActivity a = Robolectric.buildActivity(ExerciseActivity.class, chapterPaper(1)).setup().get();
        waitUntil(() -> a.fragments.size() == 3);
        ExerciseFragment single = (ExerciseFragment) a.fragments.get(0);
        // Picking B, a wrong option, records the answer at once; a single-choice question needs no
        // separate submit.
        pick(single, 1);
        // The activity's result code becomes 2 once an answer has been recorded.
        waitUntil(() -> shadowOf(a).getResultCode() == 2);
        assertTrue(texts(single.getView()).contains("我的答案：\nB\n正确答案：\nA\n解析\n纠错\n单利本利和"));
        // The right option A is green and the chosen wrong B is red.
        assertEquals(R.drawable.circle_green_40, tag(single, 0));
        assertEquals(R.drawable.circle_red_40, tag(single, 1));

        a.mTabViewpager.setCurrentItem(1);
        ExerciseFragment multiple = (ExerciseFragment) a.fragments.get(1);
        pick(multiple, 0);
        pick(multiple, 2);
        // After two picks the view-answer button is still hidden; it is tapped only after the
        // third pick.
        assertEquals(View.GONE, multiple.mLookAnswerTv.getVisibility());
        pick(multiple, 3);
        tap(multiple.mLookAnswerTv);
        assertTrue(texts(multiple.getView()).contains("我的答案：\nA,C,D\n正确答案：\nA,C,D\n解析"));

        a.mTabViewpager.setCurrentItem(2);
        ExerciseFragment qa = (ExerciseFragment) a.fragments.get(2);
        // An empty written answer is refused with a prompt toast.
        tap(qa.mQAInputCommitTv);
        assertEquals("请输入答案", toast());
        qa.mQAInputEt.setText("资金随时间推移产生的增值");
        tap(qa.mQAInputCommitTv);
        waitUntil(() -> "提交成功".equals(toast()));
        assertTrue(texts(qa.getView()).contains("我的回答：\n资金随时间推移产生的增值\n解析"));

        // submit: marking counts the answers the server holds (single wrong, multiple right)
        tap(a.mSubmitLl);
        tap(a.confirmDialog.getConfirmView());
        Intent marking = shadowOf(a).getNextStartedActivity();
        MarkingActivity m = Robolectric.buildActivity(MarkingActivity.class, marking).setup().get();
        // One right out of the two marked questions gives 50%. The written answer is not among the
        // four single and multiple tallies.
        waitUntil(() -> m.mPercentTv.getText().toString().equals("50%"));
        // Read in order: single right 0/1, single wrong 1/1, multiple right 1/1, multiple wrong
        // 0/1.
        assertEquals("0/1 1/1 1/1 0/1", m.mRightSingleTv.getText() + " " + m.mErrorSingleTv.getText() + " "
                + m.mRightMultipleTv.getText() + " " + m.mErrorMultipleTv.getText());

        // "redo all": the paper again, in memorise mode
        tap(m.mCountLl);
        // The count button finishes the marking screen with code 2. Passing that code back
        // rebuilds all three questions.
        assertEquals(2, shadowOf(m).getResultCode());
        assertTrue(m.isFinishing());
        shadowOf(a).receiveResult(marking, 2, null);
        waitUntil(() -> a.fragments.size() == 3);
        assertTrue(a.mMemoryRb.isChecked());

        // "review wrong": only the wrong question
        tap(a.mSubmitLl);
        tap(a.confirmDialog.getConfirmView());
        marking = shadowOf(a).getNextStartedActivity();
        MarkingActivity m2 = Robolectric.buildActivity(MarkingActivity.class, marking).setup().get();
        waitUntil(() -> m2.mPercentTv.getText().toString().equals("50%"));
        // The collect button finishes with code 3, which narrows the paper to its wrong questions:
        // only question 1 here, so the counter reads 1/1.
        tap(m2.mCollectLl);
        assertEquals(3, shadowOf(m2).getResultCode());
        shadowOf(a).receiveResult(marking, 3, null);
        waitUntil(() -> a.fragments.size() == 1);
        assertEquals("1/1", a.mCountTv.getText().toString());
        assertTrue(screenTexts(a).contains("1.某人存款10000元"));
    }

    @Test
    public void modesSheetSizeCollectNoteRedo() throws Exception {
        consented();
        login("13800138000", "123456");
        ExerciseActivity a = Robolectric.buildActivity(ExerciseActivity.class, chapterPaper(1)).setup().get();
        waitUntil(() -> a.fragments.size() == 3);
        ExerciseFragment single = (ExerciseFragment) a.fragments.get(0);
        // memorise mode shows the answer, answer mode hides it again
        tap(a.mMemoryRb);
        assertEquals(View.VISIBLE, single.mAnswerLl.getVisibility());
        assertEquals("A", single.mCorrectTv.getText().toString());
        tap(a.mAnswerRb);
        assertEquals(View.GONE, single.mAnswerLl.getVisibility());
        // A, the right choice, is answered after switching back to answer mode.
        pick(single, 0);
        waitUntil(() -> shadowOf(a).getResultCode() == 2);

        // answer sheet: question 1 right; a tap on the multiple-choice tag jumps there
        tap(a.mCountLl);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("单选题\n1\n多选题\n2\n问答题\n3"));
        assertEquals(2, a.questions.get(0).getType());
        RecyclerView multiples = ShadowDialog.getLatestDialog().findViewById(R.id.multiple_rv);
        // The only tag in the multiple-choice row is question 2, so the pager moves to index 1 and
        // the counter to 2/3.
        tap(multiples.getChildAt(0));
        assertEquals(1, a.mTabViewpager.getCurrentItem());
        assertEquals("2/3", a.mCountTv.getText().toString());

        // font size: the largest of the four, 36 of the 750 design units across the screen
        tap(a.mOneImg);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.view4));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.close_tv));
        // 36 design units are scaled by the screen width over 750. For example, a 750 px wide
        // screen would give exactly 36 px. The checks allow 0.5 px either way.
        float px = 36f * a.getResources().getDisplayMetrics().widthPixels / 750;
        assertEquals(px, single.mTitleTv.getTextSize(), 0.5f);
        // The option text gets the same size as the title.
        assertEquals(px, ((TextView) option(single, 0).findViewById(R.id.content_tv)).getTextSize(), 0.5f);

        // collect and uncollect the current question
        tap(a.mCollectLl);
        waitUntil(() -> a.mCollectTv.getText().toString().equals("已收藏"));
        // Each tap toggles the state, so the second tap leaves the question uncollected again.
        tap(a.mCollectLl);
        waitUntil(() -> a.mCollectTv.getText().toString().equals("收藏"));

        // a note on question 1
        tap(single.mCommitTv);
        // An empty note is refused with a prompt toast.
        assertEquals("请输入笔记内容", toast());
        single.mOrderRemarkEt.setText("单利只对本金计息");
        tap(single.mCommitTv);
        waitUntil(() -> "提交成功".equals(toast()));

        // report an error in it
        tap(single.mErrorTv);
        Intent error = shadowOf(a).getNextStartedActivity();
        assertEquals(CommitErrorActivity.class.getName(), error.getComponent().getClassName());
        // The report screen gets question 1's id as its id extra.
        assertEquals(1, error.getIntExtra("id", 0));

        // redo the paper: the answers are gone
        tap(a.mResetLl);
        tap(a.confirmDialog.getConfirmView());
        waitUntil(() -> single.mAnswerLl.getVisibility() == View.GONE);
        // Redo returns to the first question and clears its marks, so option A's letter background
        // is grey again.
        assertEquals(0, a.currentIndex);
        assertEquals(R.drawable.circle_gray_null_40, tag(single, 0));
        // A fresh screen on the same paper shows no earlier answers, so the reset reaches beyond
        // this screen's own state.
        ExerciseActivity again = Robolectric.buildActivity(ExerciseActivity.class, chapterPaper(1)).setup().get();
        waitUntil(() -> again.fragments.size() == 3);
        assertFalse(screenTexts(again).contains("我的答案"));
    }

    @Test
    public void paidPaperAndImages() throws Exception {
        consented();
        login("13800138000", "123456");
        ExerciseActivity refused = Robolectric.buildActivity(ExerciseActivity.class, chapterPaper(2)).setup().get();
        // Paper 2 belongs to an unbought bank, so the screen shows the refusal toast and builds no
        // questions.
        waitUntil(() -> "请先购买该题库".equals(toast()));
        assertEquals(0, refused.fragments.size());

        // Buys bank 1 through the same coin payment as the course tests, using PaperHomeTest's
        // Intent.
        buyWithCoins(PaperHomeTest.bankOne());
        ExerciseActivity a = Robolectric.buildActivity(ExerciseActivity.class, chapterPaper(2)).setup().get();
        waitUntil(() -> a.fragments.size() == 2);
        ExerciseFragment f = (ExerciseFragment) a.fragments.get(0);
        // The first item of the question's own image list opens the viewer with just the question
        // image.
        tap(f.mQuestionRv.getChildAt(0));
        Intent question = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageListShowActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("[http://localhost:8088/files/img/q4.png]", question.getStringArrayListExtra("imageList").toString());
        // Option B carries its own image list, and its first image opens the viewer with only that
        // image.
        RecyclerView optionB = option(f, 1).findViewById(R.id.recyclerView);
        tap(optionB.getChildAt(0));
        Intent image = shadowOf(a).getNextStartedActivity();
        assertEquals("[http://localhost:8088/files/img/q4b.png]", image.getStringArrayListExtra("imageList").toString());
        ImageListShowActivity viewer = Robolectric.buildActivity(ImageListShowActivity.class, image).setup().get();
        // A viewer built from that Intent shows its image watcher.
        assertEquals(View.VISIBLE, ((ImageWatcher) viewer.findViewById(R.id.view_image_watcher)).getVisibility());
    }
}
