/*
 * Bridges Glide to the image viewer: each load starts a Glide request whose target passes the
 * start, success and failure of that request straight to the viewer's callback.
 */
package app.lib.base.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ielse.imagewatcher.ImageWatcher;

/**
 * Loads the image viewer's pictures with Glide.
 */
public class ImageWatcherLoader implements ImageWatcher.Loader {

    @Override
    public void load(Context context, Uri uri, final ImageWatcher.LoadCallback lc) {
        // A CustomTarget holds no view, so the viewer's callback decides where the drawable is
        // shown.
        Glide.with(context).load(uri).into(new CustomTarget<Drawable>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                lc.onLoadStarted(placeholder);
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                lc.onResourceReady(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                lc.onLoadFailed(errorDrawable);
            }

            // Clearing needs no action because this target keeps no reference to the drawable it
            // delivered.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
