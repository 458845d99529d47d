/*
 * Shows each top-level category with its title and a nested three-column grid of its
 * sub-categories, marking those whose id appears in selectedSons. Each bind builds a fresh grid
 * manager and ClassifyChildAdapter for the row's inner RecyclerView. It passes the outer adapter's
 * child-click listener down, so checkbox taps reach the same handler.
 */
package com.obmetia.course.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.course.R;
import com.obmetia.course.bean.CategoriesSelectBean;
import com.obmetia.course.bean.HomeClassifyBean;

import lib.base.adapter.holder.BaseViewHolder;
import app.pay.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassifyRvAdapter extends BaseQuickAdapter<HomeClassifyBean.ListBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {
    /**
     * The setter stores the list it is given, not a copy. It is read during binding, so changes
     * show on the next bind.
     */
    public List<HomeClassifyBean.ListBean.SonBean> selectedSons;

    public ClassifyRvAdapter(int layoutResId) {
        super(layoutResId);
    }


    public void setSelectedSons(List<HomeClassifyBean.ListBean.SonBean> selectedSons) {
        this.selectedSons = selectedSons;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeClassifyBean.ListBean item, int position) {
        helper.setText(R.id.title_tv, AppUtils.nullToEmpty(item.getName()));
        List<HomeClassifyBean.ListBean.SonBean> sonList = item.getSon();
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        GridLayoutManager gridLayoutManager = new MyGridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        BaseQuickAdapter<CategoriesSelectBean, BaseViewHolder> adapter = new ClassifyChildAdapter(R.layout.classify_child_item);
        recyclerView.setHasFixedSize(true);
        // 嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemViewCacheSize(15);
        adapter.bindToRecyclerView(recyclerView);
        // The listener is read at bind time, so it must be set on this adapter before rows bind,
        // or child taps are not forwarded.
        adapter.setOnItemChildClickListener(getOnItemChildClickListener());

        //设置选择数据
        List<CategoriesSelectBean> list = new ArrayList<>();
        // With a null or empty selection, every son is added unselected.
        for (int i = 0; i < sonList.size(); i++) {
            HomeClassifyBean.ListBean.SonBean sonBean = sonList.get(i);
            //判断当前项是否需要被选中
            if (null != selectedSons && selectedSons.size() > 0) {
                // Adds exactly one wrapper per son: true on the first id match, otherwise false
                // once the last selected entry has been checked. With selected ids 4 and 7, son 7
                // matches at j=1, while son 5 reaches j=1 with no match and gets false.
                for (int j = 0; j < selectedSons.size(); j++) {
                    if (selectedSons.get(j).getId() == sonBean.getId()) {//需要被选中
                        list.add(new CategoriesSelectBean(sonBean, true));
                        break;
                    }
                    if (j == selectedSons.size() - 1) {
                        list.add(new CategoriesSelectBean(sonBean, false));
                    }
                }
            } else {
                list.add(new CategoriesSelectBean(sonBean, false));
            }
        }
        adapter.setNewData(list);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }
}
