/*
 * Lists papers with wrong answers, each with a title, an error count and an entry button that
 * opens ExerciseActivity for that paper. packageId, set through setPackageId, is shared by every
 * row and sent along with each paper's own ids.
 */
package com.obmetia.course.adapter;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.course.R;
import com.obmetia.course.activity.ExerciseActivity;
import com.obmetia.course.bean.MyErrorBean;

import lib.base.adapter.holder.BaseViewHolder;
import app.pay.AppUtils;

public class ErrorChildRvAdapter extends BaseQuickAdapter<MyErrorBean.MistakeQuestionBean.PaperListBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    /**
     * Stays 0 until setPackageId runs; the click listener reads this field when tapped, so rows
     * bound earlier still send the latest value.
     */
    public int packageId;

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public ErrorChildRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, MyErrorBean.MistakeQuestionBean.PaperListBean item, int position) {

        helper.setText(R.id.title_tv, AppUtils.nullToEmpty(item.getTitle()));

        helper.setText(R.id.errorNum_tv, mContext.getString(R.string.questionProgress_error) + item.getCount());

        helper.getView(R.id.into_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extra keys here must match the ones the exercise screen reads, and type is
                // fixed at 2 for every row of this list.
                mContext.startActivity(new Intent(mContext, ExerciseActivity.class)
                        .putExtra("paperId", item.getId())
                        .putExtra("book_id", Integer.valueOf(item.getBook_id()))
                        .putExtra("type", 2)
                        .putExtra("packageId", packageId)
                );
            }
        });

    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }

}
