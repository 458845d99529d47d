package app.view;

import com.obmetia.course.bean.CourseNotesBean;
import com.obmetia.course.bean.NotesListBean;

import app.network.ApiCallback;

/**
 * Notes screen: course notes and notes list load separately; a failed load gets code and message.
 */
public interface CourseNotesView extends ApiCallback {

    void showCourseNotes(CourseNotesBean courseNotesBean);

    void showNotesList(NotesListBean notesListBean);

    void onNotesLoadFailed(String code, String msg);
}
