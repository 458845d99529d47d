/*
 * Binds each balance record to one row. The numeric record type picks one of seven string
 * resources for the title, and the creation time and learn_coin value are shown with nulls turned
 * into empty text. The class is also a lifecycle observer with an empty destroy hook, and a span
 * lookup that gives every row one span.
 */
package com.obmetia.course.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.course.R;
import com.obmetia.course.bean.BalanceListBean;

import lib.base.adapter.holder.BaseViewHolder;
import app.pay.AppUtils;

public class BalanceRvAdapter extends BaseQuickAdapter<BalanceListBean.ListBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    public BalanceRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, BalanceListBean.ListBean item, int position) {
        int type = item.getType();
        // Only types 1 to 7 are mapped. Any other value leaves typeStr null, and that null is what
        // reaches the title view.
        String typeStr = null;
        if (type == 1) {
            typeStr = mContext.getString(R.string.balance_type1);
        } else if (type == 2) {
            typeStr = mContext.getString(R.string.balance_type2);
        } else if (type == 3) {
            typeStr = mContext.getString(R.string.balance_type3);
        } else if (type == 4) {
            typeStr = mContext.getString(R.string.balance_type4);
        } else if (type == 5) {
            typeStr = mContext.getString(R.string.balance_type5);
        } else if (type == 6) {
            typeStr = mContext.getString(R.string.balance_type6);
        } else if (type == 7) {
            typeStr = mContext.getString(R.string.balance_type7);
        }
        helper.setText(R.id.title_tv, typeStr);
        helper.setText(R.id.time_tv, AppUtils.nullToEmpty(item.getCreated_at()));
        helper.setText(R.id.detailCount_tv, AppUtils.nullToEmpty(item.getLearn_coin()));
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // One span per row, so under a grid manager each record takes a single cell.
        return 1;
    }


}
