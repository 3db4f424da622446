/*
 * Opens the edit screen pre-filled with one existing sub-menu's name and URL, taken from its
 * tagged PublicSubMenu, and passes the result to SubMenuResultCallback. The callback uses the
 * fields kept here to reach the sub-menu view, its parent main menu view and that menu's add
 * button. It then edits or removes the entry and restores the add button.
 */
package com.lannorix.tcmmgr.control.activity.publicAccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lannorix.tcmmgr.bean.PublicSubMenu;
import com.lannorix.tcmmgr.helpers.rxresult.RxActivityResult;
import com.lannorix.tcmmgr.widget.common.PublicAddSubView;
import com.lannorix.tcmmgr.widget.common.PublicMainMenuView;
import com.lannorix.tcmmgr.widget.common.PublicSubMenuView;

import java.io.Serializable;

// 子菜单点击处理
class SubMenuClickListener implements View.OnClickListener {

    final MenuSettingActivity activity;
    final PublicSubMenuView subMenuView;
    final PublicMainMenuView mainMenuView;
    /**
     * Kept only so the result callback can show the add button again after a removal frees a slot.
     */
    final PublicAddSubView addSubView;

    SubMenuClickListener(MenuSettingActivity activity, PublicSubMenuView subMenuView, PublicMainMenuView mainMenuView, PublicAddSubView addSubView) {
        this.activity = activity;
        this.subMenuView = subMenuView;
        this.mainMenuView = mainMenuView;
        this.addSubView = addSubView;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // This tag is the model set when the view was built, which publishMenu later reads back.
        PublicSubMenu subMenu = (PublicSubMenu) subMenuView.getTag();
        bundle.putSerializable("menu_options_key", (Serializable) activity.menuOptions);
        bundle.putString("menu_name_key", subMenu.getName());
        bundle.putString("menu_url_key", subMenu.getUrl());
        // No delete flag is put here, unlike the add path, which puts it false.
        bundle.putString("menu_type_key", "子菜单");

        Intent intent = new Intent(activity, MenuEditActivity.class);
        intent.putExtra("bundle", bundle);
        // 启动编辑页面并等待返回结果
        RxActivityResult
                .on(activity)
                .startIntent(intent)
                .subscribe(new SubMenuResultCallback(SubMenuClickListener.this));
    }
}
