/*
 * My questions screen: question data, or a no-argument empty callback.
 */
package app.view;

import com.obmetia.course.bean.MyQuestionBean;

import app.network.ApiCallback;

public interface MyQuestionView extends ApiCallback {
    void showMyQuestions(MyQuestionBean myQuestionBean);

    void onMyQuestionsEmpty();
}
