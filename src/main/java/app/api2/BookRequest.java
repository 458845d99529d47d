/*
 * Groups the book and package calls of CourseApi. Each method builds one request from its string
 * arguments, passes it with the observer to the inherited subscribe, and returns the resulting
 * Disposable. Nothing is stored between calls, so the methods can be called in any order.
 */
package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;
import lib.request.BaseRequest;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.BookPackageInfoBean;
import com.obmetia.course.bean.BookPaperListBean;
import com.obmetia.course.bean.QuestionChapterBean;
import io.reactivex.disposables.Disposable;

public class BookRequest extends BaseRequest {

    /**
     * Calls the activeCode endpoint, passing the code and the package id in that
     * order.
     */
    public Disposable activateCode(BaseObserver<EmptyBean> observer, String code, String packageId) {
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).activeCode(code, packageId), observer);
    }

    /**
     * The three lookups below pass both arguments in field order; swapping them queries the wrong
     * records.
     */
    public Disposable getQuestionChapters(BaseObserver<QuestionChapterBean> observer, String type, String bookId) {
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getQuestionChapter(type, bookId), observer);
    }

    /**
     * Here the first argument is a package id rather than a type. Both ids are passed through
     * unchanged, package id first.
     */
    public Disposable getBookPackageInfo(BaseObserver<BookPackageInfoBean> observer, String packageId, String bookId) {
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getBookPackageInfo(packageId, bookId), observer);
    }

    public Disposable getBookPaperList(BaseObserver<BookPaperListBean> observer, String type, String bookId) {
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getBookPaperList(type, bookId), observer);
    }

}
