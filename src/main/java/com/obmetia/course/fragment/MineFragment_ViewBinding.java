/*
 * Wires the views of MineFragment's layout into the fragment's fields and routes clicks on the
 * settings icon, the header row and the balance row to the fragment's single onClick method. The
 * constructor looks up each required view by id and type, fails fast when one is absent or of
 * another class, and keeps its own references to the three clickable views. unbind must come after
 * construction and only once. It clears every bound field, detaches the three listeners through
 * the kept references and then forgets them.
 */
package com.obmetia.course.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind sets it to null and uses that as the marker
   * that bindings are already cleared.
   */
  public MineFragment target;

  /**
   * The three clickable views are held here as well as in the fragment, so unbind can still remove
   * their listeners after the fragment's fields have been nulled.
   */
  public View viewSettingIv;

  public View viewHeaderLl;

  public View viewBalanceRl;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is not in source's hierarchy or the view is not of
    // the given class; the quoted text names the field in that error.
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    // Clickable views are found as a plain View first, so the same reference can be cast for the
    // field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.setting_iv, "field 'mSettingIv' and method 'onClick'");
    target.mSettingIv = Utils.castView(view, R.id.setting_iv, "field 'mSettingIv'", ImageView.class);
    viewSettingIv = view;
    // The debouncing listener drops clicks that follow too closely on an accepted one, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onClick with the clicked view, so the fragment must
        // tell them apart by the view's id.
        target.onClick(v);
      }
    });
    target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'mTitleRl'", RelativeLayout.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", ImageView.class);
    target.mHeadFl = Utils.findRequiredViewAsType(source, R.id.head_fl, "field 'mHeadFl'", FrameLayout.class);
    target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'mNicknameTv'", TextView.class);
    target.mHintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'mHintTv'", TextView.class);
    target.mTagLl = Utils.findRequiredViewAsType(source, R.id.tag_ll, "field 'mTagLl'", LinearLayout.class);
    target.mCartRightIv = Utils.findRequiredViewAsType(source, R.id.cart_right_iv, "field 'mCartRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.header_ll, "field 'mHeaderLl' and method 'onClick'");
    target.mHeaderLl = Utils.castView(view, R.id.header_ll, "field 'mHeaderLl'", LinearLayout.class);
    viewHeaderLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMineItemAboutRv = Utils.findRequiredViewAsType(source, R.id.mine_item_about_rv, "field 'mMineItemAboutRv'", RecyclerView.class);
    target.mMineItemAboutRl = Utils.findRequiredViewAsType(source, R.id.mine_item_about_rl, "field 'mMineItemAboutRl'", RelativeLayout.class);
    target.mMineItemAboutLiveRv = Utils.findRequiredViewAsType(source, R.id.mine_item_aboutLive_rv, "field 'mMineItemAboutLiveRv'", RecyclerView.class);
    target.mOtherRl = Utils.findRequiredViewAsType(source, R.id.other_rl, "field 'mOtherRl'", RelativeLayout.class);
    target.mScrollSl = Utils.findRequiredViewAsType(source, R.id.scroll_sl, "field 'mScrollSl'", NestedScrollView.class);
    target.mMoneyIv = Utils.findRequiredViewAsType(source, R.id.money_iv, "field 'mMoneyIv'", ImageView.class);
    target.mMoneyHintTv = Utils.findRequiredViewAsType(source, R.id.money_hint_tv, "field 'mMoneyHintTv'", TextView.class);
    target.mMoneyRightIv = Utils.findRequiredViewAsType(source, R.id.money_right_iv, "field 'mMoneyRightIv'", ImageView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.balance_rl, "field 'mBalanceRl' and method 'onClick'");
    target.mBalanceRl = Utils.castView(view, R.id.balance_rl, "field 'mBalanceRl'", RelativeLayout.class);
    viewBalanceRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fields below can still be reached.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarView = null;
    target.mSettingIv = null;
    target.mTitleRl = null;
    target.mHeadIv = null;
    target.mHeadFl = null;
    target.mNicknameTv = null;
    target.mHintTv = null;
    target.mTagLl = null;
    target.mCartRightIv = null;
    target.mHeaderLl = null;
    target.mMineItemAboutRv = null;
    target.mMineItemAboutRl = null;
    target.mMineItemAboutLiveRv = null;
    target.mOtherRl = null;
    target.mScrollSl = null;
    target.mMoneyIv = null;
    target.mMoneyHintTv = null;
    target.mMoneyRightIv = null;
    target.mMoneyTv = null;
    target.mBalanceRl = null;

    // Listeners are removed through the kept views because the fragment's own fields were nulled
    // just above.
    viewSettingIv.setOnClickListener(null);
    viewSettingIv = null;
    viewHeaderLl.setOnClickListener(null);
    viewHeaderLl = null;
    viewBalanceRl.setOnClickListener(null);
    viewBalanceRl = null;
  }
}
