/*
 * Submits a finished paper for marking. The paper and book ids go to CourseApi's submitPaper, and
 * the resulting MarkingDetailBean reaches the observer through the inherited subscribe, whose
 * Disposable is returned.
 */
package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;
import lib.request.BaseRequest;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.MarkingDetailBean;
import io.reactivex.disposables.Disposable;

public class MarkingDetailRequest extends BaseRequest {

    /**
     * Calls the submitPaper endpoint with the paper and book ids.
     */
    public Disposable submitPaper(BaseObserver<MarkingDetailBean> observer, String paperId, String bookId) {
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).submitPaper(paperId, bookId), observer);
    }

}
