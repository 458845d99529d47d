/*
 * Submits a join form as multipart text parts. submitJoin fills a reused map with four named parts
 * and passes it to the submitLeague endpoint through the inherited subscribe.
 */
package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;
import lib.request.BaseRequest;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.MyApplication;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class JoinRequest extends BaseRequest {

    /**
     * Reused across calls and cleared at the start of each one, so an instance holds only the
     * latest submission's parts.
     */
    public Map<String, okhttp3.RequestBody> params;
    public okhttp3.MediaType mediaType;

    public Disposable submitJoin(BaseObserver<EmptyBean> observer, String name, String phone, String code, String address) {
        if (params == null) {
            params = new HashMap<>();
        }else {
            params.clear();
        }
        // The media type is parsed on the first call and kept for later calls.
        if (mediaType == null) {
            mediaType = okhttp3.MediaType.parse("multipart/form-data");
        }
        params.put("realname", okhttp3.RequestBody.create(mediaType, name));
        params.put("mobile", okhttp3.RequestBody.create(mediaType, phone));
        params.put("code", okhttp3.RequestBody.create(mediaType, code));
        params.put("address", okhttp3.RequestBody.create(mediaType, address));

        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).submitLeague(params), observer);
    }

}
