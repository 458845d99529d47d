/*
 * Links PersonSettingActivity's fields to the views of its layout and routes clicks back to it.
 * The constructor looks up each required view by ID under a root view, casts it into the matching
 * activity field, and attaches a debouncing click listener to the five clickable views. All five
 * listeners call the same target.onClick, which tells them apart by view ID. unbind undoes both
 * steps, nulling the fields and detaching the listeners. It may be called only once.
 */
package com.obmetia.course.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.R;
import com.minminaya.widget.GeneralRoundFrameLayout;

public class PersonSettingActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/cleared flag: unbind sets it to null and refuses to run again when it is
   * already null.
   */
  public PersonSettingActivity target;

  /**
   * The clickable views are kept in fields only so unbind can remove their listeners afterwards.
   */
  public View backView;

  public View headView;

  public View nicknameView;

  public View phoneView;

  public View commitView;

  @UiThread
  public PersonSettingActivity_ViewBinding(PersonSettingActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonSettingActivity_ViewBinding(final PersonSettingActivity target, View source) {
    this.target = target;

    View view;
    // Utils throws IllegalStateException if the ID is absent or the view has the wrong type; the
    // quoted text names the field in that message.
    target.mToolbarRl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'mToolbarRl'", RelativeLayout.class);
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // Views that also take a click handler are found untyped first, then cast, so the same object
    // is stored in the field and given the listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables, so a double
    // tap on back or commit reaches onClick once.
    backView.setOnClickListener(new DebouncingOnClickListener() {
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
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mVipIconGf = Utils.findRequiredViewAsType(source, R.id.vip_icon_gf, "field 'mVipIconGf'", GeneralRoundFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.head_ll, "field 'mHeadLl' and method 'onClick'");
    target.mHeadLl = Utils.castView(view, R.id.head_ll, "field 'mHeadLl'", LinearLayout.class);
    headView = view;
    headView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.nickname_ll, "field 'mNicknameLl' and method 'onClick'");
    target.mNicknameLl = Utils.castView(view, R.id.nickname_ll, "field 'mNicknameLl'", LinearLayout.class);
    nicknameView = view;
    // The nickname and phone rows get listeners like the others, but onClick has no case for their
    // IDs.
    nicknameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_ll, "field 'mPhoneLl' and method 'onClick'");
    target.mPhoneLl = Utils.castView(view, R.id.phone_ll, "field 'mPhoneLl'", LinearLayout.class);
    phoneView = view;
    phoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mQQEt = Utils.findRequiredViewAsType(source, R.id.QQ_et, "field 'mQQEt'", EditText.class);
    target.mQQLl = Utils.findRequiredViewAsType(source, R.id.QQ_ll, "field 'mQQLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'mCommitTv' and method 'onClick'");
    target.mCommitTv = Utils.castView(view, R.id.commit_tv, "field 'mCommitTv'", TextView.class);
    commitView = view;
    commitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonSettingActivity target = this.target;
    // A second call fails here instead of nulling fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so the flag is already set even if a later step throws.
    this.target = null;

    target.mToolbarRl = null;
    target.mStatusBarView = null;
    target.mCancelTv = null;
    target.mBackImg = null;
    target.mToolbarTitle = null;
    target.mNodeDesc = null;
    target.mOneImg = null;
    target.mTwoImg = null;
    target.mClickTv = null;
    target.mView1 = null;
    target.mIconIv = null;
    target.mVipIconGf = null;
    target.mHeadLl = null;
    target.mNameEt = null;
    target.mNicknameLl = null;
    target.mPhoneTv = null;
    target.mPhoneLl = null;
    target.mQQEt = null;
    target.mQQLl = null;
    target.mCommitTv = null;

    // Each anonymous listener holds the final target parameter, so it is detached here to stop the
    // views from keeping the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    headView.setOnClickListener(null);
    headView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
