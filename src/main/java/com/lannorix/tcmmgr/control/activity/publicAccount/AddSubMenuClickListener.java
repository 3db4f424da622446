/*
 * Opens the menu edit screen for a new sub-menu under one main menu when that menu's add button is
 * clicked. It hands the returned result to AddSubMenuResultCallback, which reads the three fields
 * kept here to build and place the new view.
 */
package com.lannorix.tcmmgr.control.activity.publicAccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lannorix.tcmmgr.helpers.rxresult.RxActivityResult;
import com.lannorix.tcmmgr.widget.common.PublicAddSubView;
import com.lannorix.tcmmgr.widget.common.PublicMainMenuView;

import java.io.Serializable;

// 添加子菜单点击处理
class AddSubMenuClickListener implements View.OnClickListener {

    /**
     * Package-private so the result callback can reach the activity, the parent main menu view and
     * this add button after the edit screen returns.
     */
    final MenuSettingActivity activity;
    final PublicMainMenuView mainMenuView;
    final PublicAddSubView addSubView;

    AddSubMenuClickListener(MenuSettingActivity activity, PublicMainMenuView mainMenuView, PublicAddSubView addSubView) {
        this.activity = activity;
        this.mainMenuView = mainMenuView;
        this.addSubView = addSubView;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // menuOptions stays null until the activity's option request succeeds, so this extra can
        // be null.
        bundle.putSerializable("menu_options_key", (Serializable) activity.menuOptions);
        bundle.putString("menu_type_key", "子菜单");
        // Only this add path puts the delete flag, and puts it false; the edit paths for existing
        // main menus and sub-menus leave it unset.
        bundle.putBoolean("is_show_delete", false);

        Intent intent = new Intent(activity, MenuEditActivity.class);
        intent.putExtra("bundle", bundle);
        // 启动编辑页面并等待返回结果
        RxActivityResult
                .on(activity)
                .startIntent(intent)
                .subscribe(new AddSubMenuResultCallback(AddSubMenuClickListener.this));
    }
}
