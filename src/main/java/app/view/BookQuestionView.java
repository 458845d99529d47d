package app.view;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.bean.BookPackageInfoBean;
import com.obmetia.course.bean.BookPaperListBean;
import com.obmetia.course.bean.QuestionChapterBean;

import app.network.ApiCallback;

/**
 * Book screen: package info, paper list and question chapters load separately; activating a code
 * return an EmptyBean.
 */
public interface BookQuestionView extends ApiCallback {
    void showBookPackageInfo(BookPackageInfoBean bookPackageInfoBean);

    void showBookPaperList(BookPaperListBean bookPaperListBean);

    void showQuestionChapters(QuestionChapterBean bookQuestionListBean);

    void onCodeActivated(EmptyBean emptyBean);
}
