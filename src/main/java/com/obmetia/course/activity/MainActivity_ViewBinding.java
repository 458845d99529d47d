/*
 * Looks up seven main-screen views under a root view, casts them, and stores them in
 * MainActivity's fields without adding any click listeners. unbind nulls those fields and throws
 * IllegalStateException if it is called a second time.
 */
package com.obmetia.course.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetia.course.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the search root here, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mReplaceFl = Utils.findRequiredViewAsType(source, R.id.replace_fl, "field 'mReplaceFl'", FrameLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mHomeRb = Utils.findRequiredViewAsType(source, R.id.home_rb, "field 'mHomeRb'", RadioButton.class);
    target.mCourseRb = Utils.findRequiredViewAsType(source, R.id.course_rb, "field 'mCourseRb'", RadioButton.class);
    target.mLibraryRb = Utils.findRequiredViewAsType(source, R.id.library_rb, "field 'mLibraryRb'", RadioButton.class);
    target.mMeRb = Utils.findRequiredViewAsType(source, R.id.me_rb, "field 'mMeRb'", RadioButton.class);
    target.mSwitchRg = Utils.findRequiredViewAsType(source, R.id.switch_rg, "field 'mSwitchRg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, which makes any later unbind call fail at the check above.
    this.target = null;

    target.mReplaceFl = null;
    target.mView = null;
    target.mHomeRb = null;
    target.mCourseRb = null;
    target.mLibraryRb = null;
    target.mMeRb = null;
    target.mSwitchRg = null;
  }
}
