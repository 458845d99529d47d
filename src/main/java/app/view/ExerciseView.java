package app.view;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.course.bean.PaperDetailBean;

import app.network.ApiCallback;

/**
 * Paper screen: detail data, plus one EmptyBean callback each for collect, redo, answer and note.
 */
public interface ExerciseView extends ApiCallback {
    void showPaperDetail(PaperDetailBean paperDetailBean);

    void onQuestionCollected(EmptyBean emptyBean);

    void onPaperReset(EmptyBean emptyBean);

    void onQuestionAnswered(EmptyBean emptyBean);

    void onNoteAdded(EmptyBean emptyBean);
}
