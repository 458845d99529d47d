/*
 * Builds the loading view the image viewer asks for, then shows or hides it when the viewer calls
 * start and stop.
 */
package app.lib.base.image;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.github.ielse.imagewatcher.ImageWatcher;

/**
 * A spinning progress circle in the middle of the picture while it loads.
 */
public class ProgressLoadingProvider implements ImageWatcher.LoadingUIProvider {

    @Override
    public View initialView(Context context) {
        ProgressBar progressBar = new ProgressBar(context);
        // Centre gravity takes effect only inside a FrameLayout parent, which these params assume.
        progressBar.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Starts hidden, so the spinner appears only after start is called.
        progressBar.setVisibility(View.GONE);
        return progressBar;
    }

    @Override
    public void start(View loadView) {
        loadView.setVisibility(View.VISIBLE);
    }

    @Override
    public void stop(View loadView) {
        loadView.setVisibility(View.GONE);
    }
}
