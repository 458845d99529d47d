/*
 * Binds home recommendation rows: the title, lesson count, price and buyer count as text, plus a
 * horizontal list of the course's teachers. Each bind maps the course's teacher list to
 * MineAboutBean items that carry the name and avatar URL. Those items go to a fresh
 * MineAboutAdapter on the row's people list, with child clicks forwarded to this adapter's
 * listener.
 */
package com.obmetia.course.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.course.R;
import com.obmetia.course.bean.HomeListBean;
import com.obmetia.course.bean.MineAboutBean;
import com.obmetia.course.bean.TeacherListBean;

import lib.base.adapter.holder.BaseViewHolder;
import app.pay.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页推荐 Rv Adapter
 */
public class RecommendRvAdapter extends BaseQuickAdapter<HomeListBean.CourseListBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    public RecommendRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeListBean.CourseListBean homeListBean, int position) {
        helper.setText(R.id.title_tv, AppUtils.nullToEmpty(homeListBean.getTitle()));
        helper.setText(R.id.total_tv, AppUtils.nullToEmpty(mContext.getString(R.string.class_left) + homeListBean.getCourseCount() + mContext.getString(R.string.class_right)));
        helper.setText(R.id.price_tv, AppUtils.nullToEmpty(mContext.getString(R.string.rmb) + homeListBean.getPrice()));
        // The parentheses make the two counts add before concatenation; without them the string
        // prefix would turn both into text, giving 105 instead of 15 for 10 and 5.
        helper.setText(R.id.number_tv, AppUtils.nullToEmpty(mContext.getString(R.string.buy_left) + (homeListBean.getBuy_num() + homeListBean.getFalsify_buy_num()) + mContext.getString(R.string.buy_right)));

        RecyclerView peopleRv = helper.getView(R.id.people_rv);

        // A one-row grid laid out horizontally, so the teachers run side by side.
        peopleRv.setLayoutManager(new MyGridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false));
        MineAboutAdapter mineAboutAdapter = new MineAboutAdapter(R.layout.home_recommend_people_item);
        peopleRv.setHasFixedSize(true);
        peopleRv.setNestedScrollingEnabled(false);
        peopleRv.setItemViewCacheSize(15);
        mineAboutAdapter.bindToRecyclerView(peopleRv);
        // Child clicks in the avatar row reach the outer adapter's item-child listener.
        mineAboutAdapter.setOnItemChildClickListener(getOnItemChildClickListener());

        List<TeacherListBean> teacherListBeans = homeListBean.getTeacherList();
        List<MineAboutBean> mineAboutBeans = new ArrayList<>();
        // Order is kept, so the i-th teacher becomes the i-th avatar item; an empty teacher list
        // gives an empty row.
        for (int i = 0; i < teacherListBeans.size(); i++) {
            TeacherListBean teacherListBean = teacherListBeans.get(i);
            // Only the teacher's name and avatar URL are carried over.
            MineAboutBean mineAboutBean = new MineAboutBean(teacherListBean.getName(), -1).setUrl(teacherListBean.getAvatar());
            mineAboutBeans.add(mineAboutBean);
        }

        // setNewData replaces any items a recycled view still held.
        mineAboutAdapter.setNewData(mineAboutBeans);


    }

    @Override
    public int getSpanSize(GridLayoutManager layoutManager, int position) {
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }
}
