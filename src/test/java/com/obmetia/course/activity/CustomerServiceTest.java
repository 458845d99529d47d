/*
 * Opens the package screen for package 1, taps its service button and waits for the QR dialog. It
 * then decodes the dialog's bitmap with ZXing to check the service text it encodes. Saving is
 * checked in the public pictures directory: one more .jpg file that is not empty, plus a save
 * toast. Native graphics mode makes the bitmap hold real drawn pixels for the decoder to read.
 */
package com.obmetia.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obmetia.course.AppTest;
import com.obmetia.course.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ServiceQrDialog;

/**
 * Customer service: the service button loads base/baseData and shows its service text as a QR code, which can be saved.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomerServiceTest extends AppTest {

    @Test
    public void showsTheServiceQrCodeAndSavesIt() throws Exception {
        consented();
        Intent intent = new Intent(app(), ComboDetailActivity.class).putExtra("id", 1);
        ComboDetailActivity combo = Robolectric.buildActivity(ComboDetailActivity.class, intent).setup().get();
        waitUntil(() -> true);
        combo.findViewById(R.id.kf_ll).performClick();
        // The dialog is kept in a field on the screen, so the wait can check both that it exists
        // and that it is showing.
        waitUntil(() -> combo.serviceQrDialog != null && combo.serviceQrDialog.isShowing());
        ServiceQrDialog dialog = combo.serviceQrDialog;
        assertEquals("在线课程客服微信：kecheng-kefu（工作日9:00-18:00）", decode(dialog.qrBitmap));

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The count is taken before saving so the check holds even when earlier pictures exist. A
        // missing directory counts as zero.
        int before = pictures.exists() ? pictures.list().length : 0;
        dialog.findViewById(R.id.commit_tv).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // The toast text comes from its custom view, read through texts with a newline after it.
        assertEquals("保存成功\n", texts(ShadowToast.getLatestToast().getView()));
        // Only .jpg names are counted, so other files in the directory do not affect the one-more
        // check.
        File[] saved = pictures.listFiles((dir, name) -> name.endsWith(".jpg"));
        assertEquals(before + 1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // getPixels fills one ARGB int per pixel, row by row, with a stride equal to the width.
        // RGBLuminanceSource turns them into luminance and HybridBinarizer into black and white
        // for the reader.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // QRCodeReader.decode throws when no code is found, which fails the test instead of
        // returning a wrong text.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
