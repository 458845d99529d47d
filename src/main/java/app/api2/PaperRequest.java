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
     * @param id       题库包id
     * @param answer   试卷id
     * @param userId   教材id
     * @param courseId 类型
     * @return 订阅句柄
     */
    public Disposable getPaperDetail(BaseObserver<PaperDetailBean> observer, String id, String answer, String userId, String courseId) {
        // answer is the paper id and courseId the list type; the questions returned can
        // reflect saved answers.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getPaperQuestionList(id, answer, userId, courseId), observer);
    }

    /**
     * @param observer 结果观察者
     * @param id 题库包id
     * @param userId 试卷id
     * @param answer 题目id
     * @return 订阅句柄
     */
    public Disposable collectQuestion(BaseObserver<EmptyBean> observer, String id, String userId, String answer) {
        // Sends the answer through collectQuestion under the paper id and user id.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).book_doCollect(id, userId, answer), observer);
    }

    /**
     * 提交答案
     * @param observer 结果观察者
     * @param userId 题库包id
     * @param id 试卷id
     * @param value 题目id
     * @param ids 教材id
     * @param type 答案
     * @param isSingleQuestion 答题用时
     * @return 订阅句柄
     */
    public Disposable answerQuestion(BaseObserver<EmptyBean> observer, String userId,
                                    String id, String value, String ids,
                                    String type, String isSingleQuestion) {
        // All values are strings. isSingleQuestion is the time taken, not whether ids holds one question
        // or many.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).answerQuestion(userId, id, value, ids, type, isSingleQuestion), observer);
    }

    /**
     * 添加题目笔记
     *
     * @param observer 结果观察者
     * @param id 题库包id
     * @param userId 题目id
     * @param answer 笔记
     * @return 订阅句柄
     */
    public Disposable addBookNote(BaseObserver<EmptyBean> observer, String id, String userId, String answer) {
        // The answer is stored through addBookNote under the given id and user.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).addbookNote(id, userId, answer), observer);
    }

    /**
     * @param observer 结果观察者
     * @param paperId      教材id
     * @param userId 试卷id
     * @return 订阅句柄
     */
    public Disposable redoQuestion(BaseObserver<EmptyBean> observer,String paperId,String userId) {
        // Calls redoPaper with the paper id, which clears that user's paper for another attempt.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).book_redoQuestion(paperId,userId), observer);
    }

}
