/*
 * Caches a row's title TextView, found by the bannerTitle id, so the row's layout must define that
 * id before the text is set.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.course.R;

public class TitleViewHolder extends RecyclerView.ViewHolder  {
    public TextView title;
    public TitleViewHolder(@NonNull View itemView) {
        super(itemView);
        title= itemView.findViewById(R.id.bannerTitle);

    }
}
