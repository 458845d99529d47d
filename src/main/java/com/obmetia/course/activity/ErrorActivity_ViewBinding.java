/*
 * Binds ErrorActivity's view fields to views looked up by id under a root view, and routes clicks
 * on the back image to the activity's onClick. unbind undoes this by clearing every field and the
 * listener, and it may run only once per binding.
 */
package com.obmetia.course.activity;

import android.view.View;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ErrorActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    public ErrorActivity activity;
    /**
     * Kept so that unbind can detach the click listener it attached.
     */
    public View backImgView;

    @UiThread
    public ErrorActivity_ViewBinding(ErrorActivity activity) {
        // Uses the window's decor view as the root, so ids are found anywhere in the activity's
        // content.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        ErrorActivity target = this.activity;
        // A second unbind throws here instead of clearing fields a second time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.mStatusBarView = null;
            target.mCancelTv = null;
            target.mBackImg = null;
            target.mToolbarTitle = null;
            target.mNodeDesc = null;
            target.mOneImg = null;
            target.mTwoImg = null;
            target.mClickTv = null;
            target.mView1 = null;
            target.mRecyclerView = null;
            target.mRefreshLayout = null;
            // Removing the listener drops the anonymous listener's reference to the activity, so
            // the view no longer keeps it reachable.
            backImgView.setOnClickListener(null);
            backImgView = null;
        }
    }

    @UiThread
    public ErrorActivity_ViewBinding(ErrorActivity activity, View view) {
        this.activity = activity;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent or the view has the wrong type.
        activity.mStatusBarView = Utils.findRequiredViewAsType(view, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
        activity.mCancelTv = Utils.findRequiredViewAsType(view, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
        // Looked up once as a plain View because it serves both the field and the click listener;
        // castView then checks its type.
        backImgView = Utils.findRequiredView(view, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        activity.mBackImg = Utils.castView(backImgView, R.id.back_img, "field 'mBackImg'", ImageView.class);
        // The debouncing listener suppresses rapid repeat clicks, so one burst of taps does not
        // reach onClick twice.
        backImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.mToolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        activity.mNodeDesc = Utils.findRequiredViewAsType(view, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
        activity.mOneImg = Utils.findRequiredViewAsType(view, R.id.one_img, "field 'mOneImg'", ImageView.class);
        activity.mTwoImg = Utils.findRequiredViewAsType(view, R.id.two_img, "field 'mTwoImg'", ImageView.class);
        activity.mClickTv = Utils.findRequiredViewAsType(view, R.id.click_tv, "field 'mClickTv'", TextView.class);
        activity.mView1 = Utils.findRequiredView(view, R.id.view1, "field 'mView1'");
        activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        activity.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }
}
