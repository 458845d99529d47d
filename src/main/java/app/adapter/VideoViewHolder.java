/*
 * Holds a row with an embedded video player. The constructor finds the player and sizes its start
 * button, and setUp later loads a URL, hides the title and back button and wires up the fullscreen
 * button. The Context passed in is kept for converting sizes and for opening fullscreen.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ClickUtils;
import com.obmetia.course.R;
import com.obmetia.course.common.base.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class VideoViewHolder extends RecyclerView.ViewHolder {
    public Context context;
    public  SampleCoverVideo player;
    public GSYVideoOptionBuilder optionBuilder;
    public VideoViewHolder(@NonNull View itemView, Context context) {

        super(itemView);
        this.context=context;
        player=itemView.findViewById(R.id.player);
        optionBuilder=new GSYVideoOptionBuilder();
        float startBtnWidthMm = 80.0F;
        float startBtnHeightMm = 80.0F;
        // 80 mm each way is turned into pixels for the current screen through AutoSizeUtils before
        // the player gets it.
        int startBtnWidthPx = AutoSizeUtils.mm2px(this.context, startBtnWidthMm);
        int startBtnHeightPx = AutoSizeUtils.mm2px(this.context, startBtnHeightMm);
        player.setStartButtonSize(startBtnWidthPx, startBtnHeightPx);
    }

    /**
     * Resizes the start button; the sizes are in mm.
     */
    public void setStartButtonSize(int widthMm, int heightMm) {
        // 将毫米转换为像素
        int widthPx = AutoSizeUtils.mm2px(context, widthMm);
        int heightPx = AutoSizeUtils.mm2px(context, heightMm);

        player.setStartButtonSize(widthPx, heightPx);
    }

    public void setUp(int position,String url, String title){
        // The second argument asks the player to cache the stream while it plays.
        player.setUp(url,true,null);
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap within ClickUtils' double-click window is dropped, so fullscreen is
                // not opened twice.
                if(ClickUtils.isDoubleClick()){
                    return;
                }
                startFullscreen(player);
            }
        });
    }

    private void startFullscreen(StandardGSYVideoPlayer player) {

        player.startWindowFullscreen(context, true, true);
    }

}
