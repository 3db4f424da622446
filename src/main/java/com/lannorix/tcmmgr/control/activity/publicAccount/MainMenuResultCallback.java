/*
 * Applies the edit screen's result to one main menu. RESULT_OK with data writes the new name and
 * URL into the tagged PublicMainMenu and retitles the view by its position. RESULT_OK with no data
 * removes the main menu, renumbers the rest and refreshes the add and empty states. Any other
 * result code leaves everything as it was.
 */
package com.lannorix.tcmmgr.control.activity.publicAccount;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.lannorix.tcmmgr.bean.PublicMainMenu;
import com.lannorix.tcmmgr.helpers.rxresult.ActivityResult;

import io.reactivex.annotations.NonNull;

import io.reactivex.functions.Consumer;

// 主菜单点击回调
class MainMenuResultCallback implements Consumer<ActivityResult<MenuSettingActivity>> {

    final MainMenuClickListener clickListener;

    MainMenuResultCallback(MainMenuClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void accept(@NonNull ActivityResult<MenuSettingActivity> activityResult) throws Exception {
        if (Activity.RESULT_OK == activityResult.getResultCode()) {
            Intent data = activityResult.getData();
            if (data != null) {
                String menuName = data.getStringExtra("menu_name_key");
                String menuUrl = data.getStringExtra("menu_url_key");
                PublicMainMenu mainMenu = (PublicMainMenu) clickListener.mainMenuView.getTag();

                // Changing the tag in place is enough for publishing, because publishMenu reads
                // these same objects back from the views.
                mainMenu.setUrl(menuUrl);
                mainMenu.setName(menuName);

                // 按主菜单当前位置更新主菜单名称
                int position = ((ViewGroup) clickListener.mainMenuView.getParent()).indexOfChild(clickListener.mainMenuView);
                clickListener.mainMenuView.setName(clickListener.activity.buildMenuTitle(position + 1, menuName));
            } else {
                // 删除主菜单并更新其余主菜单名称
                clickListener.activity.llMenuRoot.removeView(clickListener.mainMenuView);
                clickListener.activity.refreshMenuTitles();
                // 更新主菜单按钮状态和emptyview状态
                clickListener.activity.updateEmptyState();
            }
        }
    }
}
