/*
 * Writes a bitmap as a JPEG into a fixed folder at the root of external storage. It then
 * broadcasts a media scan request so the new file is indexed for the gallery.
 */
package app.helpers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存工具类
 */
public class ImageSaver {


    public static boolean saveBitmap(Context context, Bitmap bmp) {
        //保存图片地址
        String dirPath=Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "cloudgame";

        File fileDir = new File(dirPath);
        //文件夹不存在创建文件夹
        if(!fileDir.exists()){
            // mkdir makes only this one folder level; if it fails, opening the file below throws
            // and the method returns false.
            fileDir.mkdir();
        }
        
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(fileDir, fileName);
        boolean saved=false;

        try (FileOutputStream out = new FileOutputStream(file)) {

            // Quality is 60 out of 100. The result reflects compress's own return value, and the
            // scan is broadcast even when compress returned false.
            saved = bmp.compress(Bitmap.CompressFormat.JPEG, 60, out);
            out.flush();
            out.close();
            //通知系统相册刷新图片
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            saved=false;
            e.printStackTrace();
        }


        return saved;
    }
}
