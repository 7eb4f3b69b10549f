/*
 * Checks H5Ac, the web page activity, as reached from an external web link handled by SplashAc;
 * openFromOutside and webView are also used by FaceDetectTest. Every page comes from the test
 * server, so URLs are built from TestBaseCommonApp.server.url(). The tests cover title and
 * back-key handling, same-site versus outside links, reloading after login, the file chooser, and
 * each bridge method the page calls through the "hybrid" interface. A third test shares a page
 * through the WeChat SDK and inspects the intent it starts.
 */
package com.finance.market.business.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bank.baseframe.utils.android.FileCacheManager;
import com.bank.baseframe.utils.java.MD5Utils;
import com.finance.market.AppTestSupport;
import com.finance.market.app.TestBaseCommonApp;
import com.finance.market.business.start.SplashAc;
import com.finance.market.event.LoggingStatusEvent;
import com.finance.market.common.store.UserConfig;

import org.greenrobot.eventbus.EventBus;
import com.qiyukf.unicorn.api.Unicorn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import java.net.URLEncoder;

@RunWith(RobolectricTestRunner.class)
public class H5AcTest {

    /** A web link handed to SplashAc from outside. */
    public static H5Ac openFromOutside(String pageUrl) throws Exception {
        // The page URL is UTF-8 form-encoded into the url parameter so its own separators survive
        // the outer link; follow picks up the H5Ac that SplashAc starts.
        return AppTestSupport.follow(AppTestSupport.openLink("wealth://web?url=" + URLEncoder.encode(pageUrl, "UTF-8")), H5Ac.class);
    }

    public static WebView webView(H5Ac h5) {
        // getWebView returns a wrapper; Robolectric's WebView shadow needs the underlying view
        // from getView.
        return (WebView) h5.getWebView().getView();
    }

    @Test
    public void pageShowsItsTitleWalksBackAndReloadsOnLogin() throws Exception {
        // the cache was cleared (in the user centre) within a day: the page clears the web cache too
        UserConfig.putLong("key_clear_cache_time", System.currentTimeMillis());
        String page = TestBaseCommonApp.server.url() + "/files/help.html";
        H5Ac h5 = openFromOutside(page);
        WebView web = webView(h5);
        // With no user logged in, the loaded URL is exactly the page passed in, unlike the wrapped
        // login URL loaded later.
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).wasClearCacheCalled());

        // A title reported through the chrome client is copied into the toolbar title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "帮助中心");
        TextView title = h5.findViewById(com.bank.baseframe.R.id.tv_toolbar_title);
        assertEquals("帮助中心", title.getText().toString());

        // With back history the back key calls goBack exactly once and reveals the close button.
        shadowOf(web).setCanGoBack(true);
        h5.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        View close = h5.findViewById(com.bank.baseframe.R.id.tv_html_close);
        assertEquals(View.VISIBLE, close.getVisibility());

        // a link on the page's own site opens in place, one to another site in the browser
        WebViewClient client = shadowOf(web).getWebViewClient();
        // onPageStarted sets the current page, the reference for deciding whether a later link
        // belongs to the same site; true from shouldOverrideUrlLoading means the client handled
        // the link itself.
        client.onPageStarted(web, page, null);
        String samePage = TestBaseCommonApp.server.url() + "/files/bridge.html";
        assertTrue(client.shouldOverrideUrlLoading(web, samePage));
        assertEquals(samePage, shadowOf(web).getLastLoadedUrl());
        // A browser activity is registered for the outside address so the VIEW intent resolves;
        // the WebView keeps the same-site page while the started intent carries the outside
        // address.
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("https://outside.example/offer.html"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.android.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(h5.getPackageManager()).addResolveInfoForIntent(browse, browser);
        assertTrue(client.shouldOverrideUrlLoading(web, "https://outside.example/offer.html"));
        assertEquals(samePage, shadowOf(web).getLastLoadedUrl());
        assertEquals(browse.getData(), shadowOf(h5).getNextStartedActivity().getData());

        // After logging in, LoggingStatusEvent(1) makes the page reload through the union-login
        // endpoint, with the page address in its query.
        AppTestSupport.logIn("13800000001");
        EventBus.getDefault().post(new LoggingStatusEvent(1));
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(TestBaseCommonApp.server.url() + "/ter-fin-wealth/app/register/union/login/finWealth?"));

        // With camera and storage granted, onShowFileChooser starts an ACTION_CHOOSER intent; the
        // picked URI returns through the callback as a one-element array, stored in a holder the
        // lambda can write to.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Uri[][] chosen = new Uri[1][];
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> chosen[0] = uris, null);
        ShadowActivity.IntentForResult chooser = shadowOf(h5).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Uri picked = Uri.fromFile(new File(h5.getCacheDir(), "picked.png"));
        shadowOf(h5).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, chosen[0][0]);

        // The close button finishes the activity rather than going back.
        close.performClick();
        assertTrue(h5.isFinishing());
    }

    @Test
    public void pageCallsTheNativeBridge() throws Exception {
        AppTestSupport.logIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        H5Ac h5 = openFromOutside(TestBaseCommonApp.server.url() + "/files/bridge.html");
        WebView web = webView(h5);
        H5ForNative hybrid = (H5ForNative) shadowOf(web).getJavascriptInterface("hybrid");

        // The logged-in user's mid is "10001", so getMd5Mid returns its MD5 from ecodeByMD5 and
        // isLogined returns the string "1".
        assertEquals(MD5Utils.ecodeByMD5("10001"), hybrid.getMd5Mid());
        assertEquals("1.0.0", hybrid.getAppVersion());
        assertEquals("1", hybrid.isLogined());

        View toolbar = h5.findViewById(com.bank.baseframe.R.id.toolbar);
        // Bridge calls change views through the main looper, so it is idled before each visibility
        // or colour check.
        hybrid.hideTitleBar();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, toolbar.getVisibility());
        hybrid.showTitleBar();
        hybrid.setupCustomStatusBarColor("#112233");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        View statusBar = h5.findViewById(com.bank.baseframe.R.id.view_status_bar);
        // The status bar background becomes a ColorDrawable of the parsed colour.
        assertEquals(Color.parseColor("#112233"), ((ColorDrawable) statusBar.getBackground()).getColor());

        // Device info comes back by evaluating getDeviceUniqueInfo with a quoted JSON string;
        // READ_PHONE_STATE is granted above for it.
        hybrid.callNativeDeviceUniqueInfo();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("getDeviceUniqueInfo('{"));

        hybrid.callSystemAlbum();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(h5).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A real 4x4 PNG is written so the URI returned to GET_CONTENT points at a decodable image
        // before getPhotos is called.
        File photo = new File(h5.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(h5).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("getPhotos('"));

        // The download lands in FileCacheManager's cache directory in the background; waiting for
        // exactly one file assumes the directory started empty.
        hybrid.downloadFile(TestBaseCommonApp.server.url() + "/files/help.html", "html");
        File downloads = FileCacheManager.getFileCacheDir(h5);
        AppTestSupport.waitFor(() -> downloads.list().length == 1);
        assertTrue(new String(Files.readAllBytes(downloads.listFiles()[0].toPath()), "UTF-8").contains("帮助中心"));

        hybrid.callCustomerService();
        // Unicorn records the opened source's title and a userId equal to the logged-in mobile.
        assertEquals("H5启动", Unicorn.openedSource.title);
        assertEquals("13800000001", Unicorn.userInfo.userId);

        // Launching this app's own package starts this app, which resolves to SplashAc.
        hybrid.callNativeLaunchOtherApp(h5.getPackageName(), "未安装");
        assertEquals(SplashAc.class.getName(), shadowOf(h5).getNextStartedActivity().getComponent().getClassName());

        hybrid.closeNativeActivity();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(h5.isFinishing());
    }

    @Test
    public void pageShareIsHandedToWeChat() throws Exception {
        // Registering a package with the share target's name lets the share SDK find it installed
        // before the page is opened.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        H5Ac h5 = openFromOutside(TestBaseCommonApp.server.url() + "/files/bridge.html");
        H5ForNative hybrid = (H5ForNative) shadowOf(webView(h5)).getJavascriptInterface("hybrid");

        hybrid.shareToWechatMoments("标题", TestBaseCommonApp.server.url() + "/files/none.png", "内容", "https://m.company.example/share");
        Intent[] sent = new Intent[1];
        // The share completes asynchronously, so the application's started activities are polled
        // and the first one captured.
        AppTestSupport.waitFor(() -> (sent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("com.tencent.mm", sent[0].getComponent().getPackageName());
        assertEquals("标题", sent[0].getStringExtra("_wxobject_title"));
        assertEquals("https://m.company.example/share", sent[0].getStringExtra("_wxwebpageobject_webpageUrl"));
        // The extras carry the title, the web page URL and the scene, which must be the timeline
        // scene.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent[0].getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    }
}
