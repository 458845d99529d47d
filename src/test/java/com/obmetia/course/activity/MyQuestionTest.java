/*
 * Shows the bank list empty, buys a bank with coins, then checks the bank's row. Its start button
 * opens a dialog of books, and the first entry starts the book page with book_id 1. That page is
 * then built from the intent and waits for its chapter title.
 */
package com.obmetia.course.activity;

import static com.obmetia.course.Screens.tap;
import static com.obmetia.course.activity.CourseDetailTest.buyWithCoins;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.course.AppTest;
import com.obmetia.course.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * My question banks; choosing a book opens its book page.
 */
public class MyQuestionTest extends AppTest {

    @Test
    public void myBanksOpenABook() throws Exception {
        consented();
        login("13800138000", "123456");
        MyQuestionActivity empty = Robolectric.buildActivity(MyQuestionActivity.class).setup().get();
        // With no bank bought, the list shows its empty text.
        waitUntil(() -> screenTexts(empty).contains("暂无数据"));

        buyWithCoins(PaperHomeTest.bankOne());
        // A fresh activity is built after the purchase, rather than refreshing the empty one.
        MyQuestionActivity a = Robolectric.buildActivity(MyQuestionActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() == 1);
        assertTrue(screenTexts(a).contains("一建经济题库\n一级建造师\n题目数：8\n有效期：1年\n开始练习"));
        tap(list.getChildAt(0).findViewById(R.id.start_tv));
        // The start button opens a book chooser dialog, and only the tap inside it starts an
        // activity.
        Dialog books = ShadowDialog.getLatestDialog();
        assertTrue(texts(books.getWindow().getDecorView()).contains("选择题库\n建设工程经济"));
        tap(((RecyclerView) books.findViewById(R.id.recyclerView)).getChildAt(0));
        Intent book = shadowOf(a).getNextStartedActivity();
        assertEquals(1, book.getIntExtra("book_id", 0));
        QuestionDetailActivity page = Robolectric.buildActivity(QuestionDetailActivity.class, book).setup().get();
        waitUntil(() -> screenTexts(page).contains("第一章 资金时间价值"));
    }
}
