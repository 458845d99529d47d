/*
 * Renders selectable category rows in a grid, each taking one span, with the selected row drawn in
 * the base colour and the others in black. The final row is always labelled with the cancel string
 * instead of a category name, so the data list needs one extra entry after the real categories.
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
import com.obmetia.course.bean.CategoriesSelectBean;
import com.obmetia.course.bean.HomeClassifyBean;

import lib.base.adapter.holder.BaseViewHolder;
import app.pay.AppUtils;

public class ComfirmPopAdapter extends BaseQuickAdapter<CategoriesSelectBean, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {
    public ComfirmPopAdapter(int layoutResId) {
        super(layoutResId);
        // Registers itself as the span lookup so getSpanSize below decides how wide each item is.
        setSpanSizeLookup(this);
    }

    @Override
    public void convert(BaseViewHolder helper, CategoriesSelectBean item, int position) {
        TextView titleTv = helper.getView(R.id.title_tv);

        if (item.isSelect()) {
            titleTv.setTextColor(mContext.getResources().getColor(R.color.baseColor));
        } else {
            titleTv.setTextColor(mContext.getResources().getColor(R.color.base_black));
        }

        // The last entry is the cancel option
        if ((getData().size() - 1) == position){
            titleTv.setText(mContext.getString(R.string.cancel));
        }else{
            // Every row but the last must wrap a HomeClassifyBean.ListBean, or this cast throws
            // ClassCastException; a null name shows as empty text through nullToEmpty.
            titleTv.setText(AppUtils.nullToEmpty(((HomeClassifyBean.ListBean) item.getBean()).getName()));
        }

    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }

}
