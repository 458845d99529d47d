/*
 * Binds the answer-sheet grid. Each cell shows the question's one-based number, and for tag types
 * 1 and 2 its ring background marks the bean's type. tagType is set per adapter at construction
 * and read back by getTagType; the constructor also registers the adapter as its own span lookup.
 */
package com.obmetia.course.adapter;

import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.course.R;
import com.obmetia.course.bean.ExaminationBean;
import com.obmetia.course.bean.QuestionBean;

import lib.base.adapter.holder.BaseViewHolder;

/**
 * 答题卡 Adapter
 */
public class QuestionTagAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {

    /**
     * Chosen by the caller; only values 1 and 2 let convert set cell backgrounds.
     */
    public int tagType;

    public QuestionTagAdapter(int layoutResId, int tagType) {
        super(layoutResId);
        setSpanSizeLookup(this);
        this.tagType = tagType;
    }

    public int getTagType() {
        return tagType;
    }

    @Override
    public void convert(BaseViewHolder helper, QuestionBean bean, int position) {
        ExaminationBean examinationBean = bean.getExaminationBean();
        TextView tagTV = helper.getView(R.id.tag_tv);

        // The index is zero-based, so index 0 shows as 1.
        tagTV.setText(String.valueOf(examinationBean.getIndex() + 1));

        //仅类型1、2按答题状态设置背景
        if (tagType == 1 || tagType == 2) {
            // Type 1 gives the grey ring, type 2 green and type 3 red; any other type sets no
            // background here.
            if (bean.getType() == 1) {
                tagTV.setBackground(mContext.getResources().getDrawable(R.drawable.circle_gray_null_36));
            } else if (bean.getType() == 2) {
                tagTV.setBackground(mContext.getResources().getDrawable(R.drawable.circle_green_null_36));
            } else if (bean.getType() == 3) {
                tagTV.setBackground(mContext.getResources().getDrawable(R.drawable.circle_red_null_36));
            }
        }

    }

    /**
     * One grid span per answer cell.
     */
    @Override
    public int getSpanSize(GridLayoutManager layoutManager, int position) {
        return 1;
    }

    public void setSelectedIndex(int index) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }
}
