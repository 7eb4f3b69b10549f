/*
 * Exercises the ID-card scan and liveness calls that a page in H5Ac makes through the H5ForNative
 * bridge. Each test logs in, grants camera and storage permissions, loads a page from the test
 * server and takes the bridge object off the WebView. No detection screen is started, so
 * scannerReturns hands H5Ac.onActivityResult the result such a screen would give and then waits
 * for the page callback. The liveness test scans a card first, then reads the biz token held by
 * the face presenter to finish detection by hand.
 */
package com.finance.market.business.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.bank.baseframe.widgets.CommonLoadingDialog;
import com.finance.market.AppTestSupport;
import com.finance.market.app.TestBaseCommonApp;
import com.megvii.idcardlib.activity.IDCardDetectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** ID-card scan and liveness, as a page in H5Ac calls them; the Megvii licence is always refused. */
@RunWith(RobolectricTestRunner.class)
public class FaceDetectTest {
    /**
     * Page, WebView and bridge are rebuilt before every test by openPage.
     */
    private H5Ac h5;
    private WebView web;
    private H5ForNative hybrid;

    @Before
    public void openPage() throws Exception {
        AppTestSupport.logIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The page is routed through SplashAc as an external link, so a fully started H5Ac is
        // obtained.
        h5 = H5AcTest.openFromOutside(TestBaseCommonApp.server.url() + "/files/bridge.html");
        web = H5AcTest.webView(h5);
        // The bridge is registered under the JavaScript name "hybrid"; the cast relies on that
        // object being an H5ForNative.
        hybrid = (H5ForNative) shadowOf(web).getJavascriptInterface("hybrid");
    }

    /** What the scan page would hand back behind the licence: the card's image. */
    private void scannerReturns(byte[] image) {
        // Request code 100 and the "idcardimg_bitmap" extra are the result H5Ac reads as a scanned
        // card image.
        h5.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("idcardimg_bitmap", image));
        // String.valueOf turns a null last script into "null", so polling works before anything
        // has been evaluated.
        AppTestSupport.waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("getIDCardInfo("));
    }

    @Test
    public void idCardScanIsRefusedItsLicenceAndUploadsTheScannedImage() throws Exception {
        // A portrait scan first shows a CommonLoadingDialog; after it closes, every started
        // activity is drained and none may be the detection activity.
        hybrid.callNativeIDCardDetect("portrait");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof CommonLoadingDialog);
        AppTestSupport.waitFor(() -> !loading.isShowing());
        for (Intent started; (started = shadowOf(h5).getNextStartedActivity()) != null; ) {
            assertNotEquals(IDCardDetectActivity.class.getName(), started.getComponent().getClassName());
        }

        // Bytes including 0xff, a negative byte in Java, must reach the server unchanged; the
        // server stores uploads keyed by user id "10001".
        byte[] image = {1, 2, 3, (byte) 0xff};
        scannerReturns(image);
        // The getIDCardInfo callback carries the card JSON returned by the server, including its
        // name field.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\"Name\":\"张三\""));
        assertArrayEquals(image, TestBaseCommonApp.server.idCardImages.get("10001"));
    }

    @Test
    public void livenessGetsItsTokenIsRefusedItsLicenceAndVerifiesTheDetectedFace() {
        scannerReturns(new byte[]{1, 2, 3});
        hybrid.callNativeLiveDetect();
        // Waits for the log line carrying errorCode 1003 before reading the token the presenter
        // holds.
        AppTestSupport.waitFor(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("onPreFinish errorCode:1003")));
        String token = h5.getFacePresenter().mBizToken;

        // Finishes detection as the detection screen would, with the fetched token; the page must
        // then receive getLiveDetctInfo with LiveDetectResult "1".
        h5.onDetectFinish(token, 1000, "", "face-frame");
        AppTestSupport.waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("getLiveDetctInfo("));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\"LiveDetectResult\":\"1\""));

        // The business-typed entry point fetches a fresh biz token, so the wait is on the token
        // changing and on at least two token requests.
        hybrid.DongHaiCallNativeLiveDetect("openAccount");
        AppTestSupport.waitFor(() -> !token.equals(h5.getFacePresenter().mBizToken));
        assertTrue(AppTestSupport.requests("/face/bizToken") >= 2);
    }
}
