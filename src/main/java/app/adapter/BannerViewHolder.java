package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.course.R;

/**
 * Banner row; the image id and the title id come from two different R classes, so both layouts
 * must define them.
 */
public class BannerViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView title;
    public BannerViewHolder(@NonNull View itemView) {
        super(itemView);
        image =itemView.findViewById(R.id.image);
        title=itemView.findViewById(com.obmetia.course.R.id.bannerTitle);
    }



}
