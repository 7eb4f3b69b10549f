package com.finance.market.component.scheme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bank.baseframe.utils.java.StringUtils;
import com.blankj.ALog;
import com.finance.market.business.web.H5Ac;
import com.finance.market.common.store.AppConfig;
import com.finance.market.event.WealthTabPositionEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SchemeRouter {

    public static void start(Context context
            , String argScheme) {

        ALog.d("SchemeRouter start argScheme:" + argScheme);
        if (StringUtils.isEmpty(argScheme)) {
            return;
        }

        if (argScheme.startsWith(SchemeUrlSet.HTTP)
                || !isStartNativeAc(context, argScheme)) {

            String url = null;
            Bundle bundle = new Bundle();
            if (argScheme.startsWith(SchemeUrlSet.HTTP)) {
                url = UnionLoginUtils.getLoginedUserWapURL(argScheme);
            } else {
                url = argScheme;
            }

            bundle.putString("argUrl", url);
            startAc(context, H5Ac.class, bundle);
        }
    }

    /**
     * Returns true when the link was claimed as native, whether or not anything was started. It
     * returns false for a null context, an empty link, or a link matching none of the known
     * values, and start then falls back to the web page.
     */
    public static boolean isStartNativeAc(Context context
            , String argScheme) {
        if (context == null) {
            return false;
        }
        if (StringUtils.isEmpty(argScheme)) {
            return false;
        }

        // External schemes are claimed even when no installed app can handle them. The activity
        // query only decides whether to launch, so with an empty result nothing opens and the link
        // still never reaches the web page.
        if (argScheme.startsWith("weixin://")
                || argScheme.startsWith("alipays://")
                || argScheme.startsWith("mailto:")
                || argScheme.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(argScheme));
            PackageManager manager = context.getPackageManager();
            List<ResolveInfo> list = manager.queryIntentActivities(intent, 0);
            if (!list.isEmpty()) {
                startActivity(context, intent);
            }
            return true;
        }


        if (StringUtils.isEquals(argScheme, SchemeUrlSet.LOGIN)) {//登录
            // With a stored phone number, phone entry is skipped and the password screen opens
            // with that number passed along.
            if (StringUtils.isNotEmpty(AppConfig.getString("phone", ""))) {
                ARouter.getInstance().build("/login/LoginPwdInputAc")
                        .withString("mobile", AppConfig.getString("phone", ""))
                        .navigation(context);
            } else {
                ARouter.getInstance().build("/login/InputPhoneAc")
                        .navigation(context);
            }
        } else if (StringUtils.isEquals(argScheme, SchemeUrlSet.REAL_NAME)) {//实名认证
            ARouter.getInstance().build("/login/CertificationAc")
                    .navigation(context);
        } else if (StringUtils.isEquals(argScheme, SchemeUrlSet.MAIN)) {//首页
            ARouter.getInstance().build("/main/MainAc")
                    .navigation(context);
        } else if (StringUtils.isEquals(argScheme, SchemeUrlSet.MAIN_TAB_WEALTH)) {//理财列表
            // The sub-tab index (0 here, 1 and 2 in the next two branches) is posted before
            // navigating, and all three branches use the same action. SINGLE_TOP with CLEAR_TOP
            // brings an existing MainAc forward instead of stacking a new one, and greenChannel
            // skips ARouter interceptors.
            EventBus.getDefault().post(new WealthTabPositionEvent(0));
            ARouter.getInstance().build("/main/MainAc")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withAction(SchemeUrlSet.MAIN_TAB_WEALTH)
                    .greenChannel()
                    .navigation(context);
        } else if (StringUtils.isEquals(argScheme, SchemeUrlSet.MAIN_TAB_BANK_PLUS_LIST)) {
            EventBus.getDefault().post(new WealthTabPositionEvent(1));
            ARouter.getInstance().build("/main/MainAc")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withAction(SchemeUrlSet.MAIN_TAB_WEALTH)
                    .greenChannel()
                    .navigation(context);
        } else if (StringUtils.isEquals(argScheme, SchemeUrlSet.Main_TAB_DIRECT_INVEST)) {
            EventBus.getDefault().post(new WealthTabPositionEvent(2));
            ARouter.getInstance().build("/main/MainAc")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withAction(SchemeUrlSet.MAIN_TAB_WEALTH)
                    .greenChannel()
                    .navigation(context);

        } else if (StringUtils.isEquals(argScheme, SchemeUrlSet.AUTH)) {
            // handled as native without navigating anywhere
        } else if (StringUtils.isEquals(argScheme, SchemeUrlSet.BANK_PLUS_DETAIL)) {
            ARouter.getInstance().build("/mine/BankPlusAssetsAc")
                    .navigation(context);
        } else if (StringUtils.isEquals(argScheme, SchemeUrlSet.COUPON_HOLD_LIST)) {
            ARouter.getInstance().build("/fund/CouponHoldAc")
                    .navigation(context);
        } else if (StringUtils.isEquals(argScheme, SchemeUrlSet.BOUNS_LIST)) {
            ARouter.getInstance().build("/fund/BounsListAc")
                    .navigation(context);
        } else if (StringUtils.isEquals(argScheme, SchemeUrlSet.BIND_BANK_CARD)) {
            ARouter.getInstance().build("/mine/BankCardBindAc").navigation(context);
        } else {
            // Unrecognised links end here, so start shows them in the web page.
            return false;
        }

        return true;
    }

    private static final void startAc(Context context
            , Class ac) {
        startAc(context, ac, null);
    }

    private static final void startAc(Context context
            , Class ac
            , Bundle bundle) {
        // A null context makes the call a silent no-op. With SINGLE_TOP and CLEAR_TOP, an H5Ac
        // already in the task is reused and the activities above it are closed.
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, ac);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(context, intent);
    }

    /**
     * 非Activity的context（如推送的广播）启动页面需要新任务栈，和ARouter一样
     */
    private static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

}
