package app.view;

import com.obmetia.course.bean.CourseNotesBean;
import com.obmetia.course.bean.NotesListBean;

import app.network.ApiCallback;

/**
 * Notes screen: course notes and notes list load separately; actions return two strings.
 */
public interface CourseNotesView extends ApiCallback {

    void showCourseNotes(CourseNotesBean courseNotesBean);

    void showNotesList(NotesListBean notesListBean);

    void onNotesAction(String key, String stringType);
}
