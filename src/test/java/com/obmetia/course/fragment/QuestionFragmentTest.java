/*
 * Drives the question-bank tab, the third tab of MainActivity, through the top-category popup and
 * the full grid of SecondClassifyActivity. It then checks one package of the chosen sub-category:
 * its collapsed row text, the book list that appears when the row's top is clicked, and the ids
 * the book passes to QuestionDetailActivity. Pages are QuestionDetailFragment instances held by
 * position in question.fragments, and the last steps pull page 1 up and down, as
 * CourseFragmentTest does.
 */
package com.obmetia.course.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.course.AppTest;
import com.obmetia.course.R;
import com.obmetia.course.Screens;
import com.obmetia.course.activity.MainActivity;
import com.obmetia.course.activity.QuestionDetailActivity;
import com.obmetia.course.activity.SecondClassifyActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * The question-bank tab: the category choice and the question-bank packages of each sub-category.
 */
public class QuestionFragmentTest extends AppTest {

    @Test
    public void choosesCategoriesAndListsTheirPackagesWithTheirBooks() {
        consented();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        main.mLibraryRb.performClick();
        QuestionFragment question = (QuestionFragment) main.fragments.get(2);
        waitUntil(() -> question.classifyBean != null);
        // The category tree and the first package list load separately, so both are waited for.
        waitUntil(() -> page(question, 0).questionAdapter.getData().size() == 1);
        assertEquals("一建经济题库", page(question, 0).questionAdapter.getData().get(0).getTitle());

        question.mTopClassifyLl.performClick();
        waitUntil(() -> question.classifyPopup.recyclerView.getChildCount() == 3);
        // Child 1 of the three popup rows is the second top category, 财会金融.
        question.classifyPopup.recyclerView.getChildAt(1).performClick();
        waitUntil(() -> page(question, 0).questionAdapter.getData().size() == 1);
        assertEquals("财会金融", question.mTopClassifyTv.getText().toString());
        assertEquals("初级会计实务题库", page(question, 0).questionAdapter.getData().get(0).getTitle());

        question.mSelectIv.performClick();
        Intent grid = shadowOf(main).getNextStartedActivity();
        SecondClassifyActivity second = Robolectric.buildActivity(SecondClassifyActivity.class, grid).setup().get();
        waitUntil(() -> second.adapter.getData().size() == 2);
        second.mRecyclerView.getChildAt(1).findViewById(R.id.classify_cb).performClick();
        // Robolectric does not deliver the grid's result, so the test hands it to MainActivity,
        // which moves the pager to page 1.
        shadowOf(main).receiveResult(grid, shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
        QuestionDetailFragment detail = page(question, 1);
        waitUntil(() -> detail.questionAdapter.getData().size() == 1);
        settle();                                   // the tab's second load of page 1 is in
        assertEquals(1, question.mTabViewpager.getCurrentItem());

        // expanding the package shows its books; a book opens the question bank
        View row = detail.mRecyclerView.getChildAt(0);
        RecyclerView books = row.findViewById(R.id.book_rv);
        // Books stay hidden until the package is expanded and load when it is, so the wait below
        // checks both that an adapter exists and its count.
        assertEquals(View.GONE, books.getVisibility());
        // The collapsed row shows the title, the question count and the buyer count, one per line.
        assertEquals("中级财务管理题库\n3道题\n534人已购买\n", texts(row));
        row.findViewById(R.id.top_rl).performClick();
        waitUntil(() -> books.getAdapter() != null && books.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, books.getVisibility());
        Screens.tapRow(books, 0);
        assertEquals("财务管理", texts(books).split("\n")[0]);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), open.getComponent().getClassName());
        // The package and its one book both carry id 4 in the test data; a missing extra would
        // read 0.
        assertEquals(4, open.getIntExtra("book_id", 0));
        assertEquals(4, open.getIntExtra("package_id", 0));

        // After the empty page 2, page returns to 1 and the single package stays in the list.
        detail.onLoadMore(detail.mRefreshLayout);   // what a pull-up calls: page 2 is empty, the page steps back
        waitUntil(() -> detail.page == 1);
        assertEquals(1, detail.questionAdapter.getData().size());
        // Refresh is detected by the adapter receiving a new list object, so the reference is
        // compared.
        Object shown = detail.questionAdapter.getData();
        detail.onRefresh(detail.mRefreshLayout);
        waitUntil(() -> detail.questionAdapter.getData() != shown);
    }

    /**
     * Casts without a check: a page of another type throws ClassCastException.
     */
    private static QuestionDetailFragment page(QuestionFragment question, int index) {
        return (QuestionDetailFragment) question.fragments.get(index);
    }
}
