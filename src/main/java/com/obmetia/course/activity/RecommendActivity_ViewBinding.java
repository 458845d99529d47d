/*
 * Connects RecommendActivity's annotated fields to views in a root view. Each view is looked up by
 * id, checked against the field's type, and assigned to the activity, and the back image gets a
 * click listener that forwards to the activity's onClick. unbind undoes all of this: it nulls
 * every field, detaches the listener and refuses a second call.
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

public class RecommendActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that null as the sign that the bindings are already
     * cleared.
     */
    public RecommendActivity target;

    /**
     * Kept so unbind can remove the click listener it attached.
     */
    public View viewBackImg;

    @UiThread
    public RecommendActivity_ViewBinding(RecommendActivity target) {
        // The window's decor view is the search root, so setContentView must run before binding,
        // as the activity's onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendActivity_ViewBinding(final RecommendActivity target, View source) {
        this.target = target;

        View view;
        target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
        target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
        // Fails with an exception naming the field and method if the layout lacks this id. The
        // view is fetched once and then cast, because it serves both the field and the click
        // handler.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        viewBackImg = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession before
        // calling the activity.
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
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RecommendActivity target = this.target;
        // A second unbind throws instead of nulling the fields again.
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
        target.mRecyclerView = null;
        target.mRefreshLayout = null;

        // Detaching the listener removes the view's reference to the activity through the
        // anonymous listener.
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
    }
}
