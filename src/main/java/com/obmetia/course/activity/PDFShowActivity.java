/*
 * Shows a PDF given by the launching intent's "url" extra, with its "title" extra in the toolbar.
 * init reads both extras and calls loadPdf, which keeps the file in the app cache directory under
 * the URL's last path segment. If that file exists it is shown at once. Otherwise an OkHttp call
 * is enqueued with a DownloadCallback, which writes the body to the file on OkHttp's background
 * thread. It then posts a ShowPdfRunnable to the main looper through this activity's handler, so
 * after a download the PDFView is updated on the main thread.
 */
package com.obmetia.course.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.R;
import com.obmetia.course.bean.SinglePageBean;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.common.base.BasePresenter;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.Constants;

import app.network.ApiCallback;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.File;

public class PDFShowActivity extends BaseActivity<BasePresenter<ApiCallback>, ApiCallback> implements ApiCallback, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.nodeDesc)
    public TextView mNodeDesc;
    @BindView(R.id.one_img)
    public ImageView mOneImg;
    @BindView(R.id.two_img)
    public ImageView mTwoImg;
    @BindView(R.id.click_tv)
    public TextView mClickTv;
    @BindView(R.id.view1)
    public View mView1;
    @BindView(R.id.pdfView)
    public PDFView mPdfView;


    public String url;
    public String title;
    public String cacheDirPath;
    public String fileName;


    /**
     * Main-thread handler that DownloadCallback creates through setHandler on its first completed
     * download; it stays null while files come only from the cache.
     */
    public Handler handler;

    @Override
    public BasePresenter<ApiCallback> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfshow);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initListener() throws Exception {
        super.initListener();
    }

    @Override
    public void initData() throws Exception {
        super.initData();
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void init() throws Exception {
        super.init();
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // url must be non-null here, since loadPdf calls substring on it without a check.
        url = intent.getStringExtra("url");

        mToolbarTitle.setText(title);

        loadPdf();
    }

    private void loadPdf() {

        cacheDirPath = getCacheDir().getAbsolutePath();
        // Takes the text after the last slash, so "docs/a.pdf" gives "a.pdf"; with no slash
        // lastIndexOf is -1, the start index becomes 0 and the whole url becomes the name. Two
        // URLs ending in the same name share one cache file.
        fileName = url.substring(url.lastIndexOf("/") + 1);
        File localFile = new File(cacheDirPath, fileName);
        // An existing file is shown as is, with no size or freshness check (a failed download
        // deletes its partial file).
        if (localFile.exists()) {
            loadPdfFile(localFile);
            return;
        }
        // Not cached yet: download it first
        Request request = new Request.Builder().url(url).build();
        // enqueue runs the request on OkHttp's dispatcher thread, so this method returns before
        // the download finishes and the view stays unchanged until the callback posts back.
        Call call = new OkHttpClient().newCall(request);

        call.enqueue(new DownloadCallback(this, localFile));
    }

    // Accessors used by the download callback
    public static Handler getHandler(PDFShowActivity activity) {
        return activity.handler;
    }

    public static Handler setHandler(PDFShowActivity activity, Handler handler) {
        activity.handler = handler;
        return handler;
    }

    /**
     * Called by ShowPdfRunnable on the main looper once the downloaded file has been fully written
     * and closed.
     */
    public static void showPdf(PDFShowActivity activity, File file) {
        activity.loadPdfFile(file);
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    /**
     * click_tv is bound here too but has no case below, so its clicks do nothing.
     */
    @OnClick({R.id.back_img, R.id.click_tv})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back_img:
                closeActivity();
                break;
        }
    }

    @Override
    public void onSinglePage(SinglePageBean bean) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailure(String method, String msg) {

    }

    private void loadPdfFile(File localFile) {
        try {
            mPdfView.setVisibility(View.VISIBLE);
            //加载本地pdf文件
            mPdfView.useBestQuality(false);
            // CACHE_SIZE is a static field of the PDF library, so setting it before load changes
            // the page cache for every PDFView in the process, not just this one.
            Constants.Cache.CACHE_SIZE = 40;

            mPdfView.fromFile(localFile)
                    .load();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
