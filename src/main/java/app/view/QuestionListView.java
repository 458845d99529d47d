package app.view;

import com.obmetia.course.bean.QuestionListBean;

import app.network.ApiCallback;

/**
 * Question list screen; actions return a key and a key type string.
 */
public interface QuestionListView extends ApiCallback {

    void showQuestionList(QuestionListBean questionListBean);

    void onQuestionAction(String key, String keyType);
}
