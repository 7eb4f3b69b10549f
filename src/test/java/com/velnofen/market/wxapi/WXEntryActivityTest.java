/*
 * Robolectric test of the WeChat entry activity. Each message is posted through the SDK's own
 * MMessageActV2 channel as if WeChat had sent it, and the activity is then created from the intent
 * that send started. An auth response must be handled and the activity must finish; a
 * ShowMessageFromWX request must launch SplashAc.
 */
package com.velnofen.market.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.finance.market.business.start.SplashAc;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** Opens the entry activity as WeChat (package com.tencent.mm) does, through the SDK's own channel. */
    private static WXEntryActivity fromWeChat(Bundle message) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The target package and class make the SDK address its intent to this app's
        // WXEntryActivity.
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        message.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        args.bundle = message;
        // The wrapper reports com.tencent.mm as its package, so the message that send builds names
        // WeChat as its sender.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // send only starts an activity, which Robolectric records. Creating WXEntryActivity from
        // that recorded intent makes onCreate see exactly the extras the SDK wrote.
        return Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).create().get();
    }

    @Test
    public void answerIsHandledAndRequestOpensTheApp() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-code";
        Bundle answer = new Bundle();
        // toBundle writes the response under the SDK's own keys, which the entry activity reads
        // back.
        resp.toBundle(answer);
        assertTrue(fromWeChat(answer).isFinishing());
        // The success log must carry the code set above, so the response was parsed and not merely
        // received.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("授权成功, code:auth-code")));

        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        Bundle request = new Bundle();
        req.toBundle(request);
        // The request variant leaves the activity running and starts the app's splash screen
        // instead.
        Intent launched = shadowOf(fromWeChat(request)).getNextStartedActivity();
        assertEquals(SplashAc.class.getName(), launched.getComponent().getClassName());
    }
}
