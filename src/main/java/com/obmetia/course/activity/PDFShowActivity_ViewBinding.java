/*
 * Wires the views of PDFShowActivity's layout into its fields and routes back_img and click_tv
 * clicks to its onClick. ButterKnife.bind finds this class by the activity's class name plus
 * _ViewBinding. The constructor looks up every id under the source view and fails at bind time if
 * one is missing or of the wrong type. unbind reverses this once, nulling the fields and detaching
 * both click listeners.
 */
package com.obmetia.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.R;
import com.github.barteksc.pdfviewer.PDFView;

public class PDFShowActivity_ViewBinding implements Unbinder {
    public PDFShowActivity target;

    public View backImgView;
    public View clickTvView;

    @UiThread
    public PDFShowActivity_ViewBinding(PDFShowActivity target) {
        // Without an explicit source, views are looked up under the window's decor view, so
        // setContentView must run before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PDFShowActivity_ViewBinding(final PDFShowActivity target, View source) {

        this.target = target;
        target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
        target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
        // The found view is kept in a field because unbind must later clear its click listener.
        backImgView = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(backImgView, R.id.back_img, "field 'mBackImg'",ImageView.class);
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, so a quick double tap calls onClick once.
        backImgView.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'",TextView.class);
        target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'",TextView.class);

        target.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'",ImageView.class);
        target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'",ImageView.class);
        clickTvView = Utils.findRequiredView(source, R.id.click_tv, "field 'mClickTv' and method 'onClick'");
        target.mClickTv = Utils.castView(clickTvView, R.id.click_tv, "field 'mClickTv'",TextView.class);
        clickTvView.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");


        target.mPdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'mPdfView'",PDFView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PDFShowActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so that the check above trips on any later call.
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
        target.mPdfView = null;
        backImgView.setOnClickListener(null);
        backImgView = null;
        clickTvView.setOnClickListener(null);
        clickTvView = null;
    }
}
