/*
 * Lists downloads, giving each row a progress bar, a status line and a delete menu that slides
 * open. Rows report through SlidingButtonListener, and the adapter keeps the single open row in
 * openedLayout. It closes that row when another row opens or when a row's content is tapped.
 * Delete taps, and content taps made while no menu is open, are passed to the item-child click
 * listener with the row's position.
 */
package com.obmetia.course.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.course.MyApplication;
import com.obmetia.course.R;
import com.obmetia.course.bean.DownloadBean;
import com.obmetia.course.ui.base.SlidingLayoutView;
import com.obmetia.course.utils.base.FileUtil;

import lib.base.adapter.holder.BaseViewHolder;
import app.helpers.ClickUtils;
import app.pay.AppUtils;

public class DownloadRvAdapter extends BaseQuickAdapter<DownloadBean, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup, LifecycleObserver, SlidingLayoutView.SlidingButtonListener {

    /**
     * At most one open row is tracked; null means every menu is closed.
     */
    public SlidingLayoutView openedLayout;

    public DownloadRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onMenuIsOpen(View view) {
        openedLayout = (SlidingLayoutView) view;
    }

    public void closeMenu() {
        if (openedLayout == null) {
            return;
        }
        // Closing the view and clearing the field together keep isMenuOpen in step with the
        // screen.
        openedLayout.close();
        openedLayout = null;
    }

    public Boolean isMenuOpen() {
        if (this.openedLayout != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, DownloadBean item, int position) {
        helper.loadImage(R.id.bg_iv, mContext, item.getIconUrl());
        helper.setText(R.id.title_tv, AppUtils.nullToEmpty(item.getTitle()));
        ProgressBar progress = helper.getView(R.id.progress);
        // Percentage of bytes finished over the total size, computed in double and truncated to
        // int; for example, 250 finished of 1000 gives 25.
        progress.setProgress((int) (Double.valueOf(item.getFinished()) * 100 / Double.valueOf(item.getThread_end())));
        TextView center_tv = helper.getView(R.id.center_tv);
        TextView type_tv = helper.getView(R.id.type_tv);

        // Statuses 0, 1, 2, 4 and 5 each pick a label, a text colour and a progress drawable, and
        // only status 1 uses the gray text and the progressbar_bg drawable. Status 3 gets no label
        // and no bar, and its size line shows only the total.
        int status = item.getStatus();

        StringBuffer s = new StringBuffer();
        if (status == 0) {
            s.append(mContext.getString(R.string.download_status0));
            center_tv.setTextColor(mContext.getResources().getColor(R.color.baseColor));
            progress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_stop_bg));
        } else if (status == 1) {
            s.append(mContext.getString(R.string.download_status1));
            center_tv.setTextColor(mContext.getResources().getColor(R.color.color_A4A9AD));
            progress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_bg));
        } else if (status == 2) {
            s.append(mContext.getString(R.string.download_status2));
            center_tv.setTextColor(mContext.getResources().getColor(R.color.baseColor));
            progress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_stop_bg));
        } else if (status == 4) {
            s.append(mContext.getString(R.string.download_status4));
            center_tv.setTextColor(mContext.getResources().getColor(R.color.baseColor));
            progress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_stop_bg));
        } else if (status == 5) {
            s.append(mContext.getString(R.string.download_status5));
            center_tv.setTextColor(mContext.getResources().getColor(R.color.baseColor));
            progress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_stop_bg));
        }


        if (status != 3) {
            type_tv.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
            // Unfinished rows read label, separator, finished size, slash, then the total appended
            // below; for example, status 1 with 250 of 1000 bytes reads label, separator,
            // formatted 250, slash, formatted 1000.
            s.append(mContext.getString(R.string.download_status_center));
            s.append(FileUtil.formatFileSize(item.finished));
            s.append(mContext.getString(R.string.slash));
        } else {
            // Show the header on the first finished item of the list
            if (position == 0 || ((position != 0) && (getData().get(position - 1).getStatus() != 3))) {
                // The header shows whenever the previous row is not finished, so each run of
                // finished rows gets one header, and keeping all finished items together yields a
                // single header.
                type_tv.setVisibility(View.VISIBLE);
            } else {
                type_tv.setVisibility(View.GONE);
            }
            progress.setVisibility(View.GONE);
            center_tv.setTextColor(mContext.getResources().getColor(R.color.color_A4A9AD));
        }

        s.append(FileUtil.formatFileSize(item.thread_end));
        center_tv.setText(s.toString());

        RelativeLayout layout_content = helper.getView(R.id.layout_content);
        TextView tv_delete = helper.getView(R.id.tv_delete);
        SlidingLayoutView mMenuLayout = helper.getView(R.id.center_sl);
        // Every bound row reports to this adapter so the single open menu can be tracked across
        // rows.
        mMenuLayout.setSlidingButtonListener(this);

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isDoubleClick()) return;
                // position is the value captured at this bind, so the listener gets the index the
                // row had when it was last bound.
                getOnItemChildClickListener().onItemChildClick(DownloadRvAdapter.this, view, position);
            }
        });

        layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isDoubleClick()) return;
                try {
                    // While any menu is open, a content tap only closes it and is not passed on;
                    // exceptions from the listener are logged instead of propagating out of the
                    // click.
                    if (isMenuOpen()) {
                        closeMenu();
                    } else {
                        getOnItemChildClickListener().onItemChildClick(DownloadRvAdapter.this, view, position);
                    }
                } catch (Exception e) {
                    MyApplication.logException(e);
                }
            }
        });
    }

    @Override
    public void closeOtherMenus(SlidingLayoutView slidingButtonView) {
        // Closes the tracked menu unless it belongs to the row passed in, so a row never closes
        // its own menu here.
        if (isMenuOpen() && openedLayout != slidingButtonView) {
            closeMenu();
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
