/*
 * Launches another activity by explicit class, optionally with a Bundle as extras, with Intent
 * flags, or for a result. Each method builds a fresh Intent, attaches the bundle only when it is
 * non-null, and starts the target. Only after the start call does it run
 * ActivityTransitions.slideInFromRight on the calling activity, so the slide animation applies to
 * the launch just made.
 */
package com.lannorix.tcmmgr.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ActivityNavigator {
    public static void startActivity(Activity activity, Class<? extends Activity> targetType) {
        Intent intent = new Intent();
        intent.setClass(activity, targetType);

        activity.startActivity(intent);
        ActivityTransitions.slideInFromRight(activity);
    }

    public static void startActivityWithBundle(Activity activity, Class<? extends Activity> targetType, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(activity, targetType);

        // On a freshly built Intent, getExtras is null, so the putExtras branch is the one taken.
        // A null bundle leaves the intent with no extras at all.
        if (bundle != null) {
            if (intent.getExtras() != null) {
                intent.replaceExtras(bundle);
            } else {
                intent.putExtras(bundle);
            }
        }

        activity.startActivity(intent);
        ActivityTransitions.slideInFromRight(activity);
    }

    public static void startActivityWithFlags(Activity activity, Class<? extends Activity> targetType, Bundle bundle, int flags) {
        Intent intent = new Intent();
        intent.setClass(activity, targetType);
        // setFlags overwrites any flags already on the intent rather than adding to them; passing
        // 0 launches with no flags.
        intent.setFlags(flags);

        if (bundle != null) {
            if (intent.getExtras() != null) {
                intent.replaceExtras(bundle);
            } else {
                intent.putExtras(bundle);
            }
        }

        activity.startActivity(intent);
        ActivityTransitions.slideInFromRight(activity);
    }

    public static void startActivityForResult(Activity activity, Class<? extends Activity> targetType, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(activity, targetType);

        if (bundle != null) {
            if (intent.getExtras() != null) {
                intent.replaceExtras(bundle);
            } else {
                intent.putExtras(bundle);
            }
        }

        // Every launch through this method uses request code 1, so the caller's onActivityResult
        // cannot tell these launches apart by code.
        int requestCode = 1;
        activity.startActivityForResult(intent, requestCode);

        ActivityTransitions.slideInFromRight(activity);
    }
}
