/*
 * Checks the category picker in both of its roles. Opened from the home strip, confirming saves
 * the choice to preferences and returns result code 1, so the home fragment reloads. Opened on its
 * own with a saved choice, confirming starts MainActivity. Category cells are reached through
 * nested RecyclerViews: one row per group, each with a grid of checkboxes inside.
 */
package com.obmetia.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.course.AppTest;
import com.obmetia.course.R;
import com.obmetia.course.fragment.HomeFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.helpers.PrefsStore;

/**
 * Choosing my categories: the list of base/category, the choice saved and shown on the home strip.
 */
public class HomeClassifyActivityTest extends AppTest {

    @Test
    public void theChoiceFromTheHomeStripIsSavedAndShownThere() {
        consented();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets delayed main-thread work from startup run before the home fragment is inspected.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        // With no saved choice, the home strip starts empty.
        assertEquals(0, home.classifyAdapter.getData().size());
        home.mSelectTv.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        HomeClassifyActivity classify = Robolectric.buildActivity(HomeClassifyActivity.class, intent).setup().get();
        waitUntil(() -> classify.adapter.getData().size() == 2);
        // Two groups of two categories each, every group name followed by its entries.
        assertTrue(screenTexts(classify).contains("建筑工程\n一级建造师\n二级建造师\n财会金融\n初级会计\n中级会计"));
        // Row 0, column 1 is 二级建造师 and row 1, column 0 is 初级会计, so the saved list must hold those
        // two in that order.
        tap(classify, 0, 1);
        tap(classify, 1, 0);
        classify.findViewById(R.id.click_tv).performClick();
        assertTrue(classify.isFinishing());
        assertEquals(1, shadowOf(classify).getResultCode());
        assertTrue(PrefsStore.getString(app(), "system", "classifyList").matches(".*二级建造师.*初级会计.*"));

        // Handing result code 1 back to MainActivity makes the home fragment reread the saved list
        // and reload its detail fragment.
        shadowOf(main).receiveResult(intent, 1, null);
        waitUntil(() -> home.detailFragment.homeData != null);
        assertEquals("二级建造师\n初级会计\n", texts(home.mRecyclerView));
        assertEquals("12", home.detailFragment.categoryId);
    }

    @Test
    public void afterALoginTheChoiceGoesOnToTheMainScreen() {
        consented();
        // Preselects 一级建造师, so the picker opens with that box checked.
        PrefsStore.putString(app(), "system", "classifyList", "[{\"id\":11,\"name\":\"一级建造师\",\"parent_id\":1}]");
        HomeClassifyActivity classify = Robolectric.buildActivity(HomeClassifyActivity.class).setup().get();
        waitUntil(() -> classify.adapter.getData().size() == 2);
        assertTrue(box(classify, 0, 0).isChecked());
        // Unchecking the only choice leaves nothing selected, so confirming is refused and the
        // screen stays open.
        tap(classify, 0, 0);
        classify.findViewById(R.id.click_tv).performClick();
        // This toast uses a custom view, so its text is read from that view.
        assertEquals("请至少选择一个分类\n", texts(ShadowToast.getLatestToast().getView()));
        assertFalse(classify.isFinishing());
        tap(classify, 1, 1);
        classify.findViewById(R.id.click_tv).performClick();
        // Opened with no caller waiting for a result, confirming starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(classify).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PrefsStore.getString(app(), "system", "classifyList").contains("中级会计"));
    }

    /**
     * Reads RecyclerView children by index, so it only works for rows and cells that are currently
     * laid out.
     */
    private static CheckBox box(HomeClassifyActivity classify, int row, int column) {
        RecyclerView rows = classify.findViewById(R.id.recyclerView);
        RecyclerView grid = rows.getChildAt(row).findViewById(R.id.recyclerView);
        return grid.getChildAt(column).findViewById(R.id.classify_cb);
    }

    private static void tap(HomeClassifyActivity classify, int row, int column) {
        box(classify, row, column).performClick();
        waitUntil(() -> true);
    }
}
