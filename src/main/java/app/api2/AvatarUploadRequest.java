package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;
import app.pay.StringUtils;
import base.request.BaseRequest;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.MyApplication;
import f.a.l0.b_2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AvatarUploadRequest extends BaseRequest {

    public Map<String, j.a0> params;

    public j.v mediaType;

    /**
     * The map is cleared on each call, so an avatar part from an earlier call never leaks into a
     * later one without an image.
     */
    public b_2 uploadAvatar(BaseObserver<EmptyBean> observer, String name, String cardNo, String imgPath) {
        if (params == null) {
            params = new HashMap<>();
        }else {
            params.clear();
        }
        if (mediaType == null) {
            mediaType = j.v.a("multipart/form-data");
        }
        params.put("realname", j.a0.a(mediaType, name));
        // cardNo is sent under the "qq_code" key, not a card field.
        params.put("qq_code", j.a0.a(mediaType, cardNo));

        // A blank path skips the image part, so only the text fields are updated.
        if (StringUtils.isNotBlank(imgPath)) {
            File file = new File(imgPath);
            j.a0 requestFile = j.a0.a(j.v.a("image/*"), file);
            // The filename is spliced into the part key so the multipart header carries it; the
            // closing quote comes from the surrounding header text.
            params.put("avatar\";filename=\"" + file.getName(), requestFile);
        }

        return subscribe(MyApplication.dataStore.create(CourseApi.class).updateUserData(params), observer);
    }

}
