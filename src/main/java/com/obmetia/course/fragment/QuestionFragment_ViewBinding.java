/*
 * Assigns QuestionFragment's seven view fields by looking up ids in the inflated layout. select_iv
 * and topClassify_ll also get click listeners that pass the clicked view to the fragment's
 * onClick, which tells them apart by id. unbind sets the fields to null and detaches both
 * listeners. It may run once only, because it clears target first and a later call throws
 * IllegalStateException.
 */
package com.obmetia.course.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.R;

public class QuestionFragment_ViewBinding implements Unbinder {
  public QuestionFragment target;

  /**
   * Kept so unbind can still reach the clickable views to remove their listeners after the
   * target's fields are nulled.
   */
  public View selectIvView;

  public View topClassifyView;

  @UiThread
  public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.select_iv, "field 'mSelectIv' and method 'onClick'");
    target.mSelectIv = Utils.castView(view, R.id.select_iv, "field 'mSelectIv'", ImageView.class);
    selectIvView = view;
    // Butterknife's debouncing listener drops a second click that comes before the first one's
    // reset has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTabViewpager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'mTabViewpager'", ViewPager.class);
    // The same local view variable is reused for the second clickable view; its listener also goes
    // to onClick.
    view = Utils.findRequiredView(source, R.id.topClassify_ll, "field 'mTopClassifyLl' and method 'onClick'");
    target.mTopClassifyLl = Utils.castView(view, R.id.topClassify_ll, "field 'mTopClassifyLl'", LinearLayout.class);
    topClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTopClassifyTv = Utils.findRequiredViewAsType(source, R.id.topClassify_tv, "field 'mTopClassifyTv'", TextView.class);
    target.mExpandIv = Utils.findRequiredViewAsType(source, R.id.expand_iv, "field 'mExpandIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails fast.
    this.target = null;

    target.mRecyclerView = null;
    target.mStatusBarView = null;
    target.mSelectIv = null;
    target.mTabViewpager = null;
    target.mTopClassifyLl = null;
    target.mTopClassifyTv = null;
    target.mExpandIv = null;

    // The listeners are detached from the stored views, not from the target's fields, which are
    // already null at this point.
    selectIvView.setOnClickListener(null);
    selectIvView = null;
    topClassifyView.setOnClickListener(null);
    topClassifyView = null;
  }
}
