/*
 * Shows courseware chapters as a parent list in which each row holds a nested vertical list of
 * sections drawn by CourseWareChildAdapter. A tap on a section walks every parent and section,
 * checks only the tapped one and clears the rest, then either sends the section to
 * CourseWareClickListener as a play request or shows a purchase hint when it is locked. Comment
 * edits raised in a child list come back through onEdit and are forwarded with the current
 * teacherId.
 */
package com.obmetia.course.adapter;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.obmetia.course.MyApplication;
import com.obmetia.course.R;
import com.obmetia.course.bean.CommonSelectBean;
import com.obmetia.course.bean.CourseWareBean;
import com.obmetia.course.bean.CourseWareSelectBean;

import lib.base.adapter.holder.BaseViewHolder;
import app.dialog.CommentInputDialog;
import app.pay.AppUtils;

import java.util.List;

public class CourseWareAdapter extends BaseQuickAdapter<CourseWareSelectBean, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup, CourseWareChildAdapter.CourseWareChildEditListener {

    /**
     * Receives play and edit events; it may stay null, in which case both kinds of event are
     * dropped.
     */
    public CourseWareClickListener onCourseWareClickListener;
    /**
     * Id of the last section passed to onPlayClickListener; it is -1 until a playable section is
     * tapped or setSelectedId is called.
     */
    public int selectedId;
    /**
     * Passed unchanged with every play and edit event; it stays 0 until setTeacherId is called.
     */
    public int teacherId;

    public CourseWareClickListener getOnCourseWareClickListener() {
        return onCourseWareClickListener;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setOnCourseWareClickListener(CourseWareClickListener onCourseWareClickListener) {
        this.onCourseWareClickListener = onCourseWareClickListener;
    }

    public int getSelectedId() {
        return selectedId;
    }

    public CourseWareAdapter(int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
        selectedId = -1;
    }

    @Override
    public void convert(BaseViewHolder helper, CourseWareSelectBean item, int position) {
        List<CommonSelectBean<CourseWareBean.ListBean.SonBean>> childData = item.getSon();
        helper.setText(R.id.title_tv, AppUtils.nullToEmpty(item.getBean().getTitle()));
        RecyclerView recyclerView = helper.getView(R.id.child_rv);
        // A fresh layout manager and child adapter are built on every bind, so a recycled row
        // never keeps the previous chapter's sections or listeners.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(mContext, 1, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        CourseWareChildAdapter childAdapter = new CourseWareChildAdapter(R.layout.courseware_child_item);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so scroll gestures go to the outer list rather than the
        // inner one.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemViewCacheSize(15);
        // The parent listens for comment submissions from the child so onEdit can add teacherId
        // before forwarding them.
        childAdapter.setEditListener(this);
        childAdapter.bindToRecyclerView(recyclerView);

        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int childPosition) {
                CommonSelectBean<CourseWareBean.ListBean.SonBean> selectChildBean = childAdapter.getData().get(childPosition);

                List<CourseWareSelectBean> parentData = getData();
                for (int i = 0; i < parentData.size(); i++) {
                    // position is the parent row captured at bind time; only that row's sections
                    // can become checked, and every other row is fully cleared. For example,
                    // tapping section 2 in row 1 checks that one section and unchecks every other
                    // section in every row.
                    if (position == i) {
                        CourseWareSelectBean p = parentData.get(i);
                        List<CommonSelectBean<CourseWareBean.ListBean.SonBean>> sonlist = p.getSon();
                        for (int j = 0; j < sonlist.size(); j++) {
                            if (j == childPosition) {
                                sonlist.get(j).setChecked(true);
                                CourseWareBean.ListBean.SonBean son = sonlist.get(j).getBean();
                                // Paid chapters can only be played when they are not marked as locked
                                if (((son.getIs_fee() == 1) && !mContext.getString(R.string.one).equals(sonlist.get(j).getTitle())) || (son.getIs_fee() != 1)) {
                                    // Reached when the section is free or its title differs from
                                    // R.string.one; this is the same test CourseWareChildAdapter
                                    // uses to show the play icon.
                                    selectedId = son.getId();
                                    if (onCourseWareClickListener != null) {
                                        onCourseWareClickListener.onPlayClickListener(son, p.getBean().getId(), teacherId);
                                    }
                                } else {
                                    // A locked paid section stays checked but is not sent for
                                    // playback, and selectedId keeps its previous value.
                                    MyApplication.dispatchToTopActivity(mContext.getString(R.string.course_buy_hint), 0, 0);
                                }
                            } else {
                                sonlist.get(j).setChecked(false);
                            }
                        }
                    } else {
                        List<CommonSelectBean<CourseWareBean.ListBean.SonBean>> sonlist = parentData.get(i).getSon();
                        for (int j = 0; j < sonlist.size(); j++) {
                            sonlist.get(j).setChecked(false);
                        }
                    }
                }
                // The whole parent list is redrawn so every nested child list rebinds with the new
                // checked flags.
                notifyDataSetChanged();
            }
        });
        childAdapter.setNewData(childData);
    }

    @Override
    public void onEdit(CommentInputDialog commentInputDialog, String commentString, CourseWareBean.ListBean.SonBean sonBean) {
        if (onCourseWareClickListener != null) {
            onCourseWareClickListener.onEditClickListener(commentInputDialog, commentString, sonBean, teacherId);
        }
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }

    /**
     * Implemented by whatever is passed to setOnCourseWareClickListener: onPlayClickListener gets
     * the section, its chapter id and teacherId; onEditClickListener gets the dialog, the typed
     * text, the section and teacherId.
     */
    public interface CourseWareClickListener {
        void onPlayClickListener(CourseWareBean.ListBean.SonBean sonBean, int parentId, int teacherId);

        void onEditClickListener(CommentInputDialog commentInputDialog, String commentString, CourseWareBean.ListBean.SonBean sonBean, int teacherId);
    }
}
