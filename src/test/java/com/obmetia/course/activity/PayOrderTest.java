/*
 * Buys a course package and two courses through their detail pages and the payment screen,
 * checking each payment method's outcome on screen and then on the server through the course API.
 * payFrom waits for the detail page's item and buy bar, taps buy and builds the pay screen from
 * the intent that tap started. commitAndWaitForToast clears earlier toasts, so a repeated message
 * is only matched when it is shown again. PaymentService.payNextForTest is called just before
 * committing in the test where the outside payment goes through.
 */
package com.obmetia.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.obmetia.course.Screens.tap;
import static com.obmetia.course.Screens.toast;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obmetia.course.AppTest;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.OrderListBean;

import app.api.CourseApi;
import billing.PaymentService;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PayOrderTest extends AppTest {

    @Before
    public void loggedIn() {
        consented();
        login("13800138000", "123456");
    }

    /** Once the item's page has its item, taps its buy bar and opens the payment screen it starts. */
    private PayOrderActivity payFrom(Activity page, View buyTv, BooleanSupplier loaded) {
        // The buy bar is tapped only once the item has loaded and the bar is visible.
        waitUntil(loaded);
        waitUntil(() -> buyTv.isShown());
        tap(buyTv);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), intent.getComponent().getClassName());
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, intent).setup().get();
        waitUntil(() -> pay.mBalanceTv.length() > 0);
        return pay;
    }

    private void commitAndWaitForToast(PayOrderActivity pay, String toast) {
        // Without the reset, the same toast left by an earlier commit would satisfy the wait at
        // once.
        ShadowToast.reset();
        tap(pay.mCommitTv);
        waitUntil(() -> toast.equals(toast()));
    }

    private static OrderListBean orders(int type) {
        // Reads page 1, ten rows, of the orders with the given status type; the tests use 1 for
        // unpaid and 2 for paid orders.
        return MyApplication.serviceManager.getService(CourseApi.class).orderList(String.valueOf(type), "1", "10")
                .blockingFirst().getContent();
    }

    @Test
    public void wechatAndAlipayEndUnpaidAndCoinsAreRefusedWhileShort() {
        ComboDetailActivity combo = Robolectric.buildActivity(ComboDetailActivity.class,
                new Intent(app(), ComboDetailActivity.class).putExtra("id", 1)).setup().get();
        PayOrderActivity pay = payFrom(combo, combo.mBuyTv, () -> combo.combo != null);
        String screen = screenTexts(pay);
        assertTrue(screen, screen.contains("一建全科通关套餐") && screen.contains("¥398.00") && screen.contains("300.00学币"));
        // A price of 398.00 against a coin balance of 300.00, so the not-enough notice shows
        // before any method is chosen.
        assertTrue(pay.mBalanceNotEnoughTv.isShown());

        // The default method and the second one both end without payment here, and the order stays
        // unpaid.
        commitAndWaitForToast(pay, "支付未完成");
        tap(pay.mAliPayLl);
        commitAndWaitForToast(pay, "支付未完成");
        tap(pay.mBalanceLl);
        commitAndWaitForToast(pay, "学币余额不足");
        // Three failed commits leave exactly one unpaid order and no paid one, so retrying does
        // not add orders.
        assertEquals(1, orders(1).getList().size());
        assertEquals(0, orders(2).getList().size());
    }

    @Test
    public void aPaidPaymentReachesTheServerAndTheCourseOpens() {
        CourseDetailActivity course = Robolectric.buildActivity(CourseDetailActivity.class,
                new Intent(app(), CourseDetailActivity.class).putExtra("id", 1)).setup().get();
        PayOrderActivity pay = payFrom(course, course.mBuyTv, () -> course.courseInfo != null);
        Intent payIntent = pay.getIntent();
        // Set right before this commit, so only this payment goes through.
        PaymentService.payNextForTest();
        tap(pay.mAliPayLl);
        tap(pay.mCommitTv);
        waitUntil(() -> pay.mCommitSuccessLl.isShown());
        // Result code 3 is the one handed to the course page next, as its report of a finished
        // payment.
        assertEquals(3, shadowOf(pay).getResultCode());

        shadowOf(course).receiveResult(payIntent, 3, null);
        // Once bought, the course page hides its buy bar.
        waitUntil(() -> !course.mBottomLl.isShown());
        OrderListBean.ListBean order = orders(2).getList().get(0);
        assertEquals(2, order.getStatus());
        assertEquals("一建·建设工程经济精讲班", order.getName());
    }

    @Test
    public void learningCoinsPayWhenTheBalanceIsEnough() {
        CourseDetailActivity course = Robolectric.buildActivity(CourseDetailActivity.class,
                new Intent(app(), CourseDetailActivity.class).putExtra("id", 3)).setup().get();
        PayOrderActivity pay = payFrom(course, course.mBuyTv, () -> course.courseInfo != null);
        tap(pay.mBalanceLl);
        tap(pay.mCommitTv);
        waitUntil(() -> pay.mCommitSuccessLl.isShown());
        // From the 300.00 coin balance shown in the first test, 172.00 left means 128.00 was taken
        // for course 3.
        assertEquals("172.00", MyApplication.serviceManager.getService(CourseApi.class).getuserInfo()
                .blockingFirst().getContent().getLearn_coin());
    }
}
