package app.api2;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.MyApplication;
import com.obmetia.course.bean.PaperDetailBean;

import app.api.CourseApi;
import app.network.BaseObserver;

import io.reactivex.disposables.Disposable;
import lib.request.BaseRequest;

public class PaperRequest extends BaseRequest {
    /**
     * 试卷详情
     *
     * @param observer 结果观察者
     * @param packageId 题库包id
     * @param paperId  试卷id
     * @param bookId   教材id
     * @param type     类型
     * @return 订阅句柄
     */
    public Disposable getPaperDetail(BaseObserver<PaperDetailBean> observer, String packageId, String paperId, String bookId, String type) {
        // paperId picks the paper and type the list type; the questions returned can
        // reflect saved answers.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getPaperQuestionList(packageId, paperId, bookId, type), observer);
    }

    /**
     * @param observer 结果观察者
     * @param packageId 题库包id
     * @param paperId 试卷id
     * @param questionId 题目id
     * @return 订阅句柄
     */
    public Disposable collectQuestion(BaseObserver<EmptyBean> observer, String packageId, String paperId, String questionId) {
        // Sends the question id through book_doCollect under the package and paper ids.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).book_doCollect(packageId, paperId, questionId), observer);
    }

    /**
     * 提交答案
     * @param observer 结果观察者
     * @param packageId 题库包id
     * @param paperId 试卷id
     * @param questionId 题目id
     * @param bookId 教材id
     * @param ask 答案
     * @param duration 答题用时
     * @return 订阅句柄
     */
    public Disposable answerQuestion(BaseObserver<EmptyBean> observer, String packageId,
                                    String paperId, String questionId, String bookId,
                                    String ask, String duration) {
        // All values are strings. ask is the answer given and duration the time taken on
        // the question.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).answerQuestion(packageId, paperId, questionId, bookId, ask, duration), observer);
    }

    /**
     * 添加题目笔记
     *
     * @param observer 结果观察者
     * @param packageId 题库包id
     * @param questionId 题目id
     * @param note 笔记
     * @return 订阅句柄
     */
    public Disposable addBookNote(BaseObserver<EmptyBean> observer, String packageId, String questionId, String note) {
        // The note is stored through addbookNote under the package and question ids.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).addbookNote(packageId, questionId, note), observer);
    }

    /**
     * @param observer 结果观察者
     * @param bookId       教材id
     * @param paperId 试卷id
     * @return 订阅句柄
     */
    public Disposable redoQuestion(BaseObserver<EmptyBean> observer,String bookId,String paperId) {
        // Calls book_redoQuestion with the book and paper ids to clear the paper for a retry.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).book_redoQuestion(bookId,paperId), observer);
    }

}
