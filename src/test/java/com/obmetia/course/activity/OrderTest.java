/*
 * Checks the orders screen against twelve unpaid orders created in a fixed sequence before each
 * test, so list order, page size and totals are known. page() switches the pager tab and waits
 * until that tab's fragment shows rows, and row() reads one text view from a bound row. One test
 * covers the tab labels, paging from ten to twelve rows, cancelling the first order and refreshing
 * the unpaid tab. The other pays the first unpaid order with coins, feeds the payment result back
 * by hand and opens the order detail.
 */
package com.obmetia.course.activity;

import static com.obmetia.course.Screens.tap;
import static com.obmetia.course.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obmetia.course.AppTest;
import com.obmetia.course.MyApplication;
import com.obmetia.course.R;
import com.obmetia.course.fragment.OrderChildFragment;

import app.api.CourseApi;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class OrderTest extends AppTest {

    /**
     * Built at the end of setup, after all orders exist, so its first load already sees them.
     */
    private OrderActivity orders;

    /** Unpaid orders made through the app's API: courses 1-6, packages 1-3, question banks 1-2, package 4 (listed first). */
    @Before
    public void ordersMade() {
        consented();
        login("13800138000", "123456");
        CourseApi api = MyApplication.serviceManager.getService(CourseApi.class);
        // Each pair is {type, id}, while createOrder takes the id first, hence g[1] before g[0];
        // the last pair, type 1 id 4, is created last and is the order the tests expect at
        // position 0.
        int[][] goods = {{2, 1}, {2, 2}, {2, 3}, {2, 4}, {2, 5}, {2, 6}, {1, 1}, {1, 2}, {1, 3}, {3, 1}, {3, 2}, {1, 4}};
        for (int[] g : goods) {
            api.createOrder(String.valueOf(g[1]), String.valueOf(g[0])).blockingFirst();
        }
        orders = Robolectric.buildActivity(OrderActivity.class, new Intent(app(), OrderActivity.class)).setup().get();
    }

    private OrderChildFragment page(int tab) {
        ViewPager pager = orders.findViewById(R.id.tab_viewpager);
        pager.setCurrentItem(tab);
        // The tab index is used straight into getFragments, so this matches the pager position
        // only while the fragment manager lists the pages in tab order.
        OrderChildFragment page = (OrderChildFragment) orders.getSupportFragmentManager().getFragments().get(tab);
        // Waiting for laid-out children as well as adapter data gives row() a bound holder;
        // findViewHolderForAdapterPosition returns null for a row not yet laid out.
        waitUntil(() -> page.adapter != null && page.adapter.getData().size() > 0 && page.mRecyclerView.getChildCount() > 0);
        return page;
    }

    private static String row(OrderChildFragment page, int position, int id) {
        // Reads the text of the view with the given id inside the row at position; the row must
        // already be bound.
        return ((TextView) page.mRecyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsByTypeLoadsMoreAndCancels() {
        String tabs = screenTexts(orders);
        assertTrue(tabs, tabs.contains("全部") && tabs.contains("待支付") && tabs.contains("已支付"));
        OrderChildFragment all = page(0);
        // Twelve orders against a page of ten: the first load shows 10, and one load-more brings
        // the remaining 2.
        assertEquals(10, all.adapter.getData().size());
        assertEquals("中级财管提分套餐", row(all, 0, R.id.title_tv));
        assertEquals("待支付", row(all, 0, R.id.status_tv));
        all.onLoadMore(all.mRefreshLayout);
        waitUntil(() -> all.adapter.getData().size() == 12);

        tap(all.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cancel_tv));
        waitUntil(() -> "取消成功".equals(toast()));
        // The row turns to the cancelled status in place, without a reload of the list.
        assertEquals("已取消", row(all, 0, R.id.status_tv));
        OrderChildFragment unpaid = page(1);
        unpaid.onRefresh(unpaid.mRefreshLayout);
        // With the first order cancelled, the refreshed unpaid tab is expected to show ten rows
        // led by the order made just before it, type 3 id 2.
        waitUntil(() -> unpaid.adapter.getData().size() == 10 && unpaid.adapter.getData().get(0).getName().equals("二建管理题库"));
    }

    @Test
    public void paysAnOrderAndOpensItsDetail() {
        OrderChildFragment unpaid = page(1);
        // the package 中级财管提分套餐 (158.00), paid with learning coins
        int position = 0;
        assertEquals("中级财管提分套餐", row(unpaid, position, R.id.title_tv));
        tap(unpaid.mRecyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.pay_tv));
        Intent intent = shadowOf(orders).getNextStartedActivity();
        // The pay intent carries the row's goods type, 1 for this package.
        assertEquals(1, intent.getIntExtra("type", 0));
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, intent).setup().get();
        // Coins are only chosen after the pay screen has shown its balance.
        waitUntil(() -> pay.mBalanceTv.length() > 0);
        tap(pay.mBalanceLl);
        tap(pay.mCommitTv);
        waitUntil(() -> pay.mCommitSuccessLl.isShown());
        // The pay screen and the orders screen are built as separate activities, so the pay
        // screen's result code is handed to the orders screen by hand; after it the row is
        // expected to read paid.
        shadowOf(orders).receiveResult(intent, shadowOf(pay).getResultCode(), null);
        waitUntil(() -> "已支付".equals(row(unpaid, position, R.id.status_tv)));
        // A paid row no longer shows its bottom bar.
        assertEquals(View.GONE, unpaid.mRecyclerView.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.bottom_ll).getVisibility());

        tap(unpaid.mRecyclerView.findViewHolderForAdapterPosition(position).itemView);
        Intent detailIntent = shadowOf(orders).getNextStartedActivity();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, detailIntent).setup().get();
        waitUntil(() -> screenTexts(detail).contains("已支付"));
        String screen = screenTexts(detail);
        assertTrue(screen, screen.contains("中级财管提分套餐") && screen.contains("¥158.00") && screen.contains("000012"));
    }
}
