/*
 * Opens the edit screen for an existing main menu, pre-filled from the PublicMainMenu tagged on
 * its view. It tells the edit screen whether the menu has sub-menus, then passes the result to
 * MainMenuResultCallback, which updates or removes this view through the fields kept here.
 */
package com.lannorix.tcmmgr.control.activity.publicAccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lannorix.tcmmgr.bean.PublicMainMenu;
import com.lannorix.tcmmgr.helpers.rxresult.RxActivityResult;
import com.lannorix.tcmmgr.widget.common.PublicMainMenuView;

import java.io.Serializable;

// 主菜单点击处理
class MainMenuClickListener implements View.OnClickListener {

    final MenuSettingActivity activity;
    final PublicMainMenuView mainMenuView;

    MainMenuClickListener(MenuSettingActivity activity, PublicMainMenuView mainMenuView) {
        this.activity = activity;
        this.mainMenuView = mainMenuView;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // The activity sets this tag when it creates the view, in addMainMenu or buildMenuViews.
        PublicMainMenu mainMenu = (PublicMainMenu) mainMenuView.getTag();
        bundle.putSerializable("menu_options_key", (Serializable) activity.menuOptions);
        bundle.putString("menu_name_key", mainMenu.getName());
        bundle.putString("menu_url_key", mainMenu.getUrl());
        bundle.putString("menu_type_key", "菜单");
        // 标记主菜单是否已有子菜单
        if (mainMenuView.getChildCount() == 2) {
            bundle.putBoolean("is_have_sub_menu", false);
        } else {
            bundle.putBoolean("is_have_sub_menu", true);
        }
        Intent intent = new Intent(activity, MenuEditActivity.class);
        intent.putExtra("bundle", bundle);
        // 启动编辑页面并等待返回结果
        RxActivityResult
                .on(activity)
                .startIntent(intent)
                .subscribe(new MainMenuResultCallback(MainMenuClickListener.this));
    }
}
