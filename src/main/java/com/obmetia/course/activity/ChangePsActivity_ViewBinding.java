/*
 * Connects a ChangePsActivity to its layout. Each annotated view is looked up by id, cast to its
 * field's type and stored on the activity. The back image and the commit button both get a
 * listener that forwards taps to the activity's single onClick, which tells them apart by id.
 * unbind undoes this exactly once, clearing every field and both listeners.
 */
package com.obmetia.course.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.R;

public class ChangePsActivity_ViewBinding implements Unbinder {
    public ChangePsActivity target;

    /**
     * Both clickable views are kept so that unbind can detach the listeners installed here.
     */
    public View backImgView;
    public View commitTvView;

    @UiThread
    public ChangePsActivity_ViewBinding(ChangePsActivity target) {
        // Uses the window's decor view as the root, which only holds the layout after
        // setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePsActivity_ViewBinding(final ChangePsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted description when the id is missing or the
        // view has another type.
        target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
        target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        backImgView = view;
        // The debouncing listener drops taps that follow each other quickly, before the activity
        // applies its own ClickUtils check as well.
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
        target.mOriginalEt = Utils.findRequiredViewAsType(source, R.id.original_et, "field 'mOriginalEt'", EditText.class);
        target.mAgainEt = Utils.findRequiredViewAsType(source, R.id.again_et, "field 'mAgainEt'", EditText.class);
        // The local view variable is reused for the second clickable view, so each one is saved to
        // its own field before the next lookup.
        view = Utils.findRequiredView(source, R.id.commit_tv, "field 'mCommitTv' and method 'onClick'");
        target.mCommitTv = Utils.castView(view, R.id.commit_tv, "field 'mCommitTv'", TextView.class);
        commitTvView = view;
        // Forwards taps the same way as the back image does; onClick switches on the view id to
        // run the commit checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mToolbarRl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'mToolbarRl'", RelativeLayout.class);
        target.mNewEt = Utils.findRequiredViewAsType(source, R.id.new_et, "field 'mNewEt'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePsActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of clearing
        // everything twice.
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
        target.mOriginalEt = null;
        target.mAgainEt = null;
        target.mCommitTv = null;
        target.mToolbarRl = null;
        target.mNewEt = null;

        // Removing both listeners drops the references that lead from these views back to the
        // activity.
        backImgView.setOnClickListener(null);
        backImgView = null;
        commitTvView.setOnClickListener(null);
        commitTvView = null;
    }
}
