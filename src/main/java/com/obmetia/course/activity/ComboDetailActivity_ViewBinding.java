/*
 * Connects ComboDetailActivity's fields to views found under a root view and attaches debounced
 * click listeners to six clickable views, each forwarding to the activity's onClick. The
 * constructor fills the activity's fields and also stores each clickable view in this object's own
 * fields. unbind later uses those stored views to detach the listeners, and it clears the
 * activity's fields. Construction must come before unbind, and the target field doubles as the
 * flag that shows the bindings are live.
 */
package com.obmetia.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.scrollablelayout.ScrollableLayout;

/**
 * Binds the views of ComboDetailActivity and routes clicks on both back buttons, both tabs, the
 * kf_ll row and the buy button to target.onClick; unbind() reverses this and may run only once.
 */
public class ComboDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written. unbind sets this to null, so a null here means the bindings
   * were already cleared.
   */
  public ComboDetailActivity target;

  /**
   * Kept only so unbind can remove the listener from this view. The five fields below serve the
   * same purpose for their own clickable views.
   */
  public View backImgView;

  public View back2ImgView;

  public View tab1LlView;

  public View tab2LlView;

  public View kfLlView;

  public View buyTvView;

  @UiThread
  public ComboDetailActivity_ViewBinding(ComboDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComboDetailActivity_ViewBinding(final ComboDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted text,
    // if the id is absent or the view has another type. A layout change that drops or retypes a
    // view therefore fails here at bind time.
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    // Clickable views are found as plain Views first so the same instance can be cast into the
    // activity field and also kept in backImgView for unbind.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before doClick runs. The
    // activity's onClick receives the tapped view and must tell the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTopBgIv = Utils.findRequiredViewAsType(source, R.id.topBg_iv, "field 'mTopBgIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    // Views bound without a type check are held as plain View and only need to exist in the
    // layout.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mTab1Tv = Utils.findRequiredViewAsType(source, R.id.tab1_tv, "field 'mTab1Tv'", TextView.class);
    target.mTab1V = Utils.findRequiredView(source, R.id.tab1_v, "field 'mTab1V'");
    view = Utils.findRequiredView(source, R.id.tab1_ll, "field 'mTab1Ll' and method 'onClick'");
    target.mTab1Ll = Utils.castView(view, R.id.tab1_ll, "field 'mTab1Ll'", LinearLayout.class);
    tab1LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTab2Tv = Utils.findRequiredViewAsType(source, R.id.tab2_tv, "field 'mTab2Tv'", TextView.class);
    target.mTab2V = Utils.findRequiredView(source, R.id.tab2_v, "field 'mTab2V'");
    view = Utils.findRequiredView(source, R.id.tab2_ll, "field 'mTab2Ll' and method 'onClick'");
    target.mTab2Ll = Utils.castView(view, R.id.tab2_ll, "field 'mTab2Ll'", LinearLayout.class);
    tab2LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTabViewpager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'mTabViewpager'", ViewPager.class);
    // mSlRoot is bound from the swipe_target id, not an id matching its name, so renaming either
    // side must keep this pairing.
    target.mSlRoot = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSlRoot'", ScrollableLayout.class);
    target.mTabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'mTabLl'", LinearLayout.class);
    target.mBgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'mBgImg'", ImageView.class);
    target.mTopBgRl = Utils.findRequiredViewAsType(source, R.id.topBg_rl, "field 'mTopBgRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back2_img, "field 'mBack2Img' and method 'onClick'");
    target.mBack2Img = Utils.castView(view, R.id.back2_img, "field 'mBack2Img'", ImageView.class);
    back2ImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.kf_ll, "field 'mKfLl' and method 'onClick'");
    target.mKfLl = Utils.castView(view, R.id.kf_ll, "field 'mKfLl'", LinearLayout.class);
    kfLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_tv, "field 'mBuyTv' and method 'onClick'");
    target.mBuyTv = Utils.castView(view, R.id.buy_tv, "field 'mBuyTv'", TextView.class);
    buyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'mBottomLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComboDetailActivity target = this.target;
    // A second call to unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call even if a step below
    // throws.
    this.target = null;

    // Nulling these fields releases the activity's references to the view tree, and code that
    // reads them after unbind will get null.
    target.mStatusBarView = null;
    target.mBackImg = null;
    target.mTopBgIv = null;
    target.mTitleTv = null;
    target.mPriceTv = null;
    target.mNumberTv = null;
    target.mContentTv = null;
    target.mView1 = null;
    target.mTab1Tv = null;
    target.mTab1V = null;
    target.mTab1Ll = null;
    target.mTab2Tv = null;
    target.mTab2V = null;
    target.mTab2Ll = null;
    target.mTabViewpager = null;
    target.mSlRoot = null;
    target.mTabLl = null;
    target.mBgImg = null;
    target.mTopBgRl = null;
    target.mBack2Img = null;
    target.mView = null;
    target.mKfLl = null;
    target.mBuyTv = null;
    target.mBottomLl = null;

    // Listeners are removed through the stored views, because the activity fields pointing at the
    // same views are already null.
    backImgView.setOnClickListener(null);
    backImgView = null;
    back2ImgView.setOnClickListener(null);
    back2ImgView = null;
    tab1LlView.setOnClickListener(null);
    tab1LlView = null;
    tab2LlView.setOnClickListener(null);
    tab2LlView = null;
    kfLlView.setOnClickListener(null);
    kfLlView = null;
    buyTvView.setOnClickListener(null);
    buyTvView = null;
  }
}
