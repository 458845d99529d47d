/*
 * Binds teacher cards: Glide loads the avatar URL into the logo image, and the name and adept
 * fields fill the two text views; the constructor registers the adapter as its own span lookup.
 */
package com.obmetia.course.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.course.R;
import com.obmetia.course.bean.TeacherListBean;

import lib.base.adapter.holder.BaseViewHolder;
import app.pay.AppUtils;
import com.bumptech.glide.Glide;

/**
 * 教师列表 Adapter
 */
public class TeacherAdapter extends BaseQuickAdapter<TeacherListBean, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {

    public TeacherAdapter(int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
    }

    @Override
    public void convert(BaseViewHolder helper, TeacherListBean listBean, int position) {
        ImageView logoIV = helper.getView(R.id.logo_iv);

        // Glide.with(mContext) ties the load to that context's lifecycle, and into() replaces any
        // earlier request on the same recycled ImageView, so a fast scroll does not show another
        // teacher's avatar.
        Glide.with(mContext).load(AppUtils.nullToEmpty(listBean.getAvatar())).into(logoIV);

        TextView nameTV = helper.getView(R.id.name_tv);
        TextView contentTV = helper.getView(R.id.content_tv);

        nameTV.setText(listBean.getName());
        contentTV.setText(listBean.getAdept());

    }

    /**
     * One grid span per teacher card.
     */
    @Override
    public int getSpanSize(GridLayoutManager layoutManager, int position) {
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }
}
