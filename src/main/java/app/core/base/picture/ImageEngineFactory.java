/*
 * Gives the picture selector a Glide-backed ImageEngine through create(), which builds a new
 * engine on each call. The plain, folder and grid loads hand the URL straight to Glide, the last
 * two at fixed pixel sizes with centre cropping. The preview load decodes a bitmap and, once it
 * arrives, chooses between the normal image view and the subsampling long-image view, telling the
 * optional callback when loading starts and ends.
 */
package app.core.base.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The image engine the picture selector loads its pictures with (Glide).
 */
public class ImageEngineFactory {

    public static ImageEngine create() {
        return new GlideImageEngine();
    }

    /**
     * Holds no state of its own; each call starts an independent Glide request.
     */
    static class GlideImageEngine implements ImageEngine {

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        /**
         * Preview: a picture more than three times as tall as wide goes to the long-image view,
         * any other to the image view.
         */
        @Override
        public void loadImage(Context context, String url, final ImageView imageView,
                              final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
            // asBitmap is needed so setResource receives a Bitmap whose height and width can be
            // compared and passed to the long-image view as a cached bitmap.
            Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
                @Override
                public void onLoadStarted(Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    if (callback != null) {
                        callback.onShowLoading();
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    if (callback != null) {
                        callback.onHideLoading();
                    }
                }

                @Override
                protected void setResource(Bitmap resource) {
                    // The loading indicator is hidden before the null check, so it also goes away
                    // when no bitmap arrives.
                    if (callback != null) {
                        callback.onHideLoading();
                    }
                    if (resource == null) {
                        return;
                    }
                    // Example: a 600 x 2000 bitmap gives 2000 > 1800 and goes to the long-image
                    // view; 600 x 1800 does not, because the comparison is strict. With no
                    // long-image view, every picture takes the normal path.
                    boolean longImage = longImageView != null && resource.getHeight() > resource.getWidth() * 3;
                    if (longImage) {
                        longImageView.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.GONE);
                        longImageView.setImage(ImageSource.cachedBitmap(resource));
                    } else {
                        if (longImageView != null) {
                            // Only one of the two views is left visible after each load.
                            longImageView.setVisibility(View.GONE);
                        }
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setImageBitmap(resource);
                    }
                }
            });
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            // Folder covers are decoded at 180 x 180 pixels and cropped to fill; grid thumbnails
            // below use 200 x 200.
            Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
        }
    }
}
