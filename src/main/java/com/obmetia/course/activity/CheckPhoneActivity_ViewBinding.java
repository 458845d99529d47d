/*
 * Connects CheckPhoneActivity to its layout. It finds every required view by id, casts it, and
 * stores it in the activity's matching field. Four views (back, send code, next, agree) also get a
 * debouncing click listener that forwards to the activity's onClick, and are kept here so unbind()
 * can detach them. unbind() clears every field and listener, and it can run only once per binding.
 */
package com.obmetia.course.activity;

import android.view.View;
import android.widget.Button;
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

public class CheckPhoneActivity_ViewBinding implements Unbinder {
    public CheckPhoneActivity target;

    public View backImgView;
    public View sendCodeView;
    public View nextBtnView;
    public View agreeImgView;

    @UiThread
    public CheckPhoneActivity_ViewBinding(CheckPhoneActivity target) {
        // With no source view given, the activity window's decor view is used as the root for
        // every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckPhoneActivity_ViewBinding(final CheckPhoneActivity target, View source) {
        this.target = target;

        View view;
        // Views that carry a click handler are found untyped first, so the same reference can be
        // cast into the field, kept for unbind, and given the listener.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        backImgView = view;
        // DebouncingOnClickListener drops clicks that arrive too close together, before onClick's
        // own double-click check runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
        target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mPasswordEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sendCode_tv, "field 'mSendCodeTv' and method 'onClick'");
        target.mSendCodeTv = Utils.castView(view, R.id.sendCode_tv, "field 'mSendCodeTv'", TextView.class);
        sendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onClick'");
        target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", Button.class);
        nextBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
        target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
        target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
        target.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
        target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
        target.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'", TextView.class);
        // mView1 is a plain View, so it needs no cast.
        target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mPasswordLl = Utils.findRequiredViewAsType(source, R.id.password_ll, "field 'mPasswordLl'", RelativeLayout.class);
        target.mAgree1Tv = Utils.findRequiredViewAsType(source, R.id.agree1_tv, "field 'mAgree1Tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.agree_img, "field 'mAgreeImg' and method 'onClick'");
        target.mAgreeImg = Utils.castView(view, R.id.agree_img, "field 'mAgreeImg'", ImageView.class);
        agreeImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mAgreeLl = Utils.findRequiredViewAsType(source, R.id.agree_ll, "field 'mAgreeLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckPhoneActivity target = this.target;
        // Clearing target first makes a second unbind() fail here instead of running on an already
        // cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field releases the views from the activity once the binding is cleared.
        target.mBackImg = null;
        target.mToolbarTitle = null;
        target.mNameEt = null;
        target.mPasswordEt = null;
        target.mSendCodeTv = null;
        target.mNextBtn = null;
        target.mStatusBarView = null;
        target.mCancelTv = null;
        target.mNodeDesc = null;
        target.mOneImg = null;
        target.mTwoImg = null;
        target.mClickTv = null;
        target.mView1 = null;
        target.mTitleTv = null;
        target.mPasswordLl = null;
        target.mAgree1Tv = null;
        target.mAgreeImg = null;
        target.mAgreeLl = null;

        // Detaching the four listeners removes the references their anonymous classes hold to the
        // activity.
        backImgView.setOnClickListener(null);
        backImgView = null;
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
        agreeImgView.setOnClickListener(null);
        agreeImgView = null;
    }
}
