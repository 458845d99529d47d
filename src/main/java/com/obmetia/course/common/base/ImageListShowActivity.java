/*
 * A full-screen image viewer. It reads a list of image paths or URLs and a start index from the
 * launching intent, builds one ImageView per entry and opens an ImageWatcher over them at the
 * chosen item. onCreate fills imageViews and uriList. showImages then calls initView, which
 * configures a new watcher, removes any earlier one found by id under the window's decor view, and
 * adds the new one. Back presses go to the watcher first. The page closes when the watcher is
 * tapped to exit or reaches its exit-hiding state. A handler also takes messages carrying a saved
 * file, asks the media scanner to index it and shows a toast.
 */
package com.obmetia.course.common.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obmetia.course.MyApplication;
import com.obmetia.course.R;
import com.bumptech.glide.Glide;
import com.github.ielse.imagewatcher.ImageWatcher;

import app.lib.base.image.ImageWatcherLoader;
import app.lib.base.image.ProgressLoadingProvider;
import app.core.base.handler.CallbackHandler;
import app.core.base.util.ActivityUtils;
import app.network.ApiCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageListShowActivity extends BaseActivity implements ApiCallback {

    public BasePresenter presenter;
    public ArrayList<String> imageList;

    public Context context;
    // 标识展示ImageWatcher的布局Id
    public int watcherViewId = R.id.view_image_watcher;
    // 大图控件
    public ImageWatcher imageWatcher;
    // ImageWatcher加载策略
    public ImageWatcher.Loader loader;
    // 外部容器
    public ViewGroup decorView;
    public FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * Maps each list position to its ImageView. Keys run from 0 to size minus 1, so the start
     * index finds its view directly.
     */
    public final SparseArray<ImageView> imageViews = new SparseArray<>();
    /**
     * Kept in parallel with imageViews: entry i is the URI for the view under key i.
     */
    public ArrayList<Uri> uriList = new ArrayList<>();

    /**
     * Must run after loader and decorView are set, because it passes loader to the watcher and
     * walks decorView.
     */
    private void initView() {
        imageWatcher = new ImageWatcher(ImageListShowActivity.this);
        // 设置点击事件监听
        imageWatcher.setOnClickExitListener(new ImageWatcher.onClickExitListener() {
            @Override
            public void onItemClickListener() {
                closeActivity();
            }
        });
        // 设置id，用于移除旧的ImageWatcher
        imageWatcher.setId(watcherViewId);
        // 设置加载策略
        imageWatcher.setLoader(loader);
        imageWatcher.setDetachAffirmative();
        imageWatcher.setTranslucentStatus(5);
        // 设置错误图片占位
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        imageWatcher.setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
            @Override
            public void onPictureLongPress(ImageView pictureImageView, final Uri pictureUrl, int position) {
            }
        });
        // 设置加载loading
        imageWatcher.setLoadingUIProvider(new ProgressLoadingProvider());
        imageWatcher.setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {

            @Override
            public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView imageView, final int position, Uri uri, float animatedValue, int imageWatcherState) {

            }

            @Override
            public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int imageWatcherState) {
                // Only the exit state finishes the page. The enter state and every other state are
                // ignored.
                switch (imageWatcherState) {
                    case ImageWatcher.STATE_ENTER_DISPLAYING:
                        break;
                    case ImageWatcher.STATE_EXIT_HIDING:
                        closeActivity();
                        break;
                }
            }
        });
        // Removing by id first means only one watcher stays in the decor view if showImages runs
        // more than once.
        removeImageWatchers(decorView);
        decorView.addView(imageWatcher);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public boolean handleBackPressed() {
        // True only when a watcher exists and it handled the back press. Otherwise onBackPressed
        // falls back to the default behaviour.
        return imageWatcher != null && imageWatcher.handleBackPressed();
    }

    @Override
    public void onDestroy1() throws Exception {
        super.onDestroy1();
        // Drops any queued save messages so none reaches handleMessage after the page is
        // destroyed.
        saveHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        if (!handleBackPressed()) {
            super.onBackPressed();
        }
    }

    //region - 生成正常展示 -
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // All setup is wrapped in one try block, so a failure such as a missing imageList extra is
        // logged instead of crashing the page.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_imagelistshow);
            RelativeLayout imageLayout = findViewById(R.id.all_rl);
            decorView = (ViewGroup) getWindow().getDecorView();

            context = ImageListShowActivity.this;
            Intent intent = getIntent();
            int currentItem = intent.getIntExtra("currentItem", 0);
            imageList = intent.getStringArrayListExtra("imageList");

            // Start empty so that positions match the indices of imageList.
            imageViews.clear();
            uriList.clear();
            imageLayout.removeAllViews();

            for (int i = 0; i < imageList.size(); i++) {
                String url = imageList.get(i);

                ImageView imageView = new ImageView(context);
                //设置图片填充方式
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                imageLayout.addView(imageView);

                imageViews.put(i, imageView);
                imageView.setBackgroundResource(R.drawable.default_picture);
                if (url.length() > 6 && url.substring(0, 5).contains("http")) {
                    Glide.with(context).load(url).into(imageView);
                } else {
                    Glide.with(context).load("file://" + url).into(imageView);
                }
                // Applies the same rule again, so the URI given to the watcher matches what Glide
                // loaded.
                url = url.length() > 6 && url.substring(0, 5).contains("http") ? url : ("file://" + url);
                uriList.add(Uri.parse(url));
            }
            // 注册控件
            loader = new ImageWatcherLoader();
            // SparseArray.get returns null for a missing key, so a currentItem outside the list
            // passes null as the clicked view.
            showImages(imageViews.get(currentItem), imageViews, uriList);
        } catch (Exception e) {
            MyApplication.logException(e);
        }
    }
    //endregion

    //region - 显示图片、移除图片 -
    public void showImages(ImageView clickedIv, SparseArray<ImageView> imageViews, List<Uri> uriList) {
        // 显示ImageWatcher
        initView();
        imageWatcher.show(clickedIv, imageViews, uriList);
    }

    private void removeImageWatchers(ViewGroup parent) {
        // Walks the whole view tree under parent and removes any view whose id is watcherViewId.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            if (v.getId() == watcherViewId) {
                parent.removeView(v);
            }
            if (v instanceof ViewGroup) {
                removeImageWatchers((ViewGroup) v);
            }
        }
    }
    //endregion

    //region - 消息监听 -
    @Override
    public void onStart() {
        super.onStart();
        ActivityUtils.onActivityStart(this);
    }

    /**
     * Only what 2 is handled, and its obj must be a File. Returning false lets the Handler's own
     * handleMessage run as well.
     */
    public CallbackHandler saveHandler = new CallbackHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 2:
                        File file = (File) msg.obj;
                        if (file != null) {
                            // The scan broadcast makes the saved file visible to other media apps
                            // before the success toast is shown.
                            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                            MyApplication.showToast(context.getString(R.string.save_succ));
                        }
                        break;
                }
            } catch (Exception e) {
                MyApplication.logException(e);
            }
            return false;
        }
    });
    //endregion

    @Override
    public void onFailure(String code, String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
