/*
 * Process-wide singleton list of open activities in the order they were added. BaseAc adds each
 * screen in onCreate and removes it in onDestroy, so the last entry is the newest live screen.
 */
package com.bank.baseframe.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 管理打开的Activity，最后加入的为当前Activity
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> mActivities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public Activity currentActivity() {
        // Returns null when no activity is registered.
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    public void finishAllActivity() {
        // Loops over a copy so that changes to the list during the loop cannot break iteration.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }
}
