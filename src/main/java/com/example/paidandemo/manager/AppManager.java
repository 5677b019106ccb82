/*
 * Keeps one process-wide stack of activities: callers push with addActivity and remove with
 * finishActivity. currentActivity is the one pushed last, which ExceptionHandler uses to show
 * dialogs over the top screen.
 */
package com.example.paidandemo.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Stack of the open screens, newest on top.
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public Activity currentActivity() {
        // An empty stack throws NoSuchElementException.
        return activityStack.lastElement();
    }

    public void finishActivity(Activity activity) {
        // An activity not on the stack is still finished.
        activityStack.remove(activity);
        activity.finish();
    }

    public void finishActivity(Class<?> cls) {
        // Iterates a copy because finishActivity removes from the stack; only exact class matches
        // count, not subclasses.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }
}
