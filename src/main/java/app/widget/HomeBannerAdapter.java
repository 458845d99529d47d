/*
 * Banner adapter that picks a page type per item: an image page when the item's image string is
 * non-blank, otherwise a video page. It creates the matching holder and binds it, loading the
 * image with Glide or setting up the video holder.
 */
package app.widget;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.course.R;
import com.bumptech.glide.Glide;
import com.obmetia.course.bean.BannerListBean;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import app.adapter.ImageViewHolder;
import app.adapter.TitleViewHolder;
import app.adapter.VideoViewHolder;
import app.pay.StringUtils;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<BannerListBean, RecyclerView.ViewHolder> {

    public Context context;

    public HomeBannerAdapter(Context context, List<BannerListBean> banners) {
        super(banners);
        this.context = context;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerListBean data, int position, int size) {
        switch (holder.getItemViewType()) {
            case 1:
                if (data != null) {//当前数据不为空
                    VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                    // Passes the position, the image string, and that same string with a fixed
                    // query suffix appended.
                    videoViewHolder.setUp(position, data.getImage(), data.getImage() + "?vframe/jpg/offset/1");
                    videoViewHolder.setStartButtonSize(80, 80);
                }
                break;
            case 0: //图片
                if (data == null) {
                    return;
                }
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                // Glide loads the image asynchronously into the holder's image view.
                Glide.with(context).load(data.getImage()).into(imageViewHolder.image);
                break;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Converts the adapter position to an index into the data list before the item is read.
        BannerListBean data = getData(getRealPosition(position));
        int type = 0;
        if (StringUtils.isNotBlank(data.getImage())) {
            type = 0;
        } else {
            type = 1;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new VideoViewHolder(BannerUtils.getView(parent, R.layout.banner_video_nocorner), context);
            case 2:
                return new TitleViewHolder(BannerUtils.getView(parent, R.layout.banner_title));
            case 0:
            default:
                // Unknown view types fall through to the image holder.
                return new ImageViewHolder(BannerUtils.getView(parent, R.layout.banner_image_nocorner));
        }
    }

}
