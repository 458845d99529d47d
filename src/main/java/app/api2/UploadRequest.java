package app.api2;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.MyApplication;

import app.api.CourseApi;
import app.network.BaseObserver;

import f.a.l0.b_2;
import lib.request.BaseRequest;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadRequest extends BaseRequest {
    public j.v mediaType;
    public Map<String, j.a0> parts;

    /**
     * 提交问答
     *
     * @param observer 结果观察者
     * @param files    文件数据
     * @param content  内容
     * @param mobile   手机号
     * @return 订阅句柄
     */
    public b_2 uploadFeedback(BaseObserver<EmptyBean> observer, String content, String mobile, List<String> files) {
        // The part map is reused between calls and cleared first, so parts from an earlier upload
        // are never resent.
        if (parts == null) {
            parts = new HashMap<>();
        } else {
            parts.clear();
        }
        if (mediaType == null) {
            // Built once and reused for the text parts.
            mediaType = j.v.a("multipart/form-data");
        }
        //添加其它参数
        parts.put("content", j.a0.a(mediaType, content));
        parts.put("mobile", j.a0.a(mediaType, mobile));
        //添加图片文件参数
        if (files != null) {
            // A null list simply means no images are attached.
            for (int i = 0; i < files.size(); i++) {
                //创建文件请求体
                final File file = new File(files.get(i));
                j.a0 requestBody = j.a0.a(j.v.a("image/*"), file);
                // The key closes the field name and adds filename inside the Content-Disposition
                // header. Every image shares "images[]", so two files with the same name overwrite
                // each other in the map.
                String key = "images[]\";filename=\"" + file.getName();
                parts.put(key, requestBody);
            }
        }
        return subscribe(MyApplication.dataStore.create(CourseApi.class).submitSuggestion(parts), observer);
    }
}
