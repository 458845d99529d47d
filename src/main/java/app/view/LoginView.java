/*
 * Login screen type with no members beyond those of ApiCallback.
 */
package app.view;

import app.network.ApiCallback;

public interface LoginView extends ApiCallback {
}
