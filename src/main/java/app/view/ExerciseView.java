package app.view;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.bean.PaperDetailBean;

import app.network.ApiCallback;

/**
 * Paper screen: detail data, plus one EmptyBean callback each for submit, save, start and finish.
 */
public interface ExerciseView extends ApiCallback {
    void showPaperDetail(PaperDetailBean paperDetailBean);

    void onPaperSubmitted(EmptyBean emptyBean);

    void onPaperSaved(EmptyBean emptyBean);

    void onPaperStarted(EmptyBean emptyBean);

    void onPaperFinished(EmptyBean emptyBean);
}
