/*
 * Keeps a static list of activities in the order they were added; the last one added counts as
 * current. Both finish methods loop over a copy of the list, so removing entries during the loop
 * does not break the iteration.
 */
package com.brirarel.neican.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理，BaseActivity 在 onCreate 加入、onDestroy 移除
 */
public class AppManager {

    private static final List<Activity> activityStack = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 当前（最后加入的）Activity，栈空时为 null
     */
    public static Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }

    public static void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        // The list is cleared in one step after every activity has been asked to finish, so it is
        // empty when this returns.
        activityStack.clear();
    }

    /**
     * 结束除 cls 以外的所有 Activity
     */
    public static void finishAllActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Classes are compared exactly, so instances of subclasses of cls are finished too,
            // and every instance of cls itself stays in the list.
            if (activity.getClass() != cls) {
                activity.finish();
                activityStack.remove(activity);
            }
        }
    }
}
