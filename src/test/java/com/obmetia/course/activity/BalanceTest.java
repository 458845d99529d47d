/*
 * Tests the balance screen against the test server: the coin total and the seeded gift entry,
 * paging by refresh and load-more, and a recharge whose first attempt ends unpaid and whose
 * second, paid attempt adds coins. Each test logs in and opens MainActivity first, so that the
 * cached profile already holds the 300.00 balance.
 */
package com.obmetia.course.activity;

import static com.obmetia.course.Screens.tap;
import static com.obmetia.course.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.course.AppTest;
import com.obmetia.course.R;

import app.helpers.PrefsStore;
import billing.PaymentService;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BalanceTest extends AppTest {

    /** The main screen refreshes the cached profile; then the balance screen as the Me tab opens it. */
    private BalanceActivity openBalance() {
        consented();
        login("13800138000", "123456");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until the main screen's profile refresh has stored the balance in preferences,
        // before the balance screen is opened.
        waitUntil(() -> "300.00".equals(PrefsStore.getString(app(), "user", "learn_coin")));
        Intent intent = new Intent(app(), BalanceActivity.class);
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class, intent).setup().get();
        waitUntil(() -> balance.adapter.getData().size() > 0);
        return balance;
    }

    @Test
    public void balanceAndCoinFlowWithRefreshAndLoadMore() {
        BalanceActivity balance = openBalance();
        assertEquals("300.00", balance.countTv.getText().toString());
        String screen = screenTexts(balance);
        assertTrue(screen, screen.contains("系统赠送") && screen.contains("+300.00"));

        // the pull gestures call the screen's listener
        balance.onLoadMore(balance.mRefreshLayout);
        // page is already 2 once the load starts; the wait below expects it back at 1 after the
        // reply, with the list still holding its single entry.
        assertEquals(2, balance.page);
        waitUntil(() -> balance.page == 1);
        assertEquals(1, balance.adapter.getData().size());
        // Emptied by hand so that only the refresh's reload can bring the count back to one.
        balance.adapter.getData().clear();
        balance.onRefresh(balance.mRefreshLayout);
        waitUntil(() -> balance.adapter.getData().size() == 1);
    }

    @Test
    public void rechargeListsThePricesEndsUnpaidAndAPaidOneAddsTheCoins() {
        BalanceActivity balance = openBalance();
        tap(balance.topView.findViewById(R.id.charge_tv));
        Intent intent = shadowOf(balance).getNextStartedActivity();
        PayChargeActivity charge = Robolectric.buildActivity(PayChargeActivity.class, intent).setup().get();
        waitUntil(() -> charge.adapter.getData().size() == 3);
        String screen = screenTexts(charge);
        assertTrue(screen, screen.contains("128") && screen.contains("¥120.00") && screen.contains("¥298.00"));

        RecyclerView prices = charge.findViewById(R.id.recyclerView);
        // Picks the second of the three price rows.
        tap(prices.getChildAt(1));
        assertTrue(charge.adapter.getData().get(1).isSelect());
        tap(charge.findViewById(R.id.commit_tv));
        waitUntil(() -> "支付未完成".equals(toast()));

        // Makes PaymentService report the next payment as paid, after the first commit ended
        // unpaid.
        PaymentService.payNextForTest();
        tap(charge.findViewById(R.id.aliPay_ll));
        tap(charge.findViewById(R.id.commit_tv));
        waitUntil(charge::isFinishing);
        assertEquals(3, shadowOf(charge).getResultCode());
        // Hands the charge screen's result code 3 to the balance screen; the wait then expects a
        // second, recharge entry and the balance raised by 128 from 300.00 to 428.00.
        shadowOf(balance).receiveResult(intent, 3, null);
        waitUntil(() -> balance.adapter.getData().size() == 2 && "428.00".equals(balance.countTv.getText().toString()));
        assertTrue(((TextView) balance.mRecyclerView.getChildAt(1).findViewById(R.id.title_tv)).getText().toString().equals("充值"));
    }
}
