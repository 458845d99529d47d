/*
 * Fills CoursewareFragment's teacher and courseware lists from the inflated view by their ids, and
 * fails if either is missing or not a RecyclerView. unbind sets both fields back to null and
 * refuses a second call, because target is cleared on the first.
 */
package com.obmetia.course.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetia.course.R;

public class CoursewareFragment_ViewBinding implements Unbinder {
  public CoursewareFragment target;

  @UiThread
  public CoursewareFragment_ViewBinding(CoursewareFragment target, View source) {
    this.target = target;

    target.mTeacherRv = Utils.findRequiredViewAsType(source, R.id.teacher_rv, "field 'mTeacherRv'", RecyclerView.class);
    target.mCoursewareRv = Utils.findRequiredViewAsType(source, R.id.courseware_rv, "field 'mCoursewareRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursewareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTeacherRv = null;
    target.mCoursewareRv = null;
  }
}
