/*
 * Binds note rows whose item wraps either a question note or a course-chapter note, and fills the
 * title, meta line and note text according to the wrapped type. After filling them, convert
 * measures the note text with a StaticLayout. When the text runs past maxLines, it builds two
 * spanned texts: a clipped one ending in the 更多 tail and a full one ending in 收起. A click listener
 * on the note view swaps between them, and the view's selected flag holds the state: selected
 * means the clipped text is showing.
 */
package com.obmetia.course.adapter;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.course.R;
import com.obmetia.course.bean.CategoriesSelectBean;
import com.obmetia.course.bean.CourseNotesBean;
import com.obmetia.course.bean.NotesListBean;

import lib.base.adapter.holder.BaseViewHolder;
import app.pay.AppUtils;

/**
 * 笔记列表 Rv Adapter
 */
public class NotesRvAdapter extends BaseQuickAdapter<CategoriesSelectBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver {

    /**
     * Line limit for the note text, read on each bind; it is public, so a caller can change it
     * before rows are bound.
     */
    public int maxLines = 1;  //最大行数,超出隐藏

    public NotesRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, CategoriesSelectBean categoriesSelectBean, int position) {
        // The row item only wraps the real bean; its runtime class picks the branch below and
        // decides whether the chapter sub-title is shown.
        Object bean = categoriesSelectBean.getBean();

        TextView titleTV = helper.getView(R.id.title_tv);
        final TextView childTitleTV = helper.getView(R.id.childTitle_tv);
        final TextView contentTV = helper.getView(R.id.childContent_tv);

        if (bean instanceof NotesListBean.ListBean) {
            childTitleTV.setVisibility(View.GONE);
            NotesListBean.ListBean listBean = (NotesListBean.ListBean) bean;
            titleTV.setText(AppUtils.nullToEmpty(listBean.getAsk()));
            helper.setText(R.id.content_tv, AppUtils.nullToEmpty(listBean.getCreated_at()));
            contentTV.setText(mContext.getString(R.string.notes_left) + AppUtils.nullToEmpty(listBean.getNote()));
        } else if (bean instanceof CourseNotesBean.ListBean) {
            childTitleTV.setVisibility(View.VISIBLE);
            CourseNotesBean.ListBean listBean = (CourseNotesBean.ListBean) bean;
            titleTV.setText(AppUtils.nullToEmpty(listBean.getCourse_name()));
            helper.setText(R.id.content_tv, mContext.getString(R.string.teacher_left) + AppUtils.nullToEmpty(listBean.getTeacher_name()) +
                    mContext.getString(R.string.notes_teacher_center) + AppUtils.nullToEmpty(listBean.getParent_chapter_name()));
            childTitleTV.setText(AppUtils.nullToEmpty(listBean.getChapter_name()));
            contentTV.setText(mContext.getString(R.string.notes_left) + AppUtils.nullToEmpty(listBean.getNote()));
        }

        // Read back from the view, so the measured text includes the notes prefix set in the
        // branch above; trim drops edge whitespace before measuring.
        String str = contentTV.getText().toString().trim();  //原文
        TextPaint textPaint = contentTV.getPaint();
        // Lines are measured against the full screen width in pixels; dp2px(mContext, 0) adds
        // nothing, since 0 * density + 0.5 truncates to 0.
        int width = mContext.getResources().getDisplayMetrics().widthPixels - dp2px(mContext, 0);
        StaticLayout staticLayout = new StaticLayout(str, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

        //若超出最大行数
        if (staticLayout.getLineCount() > maxLines) {
            // Full text for the expanded state; the span below colours its last two characters,
            // the 收起 label.
            final String copyStr = str + "  收起";
            final SpannableString sourceText = new SpannableString(copyStr);//收起

            //设置收起颜色
            sourceText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(
                    R.color.baseColor)),
                    copyStr.length() - 2, copyStr.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //"...更多",长度5，算上空格占6个长度
            // A shown part too short to give up those characters (a line ended early by a line
            // break) is kept whole.
            int end = staticLayout.getLineStart(maxLines) - 1;
            // If the first line holds 30 characters, getLineStart(1) is 30 and end is 29, so 23
            // characters are kept and the 5-character tail brings the total to 28.
            final String endStr = str.substring(0, end >= 6 ? end - 6 : end)
                    + "..." + "更多";

            final SpannableString spannableString = new SpannableString(endStr);

            //设置更多颜色
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(
                    R.color.baseColor)),
                    endStr.length() - 5, endStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The clipped text is shown first, which matches the selected state set after the
            // listener is attached.
            contentTV.setText(spannableString);

            contentTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selected means the clipped text is on screen, so a click expands it;
                    // otherwise the click clips the text again and marks the view selected.
                    if (v.isSelected()) {
                        contentTV.setText(sourceText);
                        contentTV.setSelected(false);
                    } else {
                        contentTV.setText(spannableString);
                        contentTV.setSelected(true);
                    }
                }
            });
            // Starts collapsed, so the first tap expands.
            contentTV.setSelected(true);
        } else {
            // Short notes show the trimmed text, and the listener is cleared so that a recycled
            // view no longer swaps in a previous long note's texts on tap.
            contentTV.setText(str);
            contentTV.setOnClickListener(null);
        }

    }

    /**
     * Converts dp to pixels by screen density, rounding half up; for example, 10 dp at density
     * 2.75 gives (int)(27.5 + 0.5) = 28.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * One grid span per item, whatever the position.
     */
    @Override
    public int getSpanSize(GridLayoutManager layoutManager, int position) {
        return 1;
    }

    /**
     * Runs on the observed owner's ON_DESTROY; the body is empty.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {

    }
}
