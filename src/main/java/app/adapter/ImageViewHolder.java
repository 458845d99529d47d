/*
 * Holds a list row's ImageView, found once by the image id, so binding code can reuse it without
 * searching the view tree.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.course.R;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public ImageViewHolder(@NonNull View itemView) {
        super(itemView);
        image =itemView.findViewById(R.id.image);
    }
}
