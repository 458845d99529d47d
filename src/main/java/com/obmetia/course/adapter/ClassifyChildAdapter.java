/*
 * Renders each sub-category as a checkbox in a grid, with its checked state and name taken from a
 * selection wrapper. Taps are reported through the child-click listener.
 */
package com.obmetia.course.adapter;

import android.widget.CheckBox;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.course.R;
import com.obmetia.course.bean.CategoriesSelectBean;
import com.obmetia.course.bean.HomeClassifyBean;

import lib.base.adapter.holder.BaseViewHolder;
import app.pay.AppUtils;

public class ClassifyChildAdapter extends BaseQuickAdapter<CategoriesSelectBean, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {
    public ClassifyChildAdapter(int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
    }


    @Override
    public void convert(BaseViewHolder helper, CategoriesSelectBean item, int position) {
        CheckBox classify_cb = helper.getView(R.id.classify_cb);

        // The raw wrapper's bean is cast, so every item must wrap a sub-category bean or binding
        // throws ClassCastException.
        HomeClassifyBean.ListBean.SonBean sonBean = (HomeClassifyBean.ListBean.SonBean) item.getBean();
        // The checked state is reapplied from the wrapper on every bind, so a recycled checkbox
        // shows the data's state rather than an earlier tap.
        classify_cb.setChecked(item.isSelect());
        classify_cb.setText(AppUtils.nullToEmpty(sonBean.getName()));
        helper.addOnClickListener(R.id.classify_cb);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }
}
