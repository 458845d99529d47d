package app.api2;

import app.api.CourseApi;
import app.network.BaseObserver;
import base.request.BaseRequest;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.BookPackageInfoBean;
import com.obmetia.course.bean.BookPaperListBean;
import com.obmetia.course.bean.QuestionChapterBean;
import f.a.l0.b_2;

public class BookRequest extends BaseRequest {

    /**
     * Despite its name this calls the activateCode endpoint, passing bookId and paperId in that
     * order.
     */
    public b_2 submitPractice(BaseObserver<EmptyBean> observer, String bookId, String paperId) {
        return subscribe(MyApplication.dataStore.create(CourseApi.class).activateCode(bookId, paperId), observer);
    }

    /**
     * The three lookups below all pass bookId then paperId; swapping them queries the wrong
     * records.
     */
    public b_2 getQuestionChapters(BaseObserver<QuestionChapterBean> observer, String bookId, String paperId) {
        return subscribe(MyApplication.dataStore.create(CourseApi.class).getQuestionChapters(bookId, paperId), observer);
    }

    public b_2 getBookPackageInfo(BaseObserver<BookPackageInfoBean> observer, String bookId, String paperId) {
        return subscribe(MyApplication.dataStore.create(CourseApi.class).getBookPackageInfo(bookId, paperId), observer);
    }

    public b_2 getBookPaperList(BaseObserver<BookPaperListBean> observer, String bookId, String paperId) {
        return subscribe(MyApplication.dataStore.create(CourseApi.class).getBookPaperList(bookId, paperId), observer);
    }

}
