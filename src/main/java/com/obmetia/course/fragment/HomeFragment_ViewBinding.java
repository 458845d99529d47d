/*
 * Binds HomeFragment's view fields to the views in source by id, and routes clicks on select_tv
 * through a debouncing listener to the fragment's onClick. The constructor fills the fields.
 * unbind then nulls them and drops the click listener, and a second unbind throws
 * IllegalStateException.
 */
package com.obmetia.course.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.course.R;

public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment target;

    public View selectTvView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // select_tv is fetched once as a plain View because it serves both as a field and as a
        // click source. It is kept in selectTvView so that unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.select_tv, "field 'mSelectTv' and method 'onClick'");
        target.mSelectTv = Utils.castView(view, R.id.select_tv, "field 'mSelectTv'", TextView.class);
        selectTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mReplaceFl = Utils.findRequiredViewAsType(source, R.id.replace_fl, "field 'mReplaceFl'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // The first call sets target to null, so any later call fails here instead of silently
        // clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSelectTv = null;
        target.mReplaceFl = null;

        selectTvView.setOnClickListener(null);
        selectTvView = null;
    }
}
