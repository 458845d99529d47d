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
     * @param id       id
     * @param answer   答案
     * @param userId   用戶id
     * @param courseId 课程id
     * @return 订阅句柄
     */
    public Disposable getPaperDetail(BaseObserver<PaperDetailBean> observer, String id, String answer, String userId, String courseId) {
        // answer and courseId are sent along with the paper id, so the questions returned can
        // reflect saved answers.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getPaperQuestionList(id, answer, userId, courseId), observer);
    }

    /**
     * @param observer 结果观察者
     * @param id id
     * @param userId id
     * @param answer 答案
     * @return 订阅句柄
     */
    public Disposable submitPaper(BaseObserver<EmptyBean> observer, String id, String userId, String answer) {
        // Sends the answer through collectQuestion under the paper id and user id.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).book_doCollect(id, userId, answer), observer);
    }

    /**
     * 提交答案
     * @param observer 结果观察者
     * @param userId id
     * @param id 标识
     * @param value 数值
     * @param ids 标识集合
     * @param type 类型
     * @param isSingleQuestion 是否单题
     * @return 订阅句柄
     */
    public Disposable submitAnswers(BaseObserver<EmptyBean> observer, String userId,
                                    String id, String value, String ids,
                                    String type, String isSingleQuestion) {
        // All values are strings. isSingleQuestion tells the server whether ids holds one question
        // or many.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).answerQuestionList(userId, id, value, ids, type, isSingleQuestion), observer);
    }

    /**
     * 保存答案
     *
     * @param observer 结果观察者
     * @param id 标识
     * @param userId 用户标识
     * @param answer 答案
     * @return 订阅句柄
     */
    public Disposable saveAnswer(BaseObserver<EmptyBean> observer, String id, String userId, String answer) {
        // The answer is stored through addBookNote under the given id and user.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).addbookNote(id, userId, answer), observer);
    }

    /**
     * @param observer 结果观察者
     * @param paperId      id
     * @param userId 标识
     * @return 订阅句柄
     */
    public Disposable collectQuestion(BaseObserver<EmptyBean> observer,String paperId,String userId) {
        // Calls redoPaper with the paper id, which clears that user's paper for another attempt.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).book_redoQuestion(paperId,userId), observer);
    }

}
