/*
 * Message screen: showMessage takes the text to display, hide takes nothing.
 */
package app.view;

import app.network.ApiCallback;

public interface ToastView extends ApiCallback {
    void showMessage(String content);

    void hide();
}
