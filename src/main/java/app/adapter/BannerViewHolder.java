package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.course.R;

/**
 * Banner row: an image and a title, so its layout must define both ids.
 */
public class BannerViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView title;
    public BannerViewHolder(@NonNull View itemView) {
        super(itemView);
        image =itemView.findViewById(R.id.image);
        title=itemView.findViewById(R.id.bannerTitle);
    }



}
