/*
 * Butter Knife binder that assigns the WebView found by id to the fragment and clears it on
 * unbind, after which loadContent only stores the content.
 */
package com.obmetia.course.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetia.course.R;

public class ContentFragment_ViewBinding implements Unbinder {
  private ContentFragment target;

  @UiThread
  public ContentFragment_ViewBinding(ContentFragment target, View source) {
    this.target = target;

    target.mMeetingDetailLl = Utils.findRequiredViewAsType(source, R.id.meetingDetail_ll, "field 'mMeetingDetailLl'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentFragment target = this.target;
    // A second unbind throws because the target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMeetingDetailLl = null;
  }
}
