/*
 * Keeps one process-wide, lazily created list of activities that callers register and unregister.
 * Other code can use it to check membership, close every screen except the login screen, or finish
 * all screens and end the process. Checks by class compare only simple names, not packages.
 */
package com.lannorix.tcmmgr.util;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.lannorix.tcmmgr.control.activity.auth.LoginActivity;

import java.util.LinkedList;
import java.util.List;

public class ActivityStack {
    private List<Activity> activities = new LinkedList<Activity>();
    private static ActivityStack instance;

    /**
     * The instance is created on the first call, with no locking.
     */
    public static ActivityStack getInstance() {
        if (null == instance) {
            instance = new ActivityStack();
        }

        return instance;
    }

    public void addActivity(Activity activity) {
        LogUtil.logDebug("add-->" + activity.getClass().getPackage().getName() + "."
                + activity.getClass().getSimpleName());
        activities.add(activity);
    }

    /**
     * Finishing an activity here does not take it out of the list. Any activity whose simple name
     * equals LoginActivity's is kept open, whatever package it is in.
     */
    public void finishAllExceptLogin() {
        for (Activity activity : activities) {
            if (!activity.getClass().getSimpleName().equals(LoginActivity.class.getSimpleName())) {
                ActivityCompat.finishAfterTransition(activity);
            }
        }
    }

    /**
     * Each listed activity is asked to finish, then System.exit(0) is called. killProcess runs
     * only if exit returns, and any exception is swallowed, so the caller never sees a failure.
     */
    public void exitApp() {
        try {
            for (Activity activity : activities) {
                ActivityCompat.finishAfterTransition(activity);
            }

            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
        }
    }

    public boolean hasActivity(Activity activity) {
        if(activities.contains(activity)) {
            return true;
        }
        return false;
    }

    /**
     * Because only simple names are compared, classes with the same simple name in different
     * packages count as a match.
     */
    public boolean hasActivityOfClass(Class activity) {
        for (Activity tmp : activities) {
            if (tmp.getClass().getSimpleName().equals(activity.getSimpleName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Removes the first equal entry; an activity that is not in the list is a no-op apart from the
     * log line.
     */
    public void removeActivity(Activity activity) {
        LogUtil.logDebug("remove-->" + activity.getClass().getSimpleName());
        if(activities.contains(activity)) {
            activities.remove(activity);
        }
    }
}
