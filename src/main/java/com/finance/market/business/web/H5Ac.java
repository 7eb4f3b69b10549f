/*
 * Hosts a web page in an embedded WebView, loading the URL passed in the launching intent's
 * "argUrl" extra and exposing a JavaScript object named "hybrid". For each navigation, the
 * WebViewClient decides whether a URL opens a native screen, leaves for another app when its host
 * differs from the current page's host, or loads in place. The chrome client adds title handling
 * on top of the base class's upload support. initData loads the URL into the mWebView found in
 * initEvents, so initEvents must run first. A login status event then reloads the page through a
 * logged-in variant of its URL.
 */
package com.finance.market.business.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.bank.baseframe.utils.android.LogUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.bank.baseframe.widgets.view.X5WebView;
import com.blankj.ALog;
import com.finance.market.common.R;
import com.finance.market.common.store.UserConfig;
import com.finance.market.component.scheme.SchemeRouter;
import com.finance.market.component.scheme.UnionLoginUtils;
import com.finance.market.event.LoggingStatusEvent;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebChromeX5Client;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebHistoryItem;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class H5Ac extends BaseH5Ac {
    public NBSTraceUnit _nbs_trace;

    X5WebView mWebView;

    /**
     * 传递进来的url
     */
    private String url;

    private H5Presenter mPresenter;

    /**
     * 当前页面的host，链接到其他host时交给浏览器打开
     */
    private String pageHost;

    /**
     * WebViewClient
     */
    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Empty URLs are left to the WebView's default handling by returning false.
            if (StringUtils.isEmpty(url)) {
                return false;
            }
            // URLs that the scheme router turns into a native screen are consumed here.
            if (SchemeRouter.isStartNativeAc(H5Ac.this, url)) {
                return true;
            }
            // 外部站点不在本页打开，不给它JS桥和文件访问
            if (pageHost != null && !pageHost.equals(Uri.parse(url).getHost())) {
                // pageHost is null until the first onPageStarted, so no host check applies before
                // then. When the host differs, the URL goes to an external app if one resolves it
                // and is dropped otherwise; either way this WebView stays on the current page.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (!getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
                    startActivity(intent);
                }
                return true;
            }
            // Same-host URLs load in this WebView, and the load is reported to the analytics hook.
            view.loadUrl(url);
            VdsAgent.loadUrl((View) view, url);
            return true;
        }

        /**
         * 证书校验失败时取消加载
         */
        @Override
        public void onReceivedSslError(WebView webview, SslErrorHandler sslErrorHandler, SslError sslError) {
            sslErrorHandler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The host recorded at each page start is what the comparison in
            // shouldOverrideUrlLoading checks against.
            pageHost = Uri.parse(url).getHost();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

    };

    /**
     * WebChromeClient继承H5WebChromeClient
     */
    private WebChromeClient mWebChromeClient = new H5WebChromeClient() {

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            // The JS monitoring hook runs before the base class's wrapped progress handling.
            NBSWebChromeX5Client.initJSMonitorX5(webView, progress);
            super.onProgressChanged(webView, progress);
        }

        // 设置webview页面title
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // An empty title leaves the current title unchanged, and a title starting with "http"
            // is shown as blank.
            if (StringUtils.isNotEmpty(title)) {
                if (title.startsWith("http")) {
                    setTitle("");
                } else {
                    setTitle(title);
                }
            }
        }

        @Override
        public boolean onJsAlert(WebView webview, String url, String message, JsResult jsResult) {
            try {
                // While the activity is finishing, the alert is cancelled and reported as handled,
                // so no dialog is shown over a closing window.
                if (isFinishing()) {
                    if(jsResult!=null) {
                        jsResult.cancel();
                    }
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.onJsAlert(webview, url, message, jsResult);
        }

    };


    @Override
    protected int getLayoutId() {
        return R.layout.web_h5_ac;
    }

    @Override
    protected void initEvents() {
        mWebView = findViewById(R.id.webview);
        mWebView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mWebView.setWebChromeClient(mWebChromeClient);
        VdsAgent.setWebChromeClient((WebView) mWebView, mWebChromeClient);
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // 混合内容兼容模式
            mWebView.getSettings().setMixedContentMode(2);
        }
        mWebView.getSettings().setAllowContentAccess(true);
        mWebView.getSettings().setAllowFileAccess(true);
        // "hybrid" is the global name the page's script uses to reach H5ForNative. Together with
        // the content and file access set above, it is available to every page loaded in place.
        mWebView.addJavascriptInterface(H5ForNative.getInstance(this), "hybrid");

        // 记录的清缓存时间在一天之内时清除缓存
        Long cache_time = UserConfig.getLong("key_clear_cache_time", 0L);
        // A stored time of 0 means no clear was recorded. Otherwise the cache is cleared on each
        // setup while less than 86,400,000 ms, one day, has passed. For example, a time recorded 2
        // hours ago gives 7,200,000 ms, so the cache is cleared.
        if (cache_time > 0) {
            if (System.currentTimeMillis() - cache_time < new Long(86400 * 1000)) {
                mWebView.clearCache(true);
                ALog.d("clearCache true");
            }
        }

        NBSWebChromeX5Client.addWebViewBridge(this.mWebView);
    }

    @Override
    protected void initData() {
        mPresenter = new H5Presenter();
        // downloadFile returns early until this presenter exists.
        mPresenter.attachView(this);
        //获取url
        url = getIntent().getStringExtra("argUrl");
        ALog.d("H5Ac url:"+url);
        //加载页面
        mWebView.loadUrl(url);
        VdsAgent.loadUrl((View) mWebView, url);

        // Registered here and unregistered in onDestroy, so events are delivered only between
        // these two points.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        // The back key always goes through back() and is consumed, so while page history remains
        // it steps back instead of closing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void titleBack() {
        back();
    }

    public void back() {
        // With history available, the page's close button is wired to finish the activity before
        // the WebView steps back one page; without history the activity closes.
        if (mWebView != null && mWebView.canGoBack()) {
            setHtmlClose(v -> {
                VdsAgent.lambdaOnClick(v);
                finish();
            });
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public X5WebView getWebView() {
        return mWebView;
    }

    /**
     * 下载文件，由H5调用
     * @param url
     * @param fileName
     */
    public void downloadFile(String url, String fileName) {
        if (mPresenter == null) {
            return;
        }
        mPresenter.requestDownloadFile(url, fileName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoggingStatusEvent e) {
        // Status 1 reloads the entry at index 0 of the back/forward list, the oldest page of this
        // session. It falls back to the launch URL when that entry is missing or empty, and the
        // URL is converted by UnionLoginUtils before loading.
        if (e != null && e.status == 1) {
            String needReloadUrl = null;
            WebBackForwardList backForwardList = mWebView.copyBackForwardList();
            if (backForwardList != null && backForwardList.getSize() >= 1) {
                WebHistoryItem webHistoryItem = backForwardList.getItemAtIndex(0);
                if (webHistoryItem != null) {
                    if (StringUtils.isNotEmpty(webHistoryItem.getUrl())) {
                        needReloadUrl = webHistoryItem.getUrl();
                    }
                }
            }
            if (StringUtils.isEmpty(needReloadUrl)) {
                needReloadUrl = url;
            }
            String finalUrl = UnionLoginUtils.getLoginedUserWapURL(needReloadUrl);
            mWebView.loadUrl(finalUrl);
            VdsAgent.loadUrl((View) mWebView, finalUrl);
            
        }
    }
    /**
     * 获取deviceUniqueInfo
     */
    public void callJsGetDeviceUniqueInfo(String str) {
        LogUtils.d("callJsGetDeviceUniqueInfo json:" + str);
        try {
            // The string is placed inside single quotes without escaping, so it must not contain a
            // single quote or a backslash if the call is to stay a valid script.
            String javascriptCode = "getDeviceUniqueInfo('" + str + "')";
            final ValueCallback<String> valueValueCallback = new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    ALog.d("evaluateJavascript getDeviceUniqueInfo value:" + value);
                }
            };
            // The callback only logs the value the script returns; exceptions are caught and
            // logged.
            getWebView().evaluateJavascript(javascriptCode, valueValueCallback);
        } catch (Exception e) {
            ALog.e("callJsGetDeviceUniqueInfo e.getMessage:" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps the superclass call in tracing calls; onStop only reports
        // the stop before calling the superclass.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
