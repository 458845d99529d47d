/*
 * Sends a profile update as multipart parts. updateUserInfo refills a reused map with the name and
 * qqCode text parts, adds an image file part when a path is given, and posts the map through
 * CourseApi's setUserInfo via the inherited subscribe.
 */
package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;
import app.pay.StringUtils;
import lib.request.BaseRequest;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.MyApplication;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UserInfoRequest extends BaseRequest {

    /**
     * Shared between calls and cleared each time, so an avatar part from an earlier call never
     * carries over to a later call that has no image.
     */
    public Map<String, okhttp3.RequestBody> params;

    public okhttp3.MediaType mediaType;

    public Disposable updateUserInfo(BaseObserver<EmptyBean> observer, String name, String qqCode, String imgPath) {
        if (params == null) {
            params = new HashMap<>();
        }else {
            params.clear();
        }
        if (mediaType == null) {
            mediaType = okhttp3.MediaType.parse("multipart/form-data");
        }
        params.put("realname", okhttp3.RequestBody.create(mediaType, name));
        // qqCode is sent under the "qq_code" key.
        params.put("qq_code", okhttp3.RequestBody.create(mediaType, qqCode));

        // When StringUtils.isNotBlank rejects the path, no avatar part is added and only the two
        // text parts are sent.
        if (StringUtils.isNotBlank(imgPath)) {
            File file = new File(imgPath);
            okhttp3.RequestBody requestFile = okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/*"), file);
            // The file name is spliced into the key after the field name; a path ending in
            // photo.png gives the key avatar";filename="photo.png.
            params.put("avatar\";filename=\"" + file.getName(), requestFile);
        }

        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).setUserInfo(params), observer);
    }

}
