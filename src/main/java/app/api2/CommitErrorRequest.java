/*
 * Wraps two CourseApi calls used for reporting an error in a question. getErrorTypes asks for the
 * error types with no arguments, and sendErrorAdvice submits a question id, an error type id and
 * free text. Each call passes the caller's observer to the inherited subscribe and returns the
 * Disposable it gives back.
 */
package app.api2;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.ErrorTypeBean;

import app.api.CourseApi;
import app.network.BaseObserver;

import io.reactivex.disposables.Disposable;
import lib.request.BaseRequest;

public class CommitErrorRequest extends BaseRequest {


    public Disposable sendErrorAdvice(BaseObserver<EmptyBean> observer, String questionId, String errorTypeId, String errorContent) {
        // Sends the question id, error type id and error content to the sendErrorAdvice endpoint.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).sendErrorAdvice(questionId, errorTypeId, errorContent), observer);
    }

    public Disposable getErrorTypes(BaseObserver<ErrorTypeBean> observer) {
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getErrorTypes(), observer);
    }
}
