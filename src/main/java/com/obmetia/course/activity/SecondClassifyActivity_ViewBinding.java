/*
 * Connects SecondClassifyActivity's annotated fields to views in a root view by id, checking each
 * against its field type. It wires the close icon's clicks to the activity's onClick through a
 * debouncing listener. unbind nulls the fields, detaches that listener and can run only once.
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

public class SecondClassifyActivity_ViewBinding implements Unbinder {
    public SecondClassifyActivity target;

    /**
     * Kept so unbind can remove the click listener.
     */
    public View viewCloseIv;

    @UiThread
    public SecondClassifyActivity_ViewBinding(SecondClassifyActivity target) {
        // Searches the window's decor view, so the content view must already be set, as the
        // activity's onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecondClassifyActivity_ViewBinding(final SecondClassifyActivity target, View source) {
        this.target = target;

        View view;
        target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        // One lookup serves both the field cast and the click wiring; a missing id throws with a
        // message naming both.
        view = Utils.findRequiredView(source, R.id.close_iv, "field 'mCloseIv' and method 'onClick'");
        target.mCloseIv = Utils.castView(view, R.id.close_iv, "field 'mCloseIv'", ImageView.class);
        viewCloseIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SecondClassifyActivity target = this.target;
        // Guards against a second unbind, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatusBarView = null;
        target.mTitleTv = null;
        target.mCloseIv = null;
        target.mRecyclerView = null;

        // Removing the listener drops the close icon's link back to the activity.
        viewCloseIv.setOnClickListener(null);
        viewCloseIv = null;
    }
}
