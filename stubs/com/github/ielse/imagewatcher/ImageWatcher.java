// Stand-in for ImageWatcher (com.github.ielse.imagewatcher, not served by any registry): a full-screen viewer that
// pages through the given pictures, loading each through the app's Loader. The original's enter/exit animations and
// pinch zoom are drawing only and are not rebuilt.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {
    /** The pictures are shown. */
    public static final int STATE_ENTER_DISPLAYING = 3;
    /** The viewer is closing. */
    public static final int STATE_EXIT_HIDING = 4;

    private final ViewPager pager;
    private final List<Uri> uris = new ArrayList<>();
    private Loader loader;
    private LoadingUIProvider loadingUIProvider;
    private int errorImageRes;
    private boolean detachAffirmative;
    private boolean showing;
    private onClickExitListener onClickExitListener;
    private OnPictureLongPressListener onPictureLongPressListener;
    private OnStateChangedListener onStateChangedListener;

    public interface onClickExitListener {
        void onItemClickListener();
    }

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface LoadingUIProvider {
        View initialView(Context context);

        void start(View loadView);

        void stop(View loadView);
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, Uri uri, int pos);
    }

    public interface OnStateChangedListener {
        /**
         * Nothing in this stub calls onStateChangeUpdate, since it plays no enter or exit
         * animation, while the library calls it with the animation's progress.
         */
        void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag);

        void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag);
    }

    public ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setVisibility(INVISIBLE);
        pager = new ViewPager(context);
        pager.setAdapter(new Pages());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnClickExitListener(onClickExitListener listener) {
        this.onClickExitListener = listener;
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    /** Removes the viewer from its parent when it closes. */
    public void setDetachAffirmative() {
        this.detachAffirmative = true;
    }

    /** Height in pixels kept free at the top for a translucent status bar. */
    public void setTranslucentStatus(int statusBarHeight) {
        setPadding(0, statusBarHeight, 0, 0);
    }

    public void setErrorImageRes(int resId) {
        this.errorImageRes = resId;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        this.onPictureLongPressListener = listener;
    }

    public void setLoadingUIProvider(LoadingUIProvider provider) {
        this.loadingUIProvider = provider;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.onStateChangedListener = listener;
    }

    /** Shows the pictures, starting at the one whose thumbnail was clicked (the first one if it is not in the list). */
    public void show(ImageView clicked, SparseArray<ImageView> imageGroup, List<Uri> urlList) {
        uris.clear();
        uris.addAll(urlList);
        pager.getAdapter().notifyDataSetChanged();
        int index = imageGroup.indexOfValue(clicked);
        int position = index < 0 ? 0 : imageGroup.keyAt(index);
        pager.setCurrentItem(position, false);
        showing = true;
        setVisibility(VISIBLE);
        if (onStateChangedListener != null) {
            onStateChangedListener.onStateChanged(this, position, uriAt(position), STATE_ENTER_DISPLAYING);
        }
    }

    /** Closes the viewer if it is showing; returns whether the back press was used. */
    public boolean handleBackPressed() {
        if (!showing) {
            return false;
        }
        showing = false;
        setVisibility(INVISIBLE);
        int position = pager.getCurrentItem();
        if (onStateChangedListener != null) {
            onStateChangedListener.onStateChanged(this, position, uriAt(position), STATE_EXIT_HIDING);
        }
        if (detachAffirmative && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        return true;
    }

    private Uri uriAt(int position) {
        return position < uris.size() ? uris.get(position) : null;
    }

    private class Pages extends PagerAdapter {

        @Override
        public int getCount() {
            return uris.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final FrameLayout page = new FrameLayout(getContext());
            final ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            final View loading = loadingUIProvider == null ? null : loadingUIProvider.initialView(getContext());
            if (loading != null) {
                page.addView(loading);
            }
            final Uri uri = uris.get(position);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickExitListener != null) {
                        onClickExitListener.onItemClickListener();
                    }
                }
            });
            image.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onPictureLongPressListener != null) {
                        onPictureLongPressListener.onPictureLongPress(image, uri, position);
                    }
                    return true;
                }
            });
            if (loader != null) {
                loader.load(getContext(), uri, new LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        stopLoading(loading);
                        image.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        if (loading != null) {
                            loadingUIProvider.start(loading);
                        }
                        image.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        stopLoading(loading);
                        if (errorDrawable != null) {
                            image.setImageDrawable(errorDrawable);
                        } else if (errorImageRes != 0) {
                            image.setImageResource(errorImageRes);
                        }
                    }
                });
            }
            container.addView(page);
            return page;
        }

        private void stopLoading(View loading) {
            if (loading != null) {
                loadingUIProvider.stop(loading);
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
