package com.bank.baseframe.utils.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.bank.baseframe.base.ContextHolder;

/**
 * <p/>
 * Description:屏幕工具类
 */
public class ScreenUtils {

    /**
     * 获取屏幕宽
     *
     * @param
     * @Return
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) ContextHolder.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        return dm.widthPixels;
    }

    /**
     * 获得屏幕高度
     *
     * @param :
     */
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) ContextHolder.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        return height;
    }

    /**
     * dip转换为px
     *
     * @param dipValue
     * @return
     */
    public static int dip2px(float dipValue) {
        final float scale = ContextHolder.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive values to the nearest pixel: density 2.75 and 10dp gives 27.5
        // + 0.5 → 28.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * sp转换为px
     *
     * @param context
     * @param spValue
     * @return
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 获取系统状态栏高度
     *
     * @return
     */
    public static int getStatusHeight() {
        int statusHeight = -1;
        try {
            // Reads the status bar dimension id by reflection on an internal class. On failure the
            // platform resource is looked up by name; if neither succeeds the result stays -1.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = ContextHolder.getContext().getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
            int resId = ContextHolder.getContext().getResources()
                    .getIdentifier("status_bar_height", "dimen", "android");
            if (resId > 0) {
                statusHeight = ContextHolder.getContext().getResources().getDimensionPixelSize(resId);
            }
        }
        return statusHeight;
    }

    /**
     * 获取带状态栏的界面截图
     *
     * @param activity
     * @return
     */
    public static Bitmap snapShotWithStatusBar(Activity activity) {
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bmp = view.getDrawingCache();
        if (bmp == null) {
            view.destroyDrawingCache();
            return null;
        }
        int width = Math.min(getScreenWidth(), bmp.getWidth());
        int height = Math.min(getScreenHeight(), bmp.getHeight());
        Bitmap bp;
        // The crop is taken before destroyDrawingCache and is limited to the cached bitmap's
        // size.
        bp = Bitmap.createBitmap(bmp, 0, 0, width, height);
        view.destroyDrawingCache();
        return bp;
    }

    /**
     * 重置多流程标题状态栏高度
     *
     * @param view
     */
    public static void resetStatusTitle(View view) {
            // When the status bar lookup fails, the top padding becomes 0.
            view.setPadding(0, Math.max(0, getStatusHeight()), 0, 0);
    }

}
