/*
 * Declares no members of its own, so it only inherits ApiCallback.
 */
package app.view;

import app.network.ApiCallback;

public interface BaseCourseView extends ApiCallback {

}
