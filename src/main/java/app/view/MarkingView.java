/*
 * Marking screen callback receiving the MarkingDetailBean, besides inherited ApiCallback members.
 */
package app.view;

import com.obmetia.course.bean.MarkingDetailBean;

import app.network.ApiCallback;

public interface MarkingView extends ApiCallback {
    void showMarkingDetail(MarkingDetailBean markingDetailBean);
}
