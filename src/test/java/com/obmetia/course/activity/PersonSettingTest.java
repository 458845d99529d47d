/*
 * Edits the logged-in user's profile: opens the profile screen from the Mine tab header, hands it
 * a picked image as the picker would, changes the nickname and QQ, and saves. The checks then read
 * the stored user prefs, download the avatar URL they now hold and compare its bytes with the
 * picked file. Last, the Mine tab is opened again to see the new nickname.
 */
package com.obmetia.course.activity;

import static com.obmetia.course.Screens.mineTab;
import static com.obmetia.course.Screens.next;
import static com.obmetia.course.Screens.tap;
import static com.obmetia.course.Screens.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obmetia.course.AppTest;
import com.obmetia.course.fragment.MineFragment;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import app.helpers.PrefsStore;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** PersonSettingActivity: the saved profile, a picked avatar, nickname and QQ saved and shown on the Mine tab. */
public class PersonSettingTest extends AppTest {

    @Test
    public void savesTheProfileWithTheAvatarAndTheMineTabShowsIt() throws Exception {
        consented();
        login("13800138000", "123456");
        MainActivity main = mineTab();
        waitUntil(() -> screenTexts(main).contains("学员小王"));
        tap(((MineFragment) main.fragments.get(3)).mHeaderLl);
        PersonSettingActivity person = next(main, PersonSettingActivity.class);
        assertEquals("学员小王", person.mNameEt.getText().toString());
        assertEquals("13800138000", person.mPhoneTv.getText().toString());

        tap(person.mHeadLl);
        // Tapping the avatar row only starts the picker activity, which Robolectric does not run,
        // so its result is built by hand below.
        assertEquals("com.luck.picture.lib.PictureSelectorActivity",
                shadowOf(person).getNextStartedActivity().getComponent().getClassName());
        // the picker's answer: one picked image
        File picked = new File(app().getCacheDir(), "picked.png");
        // A real 40x40 PNG, so the upload has valid image bytes and there is a file to compare the
        // served avatar with.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", picked);
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        // Both paths point at the same file, so the screen finds it whichever of the two it reads.
        media.setAndroidQToPath(picked.getPath());
        // The result is delivered straight to the screen with request code 188 and the media list
        // packed the way the picker library returns it.
        person.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        person.mNameEt.setText("新昵称");
        person.mQQEt.setText("123456789");
        tap(person.mCommitTv);
        waitUntil(() -> "保存成功".equals(toast()));
        // The stored nickname is polled rather than read right after the toast.
        waitUntil(() -> PrefsStore.getString(app(), "user", "nickname").equals("新昵称"));
        String avatar = PrefsStore.getString(app(), "user", "avatar");
        // The stored avatar must be a URL that serves exactly the picked bytes; try-with-resources
        // closes the response.
        try (okhttp3.Response served = new OkHttpClient().newCall(new Request.Builder().url(avatar).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(picked.toPath()), served.body().bytes());
        }
        assertEquals("123456789", PrefsStore.getString(app(), "user", "QQ"));

        MainActivity again = mineTab();
        waitUntil(() -> screenTexts(again).contains("新昵称"));
        assertTrue(screenTexts(again).contains("13800138000"));
    }
}
