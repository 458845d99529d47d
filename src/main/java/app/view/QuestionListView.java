package app.view;

import com.obmetia.course.bean.QuestionListBean;

import app.network.ApiCallback;

/**
 * Question list screen; a failed load returns a code and a message string.
 */
public interface QuestionListView extends ApiCallback {

    void showQuestionList(QuestionListBean questionListBean);

    void onQuestionsLoadFailed(String code, String msg);
}
