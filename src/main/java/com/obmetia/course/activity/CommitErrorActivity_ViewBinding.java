/*
 * Binds CommitErrorActivity's thirteen view fields to views found under a root view. It also
 * routes clicks on back_img and commit_tv to the activity's onClick through debounced listeners.
 * The two clickable views are kept in this object so unbind can detach their listeners after it
 * nulls the activity's fields. Calling unbind again throws.
 */
package com.obmetia.course.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.R;

public class CommitErrorActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, and that null is what makes a repeated unbind throw.
   */
  public CommitErrorActivity target;

  /**
   * Held only for unbind, which removes the listener and drops this reference. commitTvView does
   * the same for the commit button.
   */
  public View backImgView;

  public View commitTvView;

  @UiThread
  public CommitErrorActivity_ViewBinding(CommitErrorActivity target) {
    // Searches the whole window from its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitErrorActivity_ViewBinding(final CommitErrorActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field, if the id is missing or the view
    // has another type.
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
    target.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
    target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
    target.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'", TextView.class);
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRemarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'mRemarkEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'mCommitTv' and method 'onClick'");
    target.mCommitTv = Utils.castView(view, R.id.commit_tv, "field 'mCommitTv'", TextView.class);
    commitTvView = view;
    // The debounced listener forwards the tap to onClick, which tells commit from back by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitErrorActivity target = this.target;
    // Guards against a second unbind; target was set to null by the first.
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
    target.mTitleTv = null;
    target.mRecyclerView = null;
    target.mRemarkEt = null;
    target.mCommitTv = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
