/*
 * My library screen: library data, or a no-argument callback when empty.
 */
package app.view;

import com.obmetia.course.bean.MyLibraryBean;

import app.network.ApiCallback;

public interface MyLibraryView extends ApiCallback {
    void showMyLibrary(MyLibraryBean myLibraryBean);
    void onMyLibraryEmpty();
}
