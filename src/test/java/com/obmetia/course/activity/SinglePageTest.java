/*
 * Checks that SinglePageActivity opens with the right toolbar title and HTML body from each screen
 * that links to it: the consent dialog on a fresh MainActivity, the agreement line on the login
 * and phone-check screens, the settings rows, and the Mine tab's about row after a login.
 * assertPage reads the next activity started from a screen, checks its title, then waits for the
 * web view's recorded HTML before looking for the heading.
 */
package com.obmetia.course.activity;

import static com.obmetia.course.Screens.mineTab;
import static com.obmetia.course.Screens.next;
import static com.obmetia.course.Screens.tap;
import static com.obmetia.course.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.obmetia.course.AppTest;
import com.obmetia.course.R;
import com.obmetia.course.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** SinglePageActivity: the agreement, privacy and about-us pages, opened from each screen that links to them. */
public class SinglePageTest extends AppTest {

    /**
     * Each call consumes the next started activity of the given screen, so the calls must follow
     * the taps in the same order.
     */
    private void assertPage(Activity from, String title, String heading) {
        SinglePageActivity page = next(from, SinglePageActivity.class);
        assertEquals(title, page.mToolbarTitle.getText().toString());
        // The HTML can arrive after the activity is up, so the test waits until the shadow web
        // view has recorded a loadDataWithBaseURL call; reading it earlier would give null.
        waitUntil(() -> shadowOf(page.mMeetingDetailLl).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(page.mMeetingDetailLl).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains(heading));
    }

    /** Taps the agreement line's two links (user agreement, privacy policy). */
    private void assertAgreementLinks(Activity screen, TextView line) {
        // The first span is taken as the user agreement and the second as the privacy policy; a
        // line with fewer than two clickable spans ends in ArrayIndexOutOfBoundsException.
        ClickableSpan[] links = ((Spanned) line.getText()).getSpans(0, line.length(), ClickableSpan.class);
        links[0].onClick(line);
        assertPage(screen, "用户协议", "<h3>用户服务协议</h3>");
        links[1].onClick(line);
        assertPage(screen, "隐私政策", "<h3>隐私政策</h3>");
    }

    @Test
    public void showsEachPageFromTheScreensThatLinkToIt() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The consent dialog appears after start-up, so the test waits for it before finding its
        // links.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog consent = ShadowDialog.getLatestDialog();
        tap(consent.findViewById(R.id.text_userProtocol));
        assertPage(first, "用户协议", "<h3>用户服务协议</h3>");
        tap(consent.findViewById(R.id.text_privacyPolicy));
        assertPage(first, "隐私政策", "<h3>隐私政策</h3>");

        consented();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertAgreementLinks(login, login.mAgree1Tv);
        tap(login.mClickTv);
        CheckPhoneActivity register = next(login, CheckPhoneActivity.class);
        assertAgreementLinks(register, register.mAgree1Tv);

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting.mServeLl);
        assertPage(setting, "用户协议", "<h3>用户服务协议</h3>");
        tap(setting.findViewById(R.id.privacy_ll));
        assertPage(setting, "隐私政策", "<h3>隐私政策</h3>");

        // The about-us row asks logged-out users to log in (see MineTest), so the test logs in
        // before tapping row 3.
        login("13800138000", "123456");
        MainActivity main = mineTab();
        tapRow(((MineFragment) main.fragments.get(3)).mMineItemAboutLiveRv, 3);
        assertPage(main, "关于我们", "<h3>关于我们</h3>");
    }
}
