/*
 * Connects the course detail fragment to its inflated layout. The constructor looks up each view
 * by id in the given root and stores it in a field of the target fragment. unbind clears the same
 * fields so the fragment no longer holds the views. Construction must happen on the UI thread once
 * the layout exists.
 */
package com.obmetia.course.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetia.course.R;

public class CourseDetailFragment_ViewBinding implements Unbinder {
  public CourseDetailFragment target;

  @UiThread
  public CourseDetailFragment_ViewBinding(CourseDetailFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is absent or the view has
    // another type. A layout change that drops or retypes one of these views therefore fails here
    // at binding time, not at first use.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mCourseNumTv = Utils.findRequiredViewAsType(source, R.id.courseNum_tv, "field 'mCourseNumTv'", TextView.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", TextView.class);
    target.mFreeHearTv = Utils.findRequiredViewAsType(source, R.id.freeHear_tv, "field 'mFreeHearTv'", TextView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
    target.mPeopleRv = Utils.findRequiredViewAsType(source, R.id.people_rv, "field 'mPeopleRv'", RecyclerView.class);
    // The three divider views are bound as plain View, so no type check applies to them.
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mLineV = Utils.findRequiredView(source, R.id.line_v, "field 'mLineV'");
    target.mRecommendTv = Utils.findRequiredViewAsType(source, R.id.recommend_tv, "field 'mRecommendTv'", TextView.class);
    // The lookup requires this view to be a WebView.
    target.mMeetingDetailLl = Utils.findRequiredViewAsType(source, R.id.meetingDetail_ll, "field 'mMeetingDetailLl'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailFragment target = this.target;
    // target is nulled on the first call, so a second unbind on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mCourseNumTv = null;
    target.mNumberTv = null;
    target.mFreeHearTv = null;
    target.mScoreTv = null;
    target.mPeopleRv = null;
    target.mLine1 = null;
    target.mLine2 = null;
    target.mLineV = null;
    target.mRecommendTv = null;
    target.mMeetingDetailLl = null;
  }
}
