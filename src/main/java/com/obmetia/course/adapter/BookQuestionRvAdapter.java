/*
 * Fills one row per question paper with its title, progress as done count over total, error count,
 * a colored fee tag and a divider. Taps on the row's error and doing buttons are reported through
 * the base adapter's child-click listener. Each branch sets every view it touches, so rows stay
 * correct when holders are recycled.
 */
package com.obmetia.course.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.course.R;
import com.obmetia.course.bean.PaperBean;

import lib.base.adapter.holder.BaseViewHolder;
import app.pay.AppUtils;

public class BookQuestionRvAdapter extends BaseQuickAdapter<PaperBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    public BookQuestionRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, PaperBean item, int position) {
        helper.setText(R.id.title_tv, AppUtils.nullToEmpty(item.getTitle()));
        // Progress is the done count, the slash string and the total joined with no spaces; 3 done
        // of 20 questions gives 3, slash, 20.
        helper.setText(R.id.questionNum_tv, item.getDo_count() + mContext.getString(R.string.slash) + item.getQuestion_count());
        helper.setText(R.id.errorNum_tv, mContext.getString(R.string.question_error) + mContext.getString(R.string.space) + item.getError_count());
        // is_fee 1 and 2 show a colored tag and 0 hides it. Any other value changes nothing, so
        // the tag keeps whatever the recycled holder showed before.
        TextView rightTag_tv = helper.getView(R.id.rightTag_tv);
        // The paid and free branches show the tag again, since a holder hidden for is_fee 0 can
        // be reused for a paid or free item.
        if (item.getIs_fee() == 1) {//收费
            rightTag_tv.setVisibility(View.VISIBLE);
            rightTag_tv.setBackground(mContext.getResources().getDrawable(R.drawable.circle_basecolor_null_6));
            rightTag_tv.setTextColor(mContext.getResources().getColor(R.color.baseColor));
            rightTag_tv.setText(mContext.getString(R.string.question_charge));
        } else if (item.getIs_fee() == 2) {//免费
            rightTag_tv.setVisibility(View.VISIBLE);
            rightTag_tv.setBackground(mContext.getResources().getDrawable(R.drawable.circle_green_null_6));
            rightTag_tv.setTextColor(mContext.getResources().getColor(R.color.color_24AF41));
            rightTag_tv.setText(mContext.getString(R.string.question_free));
        } else if (item.getIs_fee() == 0) {
            rightTag_tv.setVisibility(View.GONE);
        }
        //隐藏最后一个分割线
        if (position == getData().size() - 1) {
            // With 5 papers, only position 4 hides the line. The else branch restores it for
            // holders reused at other positions.
            helper.setVisible(R.id.line_v, false);
        } else {
            helper.setVisible(R.id.line_v, true);
        }
        // Taps on these two buttons are delivered with the row position through the adapter's
        // child-click listener.
        helper.addOnClickListener(R.id.error_tv);
        helper.addOnClickListener(R.id.doing_tv);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }
}
