/*
 * Connects the main course category fragment to its layout. Each view field is looked up by id in
 * the root view, and the two clickable views, select_iv and topClassify_ll, are kept here and
 * wired to the fragment's onClick. unbind reverses this: it clears the fragment's fields and
 * detaches both listeners. A second unbind throws.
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

public class CourseFragment_ViewBinding implements Unbinder {
  public CourseFragment target;

  /**
   * Kept so unbind can remove the listener set on each view; the fragment's own fields are cleared
   * separately.
   */
  public View selectView;
  public View classifyView;

  @UiThread
  public CourseFragment_ViewBinding(CourseFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    // The required lookup throws, naming both the field and the onClick method, if the id is
    // missing. Renaming either id in the layout therefore fails at binding time.
    view = Utils.findRequiredView(source, R.id.select_iv, "field 'mSelectIv' and method 'onClick'");
    target.mSelectIv = Utils.castView(view, R.id.select_iv, "field 'mSelectIv'", ImageView.class);
    selectView = view;
    // The debouncing listener drops repeat clicks in quick succession before calling onClick,
    // which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTabViewpager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'mTabViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.topClassify_ll, "field 'mTopClassifyLl' and method 'onClick'");
    target.mTopClassifyLl = Utils.castView(view, R.id.topClassify_ll, "field 'mTopClassifyLl'", LinearLayout.class);
    classifyView = view;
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
    CourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mStatusBarView = null;
    target.mSelectIv = null;
    target.mTabViewpager = null;
    target.mTopClassifyLl = null;
    target.mTopClassifyTv = null;
    target.mExpandIv = null;

    // The listeners capture the fragment, so removing them stops the views from calling it after
    // unbind.
    selectView.setOnClickListener(null);
    selectView = null;
    classifyView.setOnClickListener(null);
    classifyView = null;
  }
}
