/*
 * Connects a MarkingActivity to the views of its layout and later releases them. The constructor
 * finds each view by resource id under the given root, checks it against the field's type and
 * stores it on the activity. Three of these views also get a debounced click listener that
 * forwards to the activity's onClick: the back image, the collect row and the count row. The
 * binding keeps its own references to those three so unbind can detach their listeners after the
 * activity's fields are nulled.
 */
package com.obmetia.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.R;

/**
 * One instance serves one activity and is spent after a single unbind call.
 */
public class MarkingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind; unbind reads that null as the sign
   * that bindings were already cleared.
   */
  public MarkingActivity target;

  /**
   * Held only so unbind can still reach the clickable views and remove their listeners after the
   * matching activity fields are set to null.
   */
  public View backImgView;

  public View collectLlView;

  public View countLlView;

  @UiThread
  public MarkingActivity_ViewBinding(MarkingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set and hold every id looked up below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarkingActivity_ViewBinding(final MarkingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when its id is
    // missing, so a layout without one of these views fails at bind time instead of leaving a null
    // field.
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // Found as a plain View first so one reference serves both the typed field and the click
    // listener; castView then fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // The debouncing listener drops further clicks until the current one has been handled, then
    // doClick passes the tapped view to onClick so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
    target.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
    target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
    target.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'", TextView.class);
    // mView1 and mView are stored as plain Views, so no type check applies to them.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mPercentTv = Utils.findRequiredViewAsType(source, R.id.percent_tv, "field 'mPercentTv'", TextView.class);
    target.mRightSingleTv = Utils.findRequiredViewAsType(source, R.id.rightSingle_tv, "field 'mRightSingleTv'", TextView.class);
    target.mRightMultipleTv = Utils.findRequiredViewAsType(source, R.id.rightMultiple_tv, "field 'mRightMultipleTv'", TextView.class);
    target.mErrorSingleTv = Utils.findRequiredViewAsType(source, R.id.errorSingle_tv, "field 'mErrorSingleTv'", TextView.class);
    target.mErrorMultipleTv = Utils.findRequiredViewAsType(source, R.id.errorMultiple_tv, "field 'mErrorMultipleTv'", TextView.class);
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mCollectTv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'mCollectTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collect_ll, "field 'mCollectLl' and method 'onClick'");
    target.mCollectLl = Utils.castView(view, R.id.collect_ll, "field 'mCollectLl'", LinearLayout.class);
    collectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.count_ll, "field 'mCountLl' and method 'onClick'");
    target.mCountLl = Utils.castView(view, R.id.count_ll, "field 'mCountLl'", LinearLayout.class);
    countLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'mBottomLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkingActivity target = this.target;
    // A second unbind throws here instead of doing nothing, because the first call left target
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarView = null;
    target.mCancelTv = null;
    target.mBackImg = null;
    target.mToolbarTitle = null;
    target.mNodeDesc = null;
    target.mOneImg = null;
    target.mTwoImg = null;
    target.mClickTv = null;
    target.mView1 = null;
    target.mTopTitle = null;
    target.mPercentTv = null;
    target.mRightSingleTv = null;
    target.mRightMultipleTv = null;
    target.mErrorSingleTv = null;
    target.mErrorMultipleTv = null;
    target.mView = null;
    target.mCollectTv = null;
    target.mCollectLl = null;
    target.mCountTv = null;
    target.mCountLl = null;
    target.mBottomLl = null;

    // Removing each listener drops the anonymous class that holds the activity through target, so
    // these views no longer keep the activity reachable.
    backImgView.setOnClickListener(null);
    backImgView = null;
    collectLlView.setOnClickListener(null);
    collectLlView = null;
    countLlView.setOnClickListener(null);
    countLlView = null;
  }
}
