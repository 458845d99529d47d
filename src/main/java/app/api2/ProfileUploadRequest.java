package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;
import base.request.BaseRequest;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.MyApplication;
import f.a.l0.b_2;

import java.util.HashMap;
import java.util.Map;

public class ProfileUploadRequest extends BaseRequest {

    public Map<String, j.a0> params;
    public j.v mediaType;

    /**
     * Reuses one params map and media type per instance, so a second call replaces the previous
     * call's parts instead of adding to them.
     */
    public b_2 uploadProfile(BaseObserver<EmptyBean> observer, String name, String phone, String cardNo, String address) {
        if (params == null) {
            params = new HashMap<>();
        }else {
            params.clear();
        }
        if (mediaType == null) {
            mediaType = j.v.a("multipart/form-data");
        }
        // Every field goes out as a multipart text part; the server reads these exact keys, so
        // renaming one changes what is submitted.
        params.put("realname", j.a0.a(mediaType, name));
        params.put("mobile", j.a0.a(mediaType, phone));
        params.put("code", j.a0.a(mediaType, cardNo));
        params.put("address", j.a0.a(mediaType, address));

        return subscribe(MyApplication.dataStore.create(CourseApi.class).joinLeague(params), observer);
    }

}
