/*
 * Shows one text page in a WebView, chosen by the Intent extras "type", "title" and "url". When
 * url is not blank, init sets up the WebView, exposes a JsBridge named "client" and loads the
 * bundled pdf page. When that page finishes loading, MSG_LOAD_PDF goes to jsHandler, which calls
 * the page's getpdf2 with the escaped url. Otherwise init calls presenter.loadBaseData, and
 * onBaseData loads the HTML field selected by type. onDestroy1 clears and destroys the WebView,
 * and onSinglePage loads a SinglePageBean's content into the same view.
 */
package com.obmetia.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.course.R;
import com.obmetia.course.bean.BaseDataBean;
import com.obmetia.course.bean.SinglePageBean;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.common.base.BasePresenter;

import app.network.ApiCallback;
import app.pay.AppUtils;
import app.pay.StringUtils;

/**
 * 展示单页，例如：服务协议 隐私条款 关于我们
 */
public class SinglePageActivity extends BaseActivity<BasePresenter<ApiCallback>, ApiCallback> implements ApiCallback, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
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
    @BindView(R.id.meetingDetail_ll)
    public WebView mMeetingDetailLl;
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    /**
     * Compared against the singlePage_type strings in onBaseData; SettingActivity passes type1 or
     * type2.
     */
    public String type;
    public String title;

    /**
     * A non-blank value selects the pdf path; jsHandler reads this field when the message is
     * handled, after init has set it.
     */
    public String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scorerule);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter<ApiCallback> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 重写来实现activity的初始化
     */
    @Override
    public void init() throws Exception {
        super.init();
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra; a null type matches no branch in
        // onBaseData because equals is called on the resource string.
        type = intent.getStringExtra("type");
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");

        mToolbarTitle.setText(title);
        // The url path shows the file in the bundled pdf page and returns early.
        // presenter.loadBaseData() and onBaseData then do not load content.
        if (StringUtils.isNotBlank(url)) {
            //通过pdf展示页面加载url对应的pdf文件

            WebSettings webSettings = mMeetingDetailLl.getSettings();
            // Resources are taken from the cache when present, even if stale, and from the network
            // only when they are not cached.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setLoadWithOverviewMode(true);
            // Needed so the loaded page can run getpdf2 and call the client bridge.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setSupportZoom(true);//support zoom
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDomStorageEnabled(true);


            // Page scripts can call client.dismissProgress() to get the url; only methods marked
            // @JavascriptInterface are reachable from them.
            mMeetingDetailLl.addJavascriptInterface(new JsBridge(this, url), "client");
            // The WebViewClient is set after loadUrl. onPageFinished then sends MSG_LOAD_PDF, which
            // the handler turns into a getpdf2 call.
            mMeetingDetailLl.loadUrl(pdfPage);

            mMeetingDetailLl.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The handler runs getpdf2 only after the bundled page has finished loading.
                    jsHandler.sendEmptyMessage(MSG_LOAD_PDF);
                    Toast.makeText(context, "开始请求pdf文件", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every link is loaded inside this WebView, and returning true stops the
                    // system from opening it elsewhere.
                    view.loadUrl(url);
                    return true;
                }
            });
            return;
        }


        // The fetched data comes back in onBaseData, where type picks the field to show.
        presenter.loadBaseData();

    }

    @OnClick({R.id.back_img, R.id.click_tv})
    public void onClick(View view) {
        // Only back_img is handled; click_tv is bound to this method but has no case, so clicking
        // it does nothing.
        switch (view.getId()) {
            case R.id.back_img:
                //关闭当前页面，返回上个页面
                closeActivity();//销毁自己
                break;
        }
    }

    @Override
    public void onBaseData(BaseDataBean bean) {
        super.onBaseData(bean);
        // The page's HTML, taken from bean; the url field still holds the Intent extra.
        String html = null;
        // The type string picks which field of bean to load. types 3 and 4, and any unknown type,
        // leave html null and load nothing.
        if (getString(R.string.singlePage_type1).equals(type)) {//服务协议


            // singlePage_type1 is the value SettingActivity sends for its service agreement row.
            html = bean.getUser_agreement();
        } else if (getString(R.string.singlePage_type2).equals(type)) {//隐私条款
            html = bean.getUser_policy();
        } else if (getString(R.string.singlePage_type3).equals(type)) {
        } else if (getString(R.string.singlePage_type4).equals(type)) {
        } else if (getString(R.string.singlePage_type5).equals(type)) {//关于我们
            html = bean.getAbout_us();

        }

        // With no matching type, or a matching getter that returns null, the WebView keeps
        // whatever it already shows.
        if (html == null) {
            return;
        }
        AppUtils.loadHtmlContent(mMeetingDetailLl, html);
    }

    @Override
    public void onSinglePage(SinglePageBean bean) {
        // A null bean leaves the WebView unchanged.
        if (bean == null) {
            return;
        }
        AppUtils.loadHtmlContent(mMeetingDetailLl, bean.getContent());

    }

    @Override
    public void onDestroy1() throws Exception {
        super.onDestroy1();
        // The field is set to null at the end of this method, so a second call returns here
        // instead of touching a destroyed view.
        if (mMeetingDetailLl == null) {
            return;
        }
        // Cache, history and form data are cleared while the view still works; after destroy() the
        // WebView must not be used again.
        mMeetingDetailLl.clearCache(true);
        mMeetingDetailLl.clearHistory();
        mMeetingDetailLl.clearFormData();
        mMeetingDetailLl.destroy();
        mMeetingDetailLl = null;
    }

    @Override
    public void onStart2() throws Exception {
        super.onStart2();
    }

    @Override
    public void onStop2() throws Exception {
        super.onStop2();
    }

    @Override
    public void onFailure(String method, String errorInfo) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns false and takes no action for any item.
        return false;
    }

    /**
     * jsHandler does not check msg.what, so any message sent to it, not only this one, triggers
     * the getpdf2 call.
     */
    public static final int MSG_LOAD_PDF = 1;

    public class JsBridge {
        public Activity activity;
        public String url;

        /**
         * Keeps the url passed at construction; later changes to the activity's url field do not
         * reach the bridge.
         */
        public JsBridge(Activity activity, String url) {
            this.activity = activity;
            this.url = url;
        }

        @JavascriptInterface
        public String dismissProgress() {


            // Returns the url given to the constructor, which is the same value that jsHandler
            // passes to getpdf2.
            return url;
        }
    }

    /**
     * Page from the app's assets that receives the url through getpdf2 or the client bridge.
     */
    public String pdfPage = "file:///android_asset/pdf.html";//pdf展示页面

    /**
     * Created while the activity is constructed, so messages are handled on that thread's looper,
     * here the main thread, where WebView calls must run.
     */
    public Handler jsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 转义反斜杠和单引号，避免url破坏js字符串
            String safeUrl = url == null ? null : url.replace("\\", "\\\\").replace("'", "\\'");
            // A javascript: URL passed to loadUrl runs the script inside the page that is already
            // loaded instead of opening a new one.
            String js = "javascript: getpdf2('" + safeUrl + "')";
            mMeetingDetailLl.loadUrl(js);
        }
    };


}
