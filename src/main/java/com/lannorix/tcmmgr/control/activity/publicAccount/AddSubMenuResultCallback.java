/*
 * Inserts a sub-menu when the edit screen returns from an add request. On RESULT_OK with data, it
 * builds a PublicSubMenuView and a PublicSubMenu from the returned name and URL and tags the view
 * with the model. It places the view just before the add button, hides that button at the size
 * limit, and wires edit clicks through the activity. A result with null data, or any other result
 * code, changes nothing.
 */
package com.lannorix.tcmmgr.control.activity.publicAccount;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lannorix.tcmmgr.bean.PublicSubMenu;
import com.lannorix.tcmmgr.helpers.rxresult.ActivityResult;
import com.lannorix.tcmmgr.widget.common.PublicSubMenuView;

import io.reactivex.annotations.NonNull;

import io.reactivex.functions.Consumer;

// 添加子菜单点击回调
class AddSubMenuResultCallback implements Consumer<ActivityResult<MenuSettingActivity>> {
    final AddSubMenuClickListener clickListener;

    AddSubMenuResultCallback(AddSubMenuClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void accept(@NonNull ActivityResult<MenuSettingActivity> activityResult) throws Exception {
        if (Activity.RESULT_OK == activityResult.getResultCode()) {
            Intent data = activityResult.getData();
            if (data != null) {
                String menuName = data.getStringExtra("menu_name_key");
                String menuUrl = data.getStringExtra("menu_url_key");

                // 点击添加子菜单按钮后，有子菜单添加
                PublicSubMenuView publicSubMenuView = new PublicSubMenuView(clickListener.activity, menuName,
                        menuUrl);
                // publishMenu and SubMenuResultCallback read this tag back, so the view and its
                // model must stay paired.
                PublicSubMenu subMenu = new PublicSubMenu(menuName, menuUrl);
                publicSubMenuView.setTag(subMenu);
                // 子菜单添加在添加按钮前面
                clickListener.mainMenuView.addView(publicSubMenuView, clickListener.mainMenuView.getChildCount() - 1);
                // 更新添加按钮可视状态
                if (clickListener.mainMenuView.getChildCount() >= 7) {
                    clickListener.addSubView.setVisibility(View.GONE);
                }
                // 添加子菜单点击事件
                clickListener.activity.bindSubMenuListener(publicSubMenuView, clickListener.mainMenuView, clickListener.addSubView);
            }
        }
    }
}
