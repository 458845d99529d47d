/*
 * Drives the course package screen for package 2 through its header, course list, detail web
 * content and buy flow, and checks the scroll-driven back buttons. Buying goes through
 * CourseDetailTest.buyWithCoins. The pay screen's result code 3 is then fed back to the package
 * screen, which hides its buy bar and shows a buyer count one higher.
 */
package com.obmetia.course.activity;

import static com.obmetia.course.activity.CourseDetailTest.layout;
import static com.obmetia.course.activity.CourseDetailTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.obmetia.course.AppTest;
import com.obmetia.course.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The course package page: info, its courses, its service content and the buy bar.
 */
public class ComboDetailTest extends AppTest {

    @Test
    public void showsThePackageItsCoursesAndContentAndBuysIt() {
        consented();
        login("13800138000", "123456");
        ComboDetailActivity a = Robolectric.buildActivity(ComboDetailActivity.class,
                new Intent(app(), ComboDetailActivity.class).putExtra("id", 2)).setup().get();
        waitUntil(() -> a.combo != null);
        String screen = screenTexts(a);
        // The screen text starts with title, subtitle, price, buyer count and the two tab labels,
        // in that order. It ends with the bottom bar's two labels. The message argument prints the
        // whole text on failure.
        assertTrue(screen, screen.startsWith("二建管理入门套餐\n施工管理基础课程与配套资料\n¥118.00\n218人已购买\n课程\n详情\n"));
        assertTrue(screen, screen.contains("二建·施工管理基础班"));
        assertTrue(screen, screen.endsWith("客服\n立即购买\n"));

        // The list has no children to click until this explicit measure and layout pass.
        layout(a.courseFragment.mRecyclerView).getChildAt(0).performClick();
        Intent course = shadowOf(a).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(3, course.getIntExtra("id", 0));

        tap(a.mTab2Ll);
        WebView content = a.findViewById(R.id.tab_viewpager).findViewById(R.id.meetingDetail_ll);
        // The package's service text reaches the second tab's web view as loaded data, not through
        // a URL.
        assertEquals("<p>服务内容：课程视频、配套资料。</p>", shadowOf(content).getLastLoadDataWithBaseURL().data);

        tap(a.mBuyTv);
        Intent pay = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(1, pay.getIntExtra("type", 0));
        assertEquals(2, pay.getIntExtra("id", 0));
        // type 1 is sent here, where the course page sends 2. The price key is spelled pirce.
        assertEquals("118.00", pay.getStringExtra("pirce"));
        CourseDetailTest.buyWithCoins(pay);
        // 3 is the result code buyWithCoins waits for on the pay screen. Passing it back hides the
        // buy bar and turns 218 buyers into 219.
        shadowOf(a).receiveResult(pay, 3, null);
        waitUntil(() -> a.mBottomLl.getVisibility() == View.GONE);
        assertTrue(screenTexts(a).contains("219人已购买"));
    }

    @Test
    public void theBackButtonFadesAndTheSecondOneGoesBackWhenScrolled() {
        consented();
        ComboDetailActivity a = Robolectric.buildActivity(ComboDetailActivity.class,
                new Intent(app(), ComboDetailActivity.class).putExtra("id", 2)).setup().get();
        waitUntil(() -> a.combo != null);
        // At 30 px of scroll the first back image is still partly visible. By 100 px it is gone,
        // and the second back image is the one that closes the screen.
        a.mSlRoot.scrollTo(0, 30);
        assertTrue(a.mBackImg.getImageAlpha() > 0);
        a.mSlRoot.scrollTo(0, 100);
        assertEquals(View.GONE, a.mBackImg.getVisibility());
        tap(a.mBack2Img);
        assertTrue(a.isFinishing());
    }
}
