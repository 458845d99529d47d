/*
 * Looks up ExerciseActivity's views by id under a root view and stores them in the activity's
 * fields; Utils throws when a required view is missing or has the wrong type. The views that
 * forward clicks are also kept in this object's own fields so that unbind can take their listeners
 * off again. unbind nulls every field the constructor set and may run only once per binding.
 */
package com.obmetia.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.R;

/**
 * Binds ExerciseActivity's views. The back and sheet images and the four bottom buttons call the activity's onClick.
 */
public class ExerciseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null target means the bindings were already
   * released.
   */
  public ExerciseActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other View fields below serve
   * the same purpose for their views.
   */
  public View backImgView;

  public View oneImgView;

  public View collectLlView;

  public View countLlView;

  public View submitLlView;

  public View resetLlView;

  @UiThread
  public ExerciseActivity_ViewBinding(ExerciseActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseActivity_ViewBinding(final ExerciseActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the activity field, kept for unbind,
    // then given its listener.
    View view;
    // Throws when the id is absent or the view is not a StatusBarView; the string names the field
    // in that error.
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'mBottomLl'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // The description names both the field and the onClick method, since this one view feeds both.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    // castView checks the type of the view already found, so the id is not searched twice.
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // DebouncingOnClickListener filters repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes v on, so the activity's onClick receives the clicked view.
        target.onClick(v);
      }
    });
    target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'mTitleRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.one_img, "field 'mOneImg' and method 'onClick'");
    target.mOneImg = Utils.castView(view, R.id.one_img, "field 'mOneImg'", ImageView.class);
    oneImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSwitchRg = Utils.findRequiredViewAsType(source, R.id.switch_rg, "field 'mSwitchRg'", RadioGroup.class);
    target.mTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.timeTitle_tv, "field 'mTimeTitleTv'", TextView.class);
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mTabViewpager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'mTabViewpager'", ViewPager.class);
    target.mCollectIv = Utils.findRequiredViewAsType(source, R.id.collect_iv, "field 'mCollectIv'", ImageView.class);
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
    target.mCountIv = Utils.findRequiredViewAsType(source, R.id.count_iv, "field 'mCountIv'", ImageView.class);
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
    target.mSubmitIv = Utils.findRequiredViewAsType(source, R.id.submit_iv, "field 'mSubmitIv'", ImageView.class);
    target.mSubmitTv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'mSubmitTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_ll, "field 'mSubmitLl' and method 'onClick'");
    target.mSubmitLl = Utils.castView(view, R.id.submit_ll, "field 'mSubmitLl'", LinearLayout.class);
    submitLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mResetIv = Utils.findRequiredViewAsType(source, R.id.reset_iv, "field 'mResetIv'", ImageView.class);
    target.mResetTv = Utils.findRequiredViewAsType(source, R.id.reset_tv, "field 'mResetTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reset_ll, "field 'mResetLl' and method 'onClick'");
    target.mResetLl = Utils.castView(view, R.id.reset_ll, "field 'mResetLl'", LinearLayout.class);
    resetLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each lookup searches from source, so the radio buttons need not come right after their
    // group.
    target.mAnswerRb = Utils.findRequiredViewAsType(source, R.id.answer_rb, "field 'mAnswerRb'", RadioButton.class);
    target.mMemoryRb = Utils.findRequiredViewAsType(source, R.id.memory_rb, "field 'mMemoryRb'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so a second call throws instead of
    // running twice.
    ExerciseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity holds no view references after
    // unbinding.
    target.mStatusBarView = null;
    target.mBottomLl = null;
    target.mView = null;
    target.mCancelTv = null;
    target.mBackImg = null;
    target.mTitleRl = null;
    target.mOneImg = null;
    target.mSwitchRg = null;
    target.mTimeTitleTv = null;
    target.mView1 = null;
    target.mTabViewpager = null;
    target.mCollectIv = null;
    target.mCollectTv = null;
    target.mCollectLl = null;
    target.mCountIv = null;
    target.mCountTv = null;
    target.mCountLl = null;
    target.mSubmitIv = null;
    target.mSubmitTv = null;
    target.mSubmitLl = null;
    target.mResetIv = null;
    target.mResetTv = null;
    target.mResetLl = null;
    target.mAnswerRb = null;
    target.mMemoryRb = null;

    // Each listener is removed before its view is dropped, because the anonymous listeners keep a
    // reference to target.
    backImgView.setOnClickListener(null);
    backImgView = null;
    oneImgView.setOnClickListener(null);
    oneImgView = null;
    collectLlView.setOnClickListener(null);
    collectLlView = null;
    countLlView.setOnClickListener(null);
    countLlView = null;
    submitLlView.setOnClickListener(null);
    submitLlView = null;
    resetLlView.setOnClickListener(null);
    resetLlView = null;
  }
}
