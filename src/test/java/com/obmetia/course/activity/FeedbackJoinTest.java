/*
 * Drives the feedback and join-application screens as a logged-in user against the test server.
 * Each step taps the commit button and waits for the validation or success toast. The feedback
 * case also attaches an image by answering the picker's launch intent, then reads the uploaded
 * file back from the server and compares its bytes.
 */
package com.obmetia.course.activity;

import static com.obmetia.course.Screens.tap;
import static com.obmetia.course.Screens.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obmetia.course.AppTest;
import com.obmetia.course.R;

import app.api.AppConfig;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class FeedbackJoinTest extends AppTest {

    /**
     * Runs before each test, so both screens start with consent given and a session for the
     * 13800138000 account.
     */
    @Before
    public void loggedIn() {
        consented();
        login("13800138000", "123456");
    }

    /**
     * Waits for the toast rather than asserting at once, because the success toast only comes
     * after the server replies.
     */
    private static void commitAndWaitForToast(Activity activity, String text) {
        tap(activity.findViewById(R.id.commit_tv));
        waitUntil(() -> text.equals(toast()));
    }

    @Test
    public void feedbackSendsTextPhoneAndPickedImages() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(app(), FeedbackActivity.class)).setup().get();
        // Committing with nothing typed is refused with a prompt for the feedback text.
        commitAndWaitForToast(feedback, "请输入您的意见或建议");

        // A short byte payload written to the cache. The same bytes must come back from the server
        // at the end, so the upload is checked byte for byte.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        File image = new File(app().getCacheDir(), "shot.png");
        Files.write(image.toPath(), png);
        RecyclerView images = feedback.findViewById(R.id.recyclerView);
        // Tapping the first entry of the image list opens the picker. Its launch intent is then
        // answered with a result built by the picker library.
        tap(images.getChildAt(0));
        Intent picker = shadowOf(feedback).getNextStartedActivity();
        LocalMedia picked = new LocalMedia();
        // from Android 10 the picker hands a content uri and its copy in the app's files
        picked.setPath("content://media/external/images/media/7");
        // Points at the file written above, whose bytes the upload is checked against.
        picked.setAndroidQToPath(image.getAbsolutePath());
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(picked))));
        // Two entries after a single pick: the entry tapped to open the picker, plus the picked
        // image.
        assertEquals(2, feedback.adapter.getData().size());

        ((EditText) feedback.findViewById(R.id.content_et)).setText("视频偶尔卡顿");
        ((EditText) feedback.findViewById(R.id.phone_et)).setText("13800138000");
        commitAndWaitForToast(feedback, "提交成功");
        assertTrue(feedback.isFinishing());
        // The server keeps the upload under files/upload, and reading that URL back must give
        // exactly the bytes written above.
        try (InputStream in = new URL(AppConfig.BASE_URL + "files/upload/1.png").openStream()) {
            assertArrayEquals(png, in.readAllBytes());
        }
    }

    @Test
    public void joinSendsTheFormAndRefusesEmptyFields() {
        JoinActivity join = Robolectric.buildActivity(JoinActivity.class, new Intent(app(), JoinActivity.class)).setup().get();
        // The fields are checked in a fixed order: name first, then the description, and only then
        // the phone format. With name, the 7-digit phone 1390000 and school filled but no
        // description, the toast asks for the description. Once that is filled, the same phone is
        // refused as malformed, and 13900000000 passes.
        commitAndWaitForToast(join, "请输入姓名");
        ((EditText) join.findViewById(R.id.name_et)).setText("李老师");
        ((EditText) join.findViewById(R.id.phone_et)).setText("1390000");
        ((EditText) join.findViewById(R.id.school_et)).setText("建工培训学校");
        commitAndWaitForToast(join, "请输入入驻说明");
        ((EditText) join.findViewById(R.id.content_et)).setText("一建实务讲师，十年教龄");
        commitAndWaitForToast(join, "请输入正确的手机号");
        ((EditText) join.findViewById(R.id.phone_et)).setText("13900000000");
        commitAndWaitForToast(join, "提交成功");
        assertTrue(join.isFinishing());
    }
}
