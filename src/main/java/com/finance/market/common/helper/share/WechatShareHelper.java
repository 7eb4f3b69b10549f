/*
 * Sends webpage shares to WeChat chats or Moments and opens mini programs through the WeChat Open
 * SDK. shareWeChat loads a thumbnail on an RxJava io thread, builds the request with buildRequest
 * and sends it, while launchMiniProgram builds and sends at once. Both take their IWXAPI from
 * api(), which creates and registers a new handle on each call.
 */
package com.finance.market.common.helper.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bank.baseframe.base.ContextHolder;
import com.bumptech.glide.Glide;
import com.finance.market.R;
import com.finance.market.common.model.CommonShareInfo;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * 微信分享（好友、朋友圈）与拉起小程序，请求交给微信SDK
 */
public class WechatShareHelper {
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final int THUMB_SIZE = 120;

    private static IWXAPI api() {
        IWXAPI api = WXAPIFactory.createWXAPI(ContextHolder.getContext(), WECHAT_APP_ID, false);
        api.registerApp(WECHAT_APP_ID);
        return api;
    }

    /**
     * @param platform "Wechat" 分享给好友，"WechatMoments" 分享到朋友圈
     */
    public static void shareWeChat(CommonShareInfo info, String platform) {
        // 缩略图来自网络，在子线程取得后再发送
        Observable.fromCallable(() -> buildRequest(info, platform, loadThumb(info.shareImageUrl)))
                .subscribeOn(Schedulers.io())
                .subscribe(req -> api().sendReq(req), Throwable::printStackTrace);
    }

    /**
     * Copies the share fields as they are, with no null checks. Any platform other than exactly
     * "WechatMoments", including null, goes to a chat. The transaction is "webpage" plus the
     * current time in milliseconds, which tells requests apart.
     */
    static SendMessageToWX.Req buildRequest(CommonShareInfo info, String platform, byte[] thumb) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = info.shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = info.shareTitle;
        msg.description = info.shareContent;
        msg.thumbData = thumb;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = "WechatMoments".equals(platform) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return req;
    }

    public static void launchMiniProgram(String userName, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // Always opens the released build of the mini program; userName and path go to the SDK
        // unchanged.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api().sendReq(req);
    }

    private static byte[] loadThumb(String imageUrl) {
        Bitmap bitmap;
        try {
            // get() blocks until Glide has the bitmap, so this must run off the main thread, as
            // shareWeChat arranges. Any exception from the load falls back to the launcher icon.
            bitmap = Glide.with(ContextHolder.getContext()).asBitmap().load(imageUrl).submit(THUMB_SIZE, THUMB_SIZE).get();
        } catch (Exception e) {
            bitmap = BitmapFactory.decodeResource(ContextHolder.getContext().getResources(), R.mipmap.ic_launcher);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Scaling again makes both the loaded bitmap and the fallback icon 120×120; the result is
        // JPEG-encoded at quality 85 into the bytes used as thumbData.
        Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true).compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
