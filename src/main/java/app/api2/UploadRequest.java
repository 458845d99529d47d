/*
 * Turns a feedback submission into a multipart map. The content and mobile become text parts and
 * each listed path becomes an image part; the map is sent through submitSuggest and subscribed
 * with the caller's observer.
 */
package app.api2;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.MyApplication;

import app.api.CourseApi;
import app.network.BaseObserver;

import io.reactivex.disposables.Disposable;
import lib.request.BaseRequest;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadRequest extends BaseRequest {
    public okhttp3.MediaType mediaType;
    public Map<String, okhttp3.RequestBody> parts;

    /**
     * 提交问答
     *
     * @param observer 结果观察者
     * @param files    文件数据
     * @param content  内容
     * @param mobile   手机号
     * @return 订阅句柄
     */
    public Disposable uploadFeedback(BaseObserver<EmptyBean> observer, String content, String mobile, List<String> files) {
        // The parts map lives on the instance and is reused across calls, so it is cleared first;
        // otherwise parts from an earlier call would be sent again.
        if (parts == null) {
            parts = new HashMap<>();
        } else {
            parts.clear();
        }
        if (mediaType == null) {
            mediaType = okhttp3.MediaType.parse("multipart/form-data");
        }
        //添加其它参数
        parts.put("content", okhttp3.RequestBody.create(mediaType, content));
        parts.put("mobile", okhttp3.RequestBody.create(mediaType, mobile));
        //添加图片文件参数
        if (files != null) {
            for (int i = 0; i < files.size(); i++) {
                //创建文件请求体
                final File file = new File(files.get(i));
                okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/*"), file);
                // The key puts a filename clause after the images[] field name. Two files with the
                // same name give the same key, so the map keeps only the last one.
                String key = "images[]\";filename=\"" + file.getName();
                parts.put(key, requestBody);
            }
        }
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).submitSuggest(parts), observer);
    }
}
