/*
 * Guards leaving an edit screen. handleBackPressed lets the back action through when there is no
 * new data or nothing changed. Otherwise it shows a confirm dialog whose positive button performs
 * the back action, and whose negative button only closes the dialog.
 */
package com.lannorix.tcmmgr.util;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.lannorix.tcmmgr.R;

import androidx.annotation.NonNull;

public class BackPressUtil {
    // 是否有未保存的更改，显示未保存对话框
    public static void showUnsavedDialog(@NonNull Activity activity) {
        // Skipped when the activity is null or already finishing, so no dialog is attached to a
        // window that is going away.
        if (activity != null && !activity.isFinishing()) {
            new AlertDialog.Builder(activity).setMessage(activity.getString(R.string.edit_no_save))
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        // 提交或存在未提交的输入数据,提示用户是否直接退出
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();

                            // After the dialog closes, control goes straight to the activity's own
                            // back handling.
                            activity.onBackPressed();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).create().show();
        }
    }

    public static void handleBackPressed(@NonNull Object newObj, Object oldObj, @NonNull Activity activity) {
        // Unchanged means equal by the model's equals. If that class does not override equals,
        // only the very same instance counts as unchanged, and any copy triggers the dialog.
        if (newObj == null || newObj.equals(oldObj)) {
            activity.onBackPressed();
        } else {
            showUnsavedDialog(activity);
        }
    }
}
