/*
 * Exercises the error report screen for question 1. It lists five error types, refuses a submit
 * with nothing chosen or typed, and finishes after a submit with two types and a remark.
 */
package com.obmetia.course.activity;

import static com.obmetia.course.Screens.tap;
import static com.obmetia.course.Screens.toast;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obmetia.course.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Reporting an error in a question.
 */
public class CommitErrorTest extends AppTest {

    @Test
    public void reportAnErrorInAQuestion() throws Exception {
        consented();
        login("13800138000", "123456");
        CommitErrorActivity a = Robolectric.buildActivity(CommitErrorActivity.class,
                new Intent(app(), CommitErrorActivity.class).putExtra("id", 1)).setup().get();
        waitUntil(() -> a.mRecyclerView.getChildCount() == 5);
        assertTrue(screenTexts(a).contains("题干有误\n答案有误\n解析有误\n选项有误\n其他"));

        tap(a.mCommitTv);
        // An empty submit only shows the prompt toast; the screen stays open.
        waitUntil(() -> "请选择错误类型或填写说明".equals(toast()));
        assertFalse(a.isFinishing());

        // Rows 1 and 2 are both chosen before submitting, so one report can carry several error
        // types along with the remark.
        tap(a.mRecyclerView.getChildAt(1));
        tap(a.mRecyclerView.getChildAt(2));
        a.mRemarkEt.setText("解析与答案不一致");
        tap(a.mCommitTv);
        waitUntil(() -> "提交成功".equals(toast()));
        assertTrue(a.isFinishing());
    }
}
