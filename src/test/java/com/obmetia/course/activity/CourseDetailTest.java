/*
 * Drives the course detail screen for course 1 through its buy bar, courseware tab, video player,
 * notes and share panel. It also supplies static helpers that the package and exercise tests
 * reuse. open builds a screen and waits for its course info, and coursewares switches to the
 * second tab and waits for its list. item lays out the nested chapter and item lists so a row
 * exists to tap. Playback is read from the player's private origin URL and the shared
 * GSYVideoManager position, and ShadowLooper advances the clock so playback moves.
 */
package com.obmetia.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.course.AppTest;
import com.obmetia.course.R;
import com.obmetia.course.Screens;
import com.obmetia.course.common.base.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/**
 * The course page: info and buy bar, coursewares (lock, play, speed, saved position), a note, sharing.
 */
public class CourseDetailTest extends AppTest {

    /**
     * Returns the controller rather than the activity, so a caller can later pause, stop and
     * destroy the screen to trigger what happens on leaving.
     */
    static ActivityController<CourseDetailActivity> open(int id) {
        consented();
        ActivityController<CourseDetailActivity> c = Robolectric.buildActivity(CourseDetailActivity.class,
                new Intent(app(), CourseDetailActivity.class).putExtra("id", id)).setup();
        waitUntil(() -> c.get().courseInfo != null);
        return c;
    }

    /** Opens the coursewares tab and waits for its list. */
    static void coursewares(CourseDetailActivity a) {
        tap(a.mTab2Ll);
        waitUntil(() -> a.coursewareFragment.coursewareAdapter.getData().size() > 0);
    }

    /** The row of a courseware item (chapter row, item row), laid out so it can be tapped. */
    static View item(CourseDetailActivity a, int chapter, int item) {
        // The outer chapter list and each chapter's inner child_rv both need a layout pass before
        // getChildAt returns rows. chapter and item are zero-based positions.
        RecyclerView list = layout(a.coursewareFragment.mCoursewareRv);
        return layout(list.getChildAt(chapter).findViewById(R.id.child_rv)).getChildAt(item);
    }

    static RecyclerView layout(RecyclerView list) {
        // measure(0, 0) passes an UNSPECIFIED spec for both sides. A fixed 320 by 2000 area is
        // then given to place the rows in.
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        return list;
    }

    /** A tap (Screens.tap), then 300 ms of the screen's clock. */
    static void tap(View view) {
        Screens.tap(view);
        // Idling the looper lets work the tap posted with a delay run before the caller asserts.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    static String url(SampleCoverVideo player) {
        // mOriginUrl is private to the player, so it is read by reflection. An empty value means
        // no video was set up, which the locked-item check relies on.
        return ReflectionHelpers.getField(player, "mOriginUrl");
    }

    /** Pays with learning coins on the pay screen opened with this Intent (as its callers build it). */
    public static void buyWithCoins(Intent pay) {
        PayOrderActivity p = Robolectric.buildActivity(PayOrderActivity.class, pay).setup().get();
        // Waits for the balance to load so the coin option is tapped on a filled-in screen.
        waitUntil(() -> p.balance != null);
        tap(p.findViewById(R.id.balance_ll));
        tap(p.findViewById(R.id.commit_tv));
        // Result code 3 marks a completed payment. Callers pass the same Intent and code back to
        // their own screen.
        waitUntil(() -> shadowOf(p).getResultCode() == 3);
    }

    @Test
    public void showsTheCourseAndItsBuyBarOpensPayment() {
        CourseDetailActivity a = open(1).get();
        String screen = screenTexts(a);
        assertTrue(screen, screen.contains("一建·建设工程经济精讲班\n购买可得198.00学币\n课时数 5\n学习人数 1236"));
        assertTrue(screen, screen.contains("王建国\n擅长建设工程经济与项目管理"));
        assertTrue(screen, screen.contains("立即购买 ¥198.00"));
        WebView content = a.findViewById(R.id.meetingDetail_ll);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("系统讲解建设工程经济的核心考点"));

        tap(a.mBuyTv);
        Intent pay = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        // A single course is sent with type 2 and its own id.
        assertEquals(2, pay.getIntExtra("type", 0));
        assertEquals(1, pay.getIntExtra("id", 0));
        assertEquals("198.00", pay.getStringExtra("pirce"));
    }

    @Test
    public void coursewaresRefusePaidItemsPlayFreeOnesAndResumeWhereLeft() {
        login("13800138000", "123456");
        ActivityController<CourseDetailActivity> c = open(1);
        CourseDetailActivity a = c.get();
        coursewares(a);
        String list = texts(a.coursewareFragment.mCoursewareRv);
        assertTrue(list, list.startsWith("第一章 资金时间价值\n1.1 利息与利率\n试看\n10:20\n1.2 资金等值计算\n14:05\n第二章"));

        tap(item(a, 0, 1));                                      // paid, not bought
        assertEquals("购买后才能观看", Screens.toast());
        // A refused item leaves the player with no URL at all.
        assertEquals("", url(a.mPlayer));

        tap(item(a, 0, 0));                                      // free trial
        assertTrue(url(a.mPlayer).endsWith("/files/video/1001.mp4"));
        // The tapped item's player is now the shared manager's listener, so play events reach it.
        assertEquals(a.mPlayer, GSYVideoManager.instance().listener());
        a.mPlayer.speedText.performClick();
        // grade2 is the popup choice whose label reads 1.5X, as the next line checks.
        a.mPlayer.speedPopup.getContentView().findViewById(R.id.grade2).performClick();
        assertEquals("1.5X", a.mPlayer.speedText.getText().toString());
        long before = a.mPlayer.getGSYVideoManager().getCurrentPosition();
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        // 20 seconds of clock at 1.5X speed moves playback by 20 × 1.5 = 30 seconds, that is 30000
        // ms, within 100 ms.
        assertEquals(before + 30000, a.mPlayer.getGSYVideoManager().getCurrentPosition(), 100);

        tap(a.mBackImg);                               // leave: the position is saved
        c.pause();
        // Leaving and pausing makes the screen report its position. The first item's course_log
        // being set shows the saved record came back into the list data.
        waitUntil(() -> a.coursewareFragment.coursewareAdapter.getData().get(0).getSon().get(0).getBean().getCourse_log() != null);
        c.stop().destroy();
        CourseDetailActivity b = open(1).get();
        coursewares(b);
        // 30 s of a 10:20 video is 30 / 620 ≈ 4.8%, shown as 4%, so the percentage is cut, not
        // rounded.
        assertTrue(texts(b.coursewareFragment.mCoursewareRv).contains("1.1 利息与利率\n试看\n10:20\n已学4%"));
        // Before any item is tapped, the new page's label shows the default text.
        assertEquals("倍速", b.mPlayer.speedText.getText().toString());
        tap(item(b, 0, 0));
        long resumed = b.mPlayer.getGSYVideoManager().getCurrentPosition();
        // Playback resumes within one second after the saved 30000 ms.
        assertTrue("at " + resumed, resumed >= 30000 && resumed < 31000);
    }

    @Test
    public void aNewPlayerPlaysAtTheChosenSpeedItsLabelShows() {
        login("13800138000", "123456");
        CourseDetailActivity a = open(1).get();
        coursewares(a);
        tap(item(a, 0, 0));
        a.mPlayer.speedText.performClick();
        a.mPlayer.speedPopup.getContentView().findViewById(R.id.grade2).performClick();

        CourseDetailActivity b = open(1).get();                  // another page, a new player
        coursewares(b);
        tap(item(b, 0, 0));
        // The 1.5X chosen on the first page carries over to a player created on another page, and
        // its label shows it.
        assertEquals("1.5X", b.mPlayer.speedText.getText().toString());
        long before = b.mPlayer.getGSYVideoManager().getCurrentPosition();
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        // Same arithmetic as before: 20 s of clock at 1.5X gives 30000 ms.
        assertEquals(before + 30000, b.mPlayer.getGSYVideoManager().getCurrentPosition(), 100);
        tap(b.mBackImg);
    }

    @Test
    public void boughtCourseUnlocksItsItemsSavesOnSwitchingAndTakesNotes() {
        login("13800138000", "123456");
        CourseDetailActivity a = open(1).get();
        coursewares(a);
        tap(a.mBuyTv);
        Intent pay = shadowOf(a).getNextStartedActivityForResult().intent;
        buyWithCoins(pay);
        shadowOf(a).receiveResult(pay, 3, null);
        // The wait needs both conditions: the buy bar gone and no item still marked as a trial.
        waitUntil(() -> a.mBottomLl.getVisibility() == View.GONE && !texts(a.coursewareFragment.mCoursewareRv).contains("试看"));

        tap(item(a, 0, 0));
        // 62 s of the 620 s video is exactly 10%, which the list shows once switching items saves
        // the position.
        ShadowLooper.idleMainLooper(62, TimeUnit.SECONDS);
        tap(item(a, 0, 1));                                      // paid item, now bought; switching saves 1.1
        assertTrue(url(a.mPlayer).endsWith("/files/video/1002.mp4"));
        waitUntil(() -> texts(a.coursewareFragment.mCoursewareRv).contains("1.1 利息与利率\n10:20\n已学10%"));

        tap(item(a, 0, 1).findViewById(R.id.remark_iv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty note is refused with a prompt toast, and the dialog stays open for typing.
        tap(dialog.findViewById(R.id.submit_tv));                // empty note
        assertEquals("请输入内容", Screens.toast());
        ((EditText) dialog.findViewById(R.id.comment_et)).setText("等值计算要画现金流量图");
        tap(dialog.findViewById(R.id.submit_tv));
        waitUntil(() -> "保存成功".equals(Screens.toast()));
        assertFalse(dialog.isShowing());

        NotesActivity notes = Robolectric.buildActivity(NotesActivity.class).setup().get();
        // The note shows on the notes screen with its course, the 1.2 item it was written on and
        // the teacher.
        waitUntil(() -> screenTexts(notes).contains("一建·建设工程经济精讲班\n1.2 资金等值计算\n笔记：等值计算要画现金流量图\n讲师：王建国"));
    }

    @Test
    public void shareDialogEndsInTheShareStandInOrCopiesTheLink() {
        CourseDetailActivity a = open(1).get();
        tap(a.mShareImg);
        Dialog share = ShadowDialog.getLatestDialog();
        // Row 0 is a share target. Picking it closes the dialog, and no toast is shown.
        layout(share.findViewById(R.id.recyclerView)).getChildAt(0).performClick();   // WeChat
        ShadowLooper.idleMainLooper();
        assertFalse(share.isShowing());
        assertNull(ShadowToast.getLatestToast());

        tap(a.mShareImg);
        share = ShadowDialog.getLatestDialog();
        // Row 4 copies the course link to the clipboard and confirms with a toast.
        layout(share.findViewById(R.id.recyclerView)).getChildAt(4).performClick();   // copy link
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.baidu.com", clipboard.getText().toString());
        assertEquals("已复制到剪贴板", Screens.toast());
    }
}
