/*
 * Displays picked media as thumbnails, with the last entry in the data list acting as the add
 * button. That entry shows the upload icon and hides the delete button, whatever media it holds.
 * Every other entry loads its path with Glide, and its delete button removes that entry and then
 * redraws the whole list.
 */
package com.obmetia.course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.course.R;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.minminaya.widget.GeneralRoundFrameLayout;

import lib.base.adapter.holder.BaseViewHolder;

/**
 * 图片，视频选择适配器
 */
public class ImageVideoSelectAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> implements LifecycleObserver, BaseQuickAdapter.SpanSizeLookup {
    /**
     * 初始化的时候必须布局文件的id
     **/
    public ImageVideoSelectAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
        setSpanSizeLookup(this);
    }

    @Override
    public void convert(BaseViewHolder helper, LocalMedia item, final int position) {
        ImageView imageIV = helper.getView(R.id.image_iv);
        ImageView deleteIV = helper.getView(R.id.delete_iv);
        TextView durationTV = helper.getView(R.id.tv_duration);
        GeneralRoundFrameLayout totalGF = helper.getView(R.id.total_gf);
        // The caller must keep a placeholder as the last entry; a list with a single entry shows
        // only the add button.
        if (position == getData().size() - 1) {
            //隐藏，显示选择按钮框
            deleteIV.setVisibility(View.GONE);
            Glide.with(mContext).load(R.drawable.icon_edit_photo_upload).into(imageIV);
        } else {
            //显示，隐藏选择按钮框
            deleteIV.setVisibility(View.VISIBLE);
            String path;
            // On Android Q and later the path comes from getAndroidQToPath; earlier versions use
            // getPath.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                path = item.getAndroidQToPath();
            } else {
                path = item.getPath();
            }
            if (path.length() > 6) {
                String substring = path.substring(0, 5);
                if (!substring.contains("http")) {
                    path = "file://" + path;
                }
            }
            Glide.with(mContext).load(path).into(imageIV);
            PictureMimeType.getMimeType(item.getMimeType());
        }

        // The listener uses the position captured at bind time; notifyDataSetChanged rebinds every
        // row, which sets fresh positions.
        helper.getView(R.id.delete_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData().remove(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        //在这里可以做清空、释放数据占用的内存
    }
}
