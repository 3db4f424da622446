/*
 * Applies the edit screen's result to one sub-menu. RESULT_OK with data updates both the tagged
 * PublicSubMenu and the view's shown name and link. RESULT_OK with no data removes the sub-menu
 * view from its main menu. Other result codes change nothing.
 */
package com.lannorix.tcmmgr.control.activity.publicAccount;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lannorix.tcmmgr.bean.PublicSubMenu;
import com.lannorix.tcmmgr.helpers.rxresult.ActivityResult;

import io.reactivex.annotations.NonNull;

import io.reactivex.functions.Consumer;

// 子菜单点击回调
class SubMenuResultCallback implements Consumer<ActivityResult<MenuSettingActivity>> {
    final SubMenuClickListener clickListener;

    SubMenuResultCallback(SubMenuClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void accept(@NonNull ActivityResult<MenuSettingActivity> activityResult) throws Exception {
        if (Activity.RESULT_OK == activityResult.getResultCode()) {
            Intent data = activityResult.getData();
            if (data != null) {
                String menuName = data.getStringExtra("menu_name_key");
                String menuUrl = data.getStringExtra("menu_url_key");
                // 获取子菜单项
                PublicSubMenu subMenu = (PublicSubMenu) clickListener.subMenuView.getTag();
                // Updating the tag in place is what publishMenu picks up; the view update below
                // only changes what is shown.
                subMenu.setUrl(menuUrl);
                subMenu.setName(menuName);
                clickListener.subMenuView.setName(menuName).setLink(menuUrl);
            } else {
                clickListener.mainMenuView.removeView(clickListener.subMenuView);
                // Six children after removal means the menu had been at the five-sub-menu limit,
                // where the add button was hidden; e.g. 7 children drop to 6 and the button shows.
                // Below that it is already visible.
                if (clickListener.mainMenuView.getChildCount() == 6) {
                    clickListener.addSubView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
