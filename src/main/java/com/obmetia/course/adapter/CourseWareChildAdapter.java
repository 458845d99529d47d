/*
 * Draws one chapter's sections as rows with a title, duration, play progress and icons that depend
 * on whether the section is paid, whether its CommonSelectBean title equals R.string.one, and
 * whether it is checked. Tapping a row's remark icon opens one shared CommentInputDialog for that
 * section. A submitted comment returns through onCommentSubmit and is passed on to editListener,
 * which CourseWareAdapter sets to itself. Checked state is set by the parent adapter and only read
 * here.
 */
package com.obmetia.course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.course.R;
import com.obmetia.course.bean.CommonSelectBean;
import com.obmetia.course.bean.CourseWareBean;

import lib.base.adapter.holder.BaseViewHolder;
import app.dialog.CommentInputDialog;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CourseWareChildAdapter extends BaseQuickAdapter<CommonSelectBean<CourseWareBean.ListBean.SonBean>, BaseViewHolder>
        implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup, CommentInputDialog.OnEditClickListener {

    /**
     * Receives comment submissions; while it is null they are dropped.
     */
    public CourseWareChildEditListener editListener;
    /**
     * Created on the first remark tap and reused afterwards, so there is at most one dialog per
     * adapter.
     */
    public CommentInputDialog editDialog;

    public CourseWareChildEditListener getEditListener() {
        return editListener;
    }

    public CourseWareChildAdapter(int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
    }

    @Override
    public void convert(BaseViewHolder helper, CommonSelectBean<CourseWareBean.ListBean.SonBean> item, int position) {
        CourseWareBean.ListBean.SonBean bean = item.getBean();
        TextView title_tv = helper.getView(R.id.title_tv);
        TextView play_tv = helper.getView(R.id.play_tv);
        TextView playTime_tv = helper.getView(R.id.playTime_tv);
        TextView playProgress_tv = helper.getView(R.id.playProgress_tv);
        TextView trySee_tv = helper.getView(R.id.trySee_tv);
        ImageView playIv = helper.getView(R.id.play_iv);
        ImageView lockIv = helper.getView(R.id.lock_iv);
        ImageView remarkIv = helper.getView(R.id.remark_iv);

        playTime_tv.setText(bean.getFormat_chapter_time());

        CourseWareBean.ListBean.SonBean.CourseLogBean log = bean.getCourse_log();
        if (log != null) {
            int second = log.getSecond();
            int chapter_time = bean.getChapter_time();
            // Progress is the played seconds as a whole percentage of chapter_time, using integer
            // division, and a zero chapter_time gives 0 instead of dividing by zero. For example,
            // 90 seconds of a 360-second chapter gives 9000 / 360 = 25.
            int playProgress = chapter_time == 0 ? 0 : second * 100 / chapter_time;

            playProgress_tv.setText(mContext.getString(R.string.playProgress_left) + playProgress + mContext.getString(R.string.persent));
        } else {
            playProgress_tv.setText(mContext.getString(R.string.nothing));
        }

        // Hidden first on every bind, then shown again below only for sections whose title differs
        // from R.string.one, so recycled rows do not keep the icon.
        remarkIv.setVisibility(View.GONE);

        if (item.isChecked()) {
            title_tv.setTextColor(mContext.getResources().getColor(R.color.baseColor));
            // A checked section shows the play icon and text instead of duration and progress,
            // unless it is paid and titled R.string.one, which is the case CourseWareAdapter
            // refuses to play.
            if ((bean.getIs_fee() == 1 && !mContext.getString(R.string.one).equals(item.getTitle())) || bean.getIs_fee() != 1) {
                playIv.setVisibility(View.VISIBLE);
                play_tv.setVisibility(View.VISIBLE);
                playTime_tv.setVisibility(View.GONE);
                playProgress_tv.setVisibility(View.GONE);
            } else {
                playIv.setVisibility(View.GONE);
                play_tv.setVisibility(View.GONE);
                playTime_tv.setVisibility(View.VISIBLE);
                playProgress_tv.setVisibility(View.VISIBLE);
            }
        } else {
            title_tv.setTextColor(mContext.getResources().getColor(R.color.base_black));
            playIv.setVisibility(View.GONE);
            play_tv.setVisibility(View.GONE);
            playTime_tv.setVisibility(View.VISIBLE);
            playProgress_tv.setVisibility(View.VISIBLE);
        }

        // Paid sections titled R.string.one show the lock icon, and sections with any other title
        // show the remark icon. The try-see label appears only on unchecked free sections titled
        // R.string.one, and their title width is then narrowed from 600 to 542 before mm2px
        // conversion to make room for it.
        if (bean.getIs_fee() == 1) {
            if (mContext.getString(R.string.one).equals(item.getTitle())) {
                lockIv.setVisibility(View.VISIBLE);
                trySee_tv.setVisibility(View.GONE);
                title_tv.setWidth(AutoSizeUtils.mm2px(mContext, 600));
            } else {
                remarkIv.setVisibility(View.VISIBLE);
                lockIv.setVisibility(View.GONE);
                trySee_tv.setVisibility(View.GONE);
                title_tv.setWidth(AutoSizeUtils.mm2px(mContext, 600));
            }
        } else {
            if (mContext.getString(R.string.one).equals(item.getTitle())) {
                lockIv.setVisibility(View.GONE);
                if (item.isChecked()) {
                    trySee_tv.setVisibility(View.GONE);
                    title_tv.setWidth(AutoSizeUtils.mm2px(mContext, 600));
                } else {
                    trySee_tv.setVisibility(View.VISIBLE);
                    title_tv.setWidth(AutoSizeUtils.mm2px(mContext, 542));
                }
            } else {
                remarkIv.setVisibility(View.VISIBLE);
                lockIv.setVisibility(View.GONE);
                trySee_tv.setVisibility(View.GONE);
                title_tv.setWidth(AutoSizeUtils.mm2px(mContext, 600));
            }
        }

        title_tv.setText(bean.getTitle());

        // The listener captures this bind's bean, and setSonBean on each tap points the shared
        // dialog at the tapped section before showing it.
        remarkIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editDialog == null) {
                    editDialog = new CommentInputDialog(mContext);
                    editDialog.setOnEditClickListener(CourseWareChildAdapter.this);
                }
                editDialog.setSonBean(bean);
                editDialog.show();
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

    /**
     * Called by CommentInputDialog after setOnEditClickListener(this); it forwards the dialog, the
     * text and the section so the receiver decides what to do with the comment.
     */
    @Override
    public void onCommentSubmit(CommentInputDialog commentInputDialog, String commentString, CourseWareBean.ListBean.SonBean sonBean) {
        if (this.editListener != null) {
            editListener.onEdit(commentInputDialog, commentString, sonBean);
        }
    }

    public void setEditListener(CourseWareChildEditListener editListener) {
        this.editListener = editListener;
    }

    /**
     * CourseWareAdapter implements this and adds teacherId before passing the event up.
     */
    public interface CourseWareChildEditListener {
        void onEdit(CommentInputDialog commentInputDialog, String commentString, CourseWareBean.ListBean.SonBean bean);
    }
}
