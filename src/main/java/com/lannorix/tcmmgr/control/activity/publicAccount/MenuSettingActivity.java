/*
 * Edits a public account's menu as a tree of views and publishes it. onCreate reads the appId,
 * then fetches the saved menu, which buildMenuViews turns into views, and the URL options passed
 * to each edit screen. The views hold the state: each main menu view carries its PublicMainMenu as
 * a tag and holds sub-menu views followed by an add button. publishMenu walks that tree back into
 * models. The listener and callback classes in this package use the package-private fields and
 * final methods to change the tree after an edit. The add-main row hides at three main menus, and
 * an add button hides at five sub-menus.
 */
package com.lannorix.tcmmgr.control.activity.publicAccount;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.PublicMainMenu;
import com.lannorix.tcmmgr.bean.PublicMenu;
import com.lannorix.tcmmgr.bean.PublicMenuList;
import com.lannorix.tcmmgr.bean.PublicMenuOption;
import com.lannorix.tcmmgr.bean.PublicSubMenu;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.LogUtil;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.util.ToastUtil;
import com.lannorix.tcmmgr.util.UrlUtil;
import com.lannorix.tcmmgr.widget.common.EmptyView;
import com.lannorix.tcmmgr.widget.common.PublicAddSubView;
import com.lannorix.tcmmgr.widget.common.PublicMainMenuView;
import com.lannorix.tcmmgr.widget.common.PublicSubMenuView;

import callback.ErrorCallback;
import callback.JsonArrayCallback;
import callback.JsonObjectCallback;
import callback.JsonStringCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuSettingActivity extends BaseActivity {

    /**
     * start and readAppIdFromIntent both use this key, so writer and reader agree.
     */
    private static final String APP_ID_KEY = "app_id_key";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bottomDivider)
    View bottomDivider;
    @BindView(R.id.toolbarLayout)
    FrameLayout toolbarLayout;
    @BindView(R.id.ll_menu_root)
    LinearLayout llMenuRoot;
    @BindView(R.id.ll_add_main)
    LinearLayout llAddMain;
    @BindView(R.id.bt_publish)
    AppCompatButton btPublish;
    @BindView(R.id.empty_view)
    EmptyView emptyView;

    /**
     * Stays null when the launch bundle lacks the key; both loads and publishMenu use it.
     */
    private String appId;
    /**
     * Null until loadPublicMenu succeeds; publishMenu then makes a fresh one from appId, otherwise
     * it reuses the loaded object with its other fields.
     */
    private PublicMenu publicMenu;
    /**
     * Package-private so the click listeners can pass it to the edit screen; null until
     * loadMenuOptions succeeds.
     */
    List<PublicMenuOption> menuOptions;

    /**
     * Adds an empty main menu at the end; e.g. with 2 menus the title uses position 3 and the
     * count then reaches 3, so updateEmptyState hides the add row.
     */
    private void addMainMenu() {
        // 新添加的菜单，默认挂在后部
        PublicMainMenuView mainMenuView = new PublicMainMenuView(this, buildMenuTitle(getMainMenuCount() + 1, getString(R.string.default_menu_name)));
        mainMenuView.setTag(new PublicMainMenu());
        bindMainMenuListener(mainMenuView);
        PublicAddSubView addSubView = new PublicAddSubView(this);
        bindAddSubListener(mainMenuView, addSubView);
        // The add view goes in after any sub-menus and stays last, which the index math in the
        // callbacks and publishMenu relies on.
        mainMenuView.addView(addSubView);
        llMenuRoot.addView(mainMenuView);
        updateEmptyState();
    }

    /**
     * Fills the format resource with the position as a string and the title; callers pass 1-based
     * positions.
     */
    final String buildMenuTitle(int position, String title) {
        return String.format(getString(R.string.default_main_menu_name), String.valueOf(position), title);
    }

    /**
     * Every direct child of llMenuRoot is a main menu view, so the child count is the main menu
     * count.
     */
    private int getMainMenuCount() {
        return llMenuRoot.getChildCount();
    }

    /**
     * Returns without a request when there is no token or no appId, leaving menuOptions null.
     */
    private void loadMenuOptions() {
        if (StringUtils.isEmpty(CommonUtils.getToken(this))) {
            return;
        }

        if (TextUtils.isEmpty(appId)) {
            return;
        }

        RequestParams params = new TokenRequestParams(this);
        params.put("appId", appId);
        ApiRequestHelper.requestJsonArray(this, true, params, ApiUrls.LIST_WEIXIN_MENU_URLS_URL, new JsonArrayCallback() {

            @Override
            public void onSuccess(JSONArray data) {
                // The TypeToken keeps the List<PublicMenuOption> element type, which a plain List
                // class would lose at runtime.
                menuOptions = GsonUtils.getGson().fromJson(data.toString(), new TypeToken<List<PublicMenuOption>>() {
                }.getType());
            }
        }, new ErrorCallback() {
            @Override
            public void onError() {

            }
        });
    }

    /**
     * Unlike the options load, a missing appId is reported to the user here; a failed request is
     * only logged.
     */
    private void loadPublicMenu() {
        if (TextUtils.isEmpty(appId)) {
            ToastUtil.showShortToast("获取appId失败，请检查网络后重新进入该页面");
            return;
        }
        RequestParams params = new TokenRequestParams(this);
        params.put("appId", appId);
        ApiRequestHelper.requestJsonObject(this, true, params, ApiUrls.GET_WEIXIN_MENU_URL, new JsonObjectCallback() {

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                publicMenu = GsonUtils.getGson().fromJson(data.toString(), PublicMenu.class);
                // buildMenuViews reads the publicMenu field, so it must run after this assignment.
                buildMenuViews();
            }
        }, new ErrorCallback() {
            @Override
            public void onError() {
                LogUtil.logDebug("IRequestFailureListener " + ApiUrls.GET_WEIXIN_MENU_URL);
            }
        });
    }

    /**
     * appId stays null when there is no intent, no bundle extra or no key.
     */
    private void readAppIdFromIntent() {
        if (getIntent() != null) {
            if (getIntent().hasExtra("bundle")) {
                Bundle bundle = getIntent().getBundleExtra("bundle");
                appId = bundle.getString(APP_ID_KEY, null);
            }
        }
    }

    private void initToolbar() {
        toolbar.setTitle("菜单设置");
        setSupportActionBar(toolbar);
    }

    /**
     * At 3 or more main menus both the add row and the empty view hide; at 1 or 2 only the add row
     * shows; at 0 both show.
     */
    final void updateEmptyState() {
        if (getMainMenuCount() >= 3) {
            llAddMain.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        } else {
            llAddMain.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            if (getMainMenuCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_setting);
        // Binding must come before initToolbar, which uses the bound toolbar, and appId must be
        // read before both loads, which need it.
        ButterKnife.bind(this);

        initToolbar();
        // 解析appId信息
        readAppIdFromIntent();
        // 获取微信公众号的Menu设置
        loadPublicMenu();
        // 获取菜单向导选项内容
        loadMenuOptions();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 转到公众号
        getMenuInflater().inflate(R.menu.public_menu_go, menu);
        final MenuItem goPublicItem = menu.findItem(R.id.go_public);
        // A menu item with an action view does not get the normal item click, so the click is
        // forwarded to keep one handling path.
        goPublicItem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(goPublicItem);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.go_public) {
            // Passes the current options, which are null if their load has not succeeded.
            SystemMenuActivity.start(this, menuOptions);
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.ll_add_main, R.id.bt_publish})
    @Override
    public void onClick(View v) {
        // Only these two ids reach here, wired through @OnClick by the binding class.
        switch (v.getId()) {
            case R.id.ll_add_main:
                addMainMenu();
                break;
            case R.id.bt_publish:
                publishMenu();
                break;
        }
    }

    /**
     * Checks every main menu in order and stops at the first invalid one with a toast, sending
     * nothing.
     */
    private void publishMenu() {
        List<PublicMainMenu> mainMenus = null;
        int mainMenuCount = llMenuRoot.getChildCount();
        if (mainMenuCount > 0) {
            mainMenus = new ArrayList<>();
            for (int i = 0; i < mainMenuCount; i++) {
                PublicMainMenuView mainMenuView = (PublicMainMenuView) llMenuRoot.getChildAt(i);
                PublicMainMenu mainMenu = (PublicMainMenu) mainMenuView.getTag();
                // Child layout: a first child, then sub-menu views, then the add view last.
                int subMenuViewCount = mainMenuView.getChildCount();
                if (TextUtils.isEmpty(mainMenu.getName())) {
                    ToastUtil.showShortToast("必须设置菜单名称");
                    return;
                }
                // 没有子菜单时，主菜单必须设置链接
                if ((subMenuViewCount == 2) && TextUtils.isEmpty(mainMenu.getUrl())) {
                    ToastUtil.showShortToast("必须设置菜单链接");
                    return;
                }

                List<PublicSubMenu> subMenus = null;
                if (subMenuViewCount > 2) {
                    // 有下层子菜单
                    subMenus = new ArrayList<>();
                    // Indexes 1 to count-2 skip the first child and the add view; e.g. 4 children
                    // give sub-menus at indexes 1 and 2.
                    for (int j = 1; j < subMenuViewCount - 1; j++) {
                        PublicSubMenuView subMenuView = (PublicSubMenuView) mainMenuView.getChildAt(j);
                        PublicSubMenu subMenu = (PublicSubMenu) subMenuView.getTag();
                        subMenus.add(subMenu);
                    }
                }
                // Written into the tag itself, with null instead of an empty list when there are
                // no sub-menus.
                mainMenu.setSub_button(subMenus);
                mainMenus.add(mainMenu);
            }
        }

        if (publicMenu == null) {
            publicMenu = new PublicMenu(appId);
        }
        // 没有主菜单时，设置wmuId为空
        if (mainMenus == null) {
            publicMenu.setWmuId(null);
        }

        publicMenu.setMenu(new PublicMenuList(mainMenus));

        // Plain RequestParams, unlike the loads' TokenRequestParams; the whole menu goes out as
        // one JSON string under "publicMenu", with the JSON streamer flag set.
        RequestParams params = new RequestParams();
        params.put("publicMenu", GsonUtils.getGson().toJson(publicMenu));
        params.setUseJsonStreamer(true);
        ApiRequestHelper.requestJsonObject(this, true, params, UrlUtil.formatUrl(this, ApiUrls
                .CREATE_OR_UPDATE_WEIXIN_MENU_URL), new JsonStringCallback() {

            // Both success overloads show the same toast, so either response form counts as
            // success.
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                ToastUtil.showShortToast("发布成功");
            }

            @Override
            public void onSuccess(String data) throws JSONException {
                ToastUtil.showShortToast("发布成功");
            }
        }, new ErrorCallback() {
            @Override
            public void onError() {

            }
        });

    }

    /**
     * Renumbers each main menu by its current index; an empty name falls back to the default name
     * resource, as addMainMenu uses for new menus.
     */
    final void refreshMenuTitles() {
        int mainMenuCount = llMenuRoot.getChildCount();
        for (int i = 0; i < mainMenuCount; i++) {
            PublicMainMenuView mainMenuView = (PublicMainMenuView) llMenuRoot.getChildAt(i);
            PublicMainMenu mainMenu = (PublicMainMenu) mainMenuView.getTag();
            String menuName = mainMenu.getName();
            if (TextUtils.isEmpty(menuName)) {
                menuName = getString(R.string.default_menu_name);
            }
            mainMenuView.setName(buildMenuTitle(i + 1, menuName));
        }
    }

    private void bindAddSubListener(PublicMainMenuView mainMenuView, PublicAddSubView addSubView) {
        // Each bind makes a new listener that captures the given views, so every view gets its own
        // listener.
        addSubView.setAddSubListenr(new AddSubMenuClickListener(this, mainMenuView, addSubView));
    }

    private void bindMainMenuListener(PublicMainMenuView mainMenuView) {
        mainMenuView.setEditClickListener(new MainMenuClickListener(this, mainMenuView));
    }

    /**
     * Package-visible so AddSubMenuResultCallback can wire views it creates later.
     */
    final void bindSubMenuListener(PublicSubMenuView subMenuView, final PublicMainMenuView mainMenuView, final PublicAddSubView addSubView) {
        subMenuView.setEditSubListenr(new SubMenuClickListener(this, subMenuView, mainMenuView, addSubView));
    }

    /**
     * The null and empty cases only refresh the empty state; otherwise the views are appended to
     * llMenuRoot without clearing it.
     */
    private void buildMenuViews() {
        if (publicMenu == null) {
            updateEmptyState();
            return;
        }
        if (publicMenu.getMenu() == null) {
            updateEmptyState();
            return;
        }
        PublicMenuList menuList = publicMenu.getMenu();
        List<PublicMainMenu> mainMenus = menuList.getButton();
        if (mainMenus == null || mainMenus.isEmpty()) {
            updateEmptyState();
            return;
        }
        for (int i = 0; i < mainMenus.size(); i++) {
            // 获取主菜单并生成显示View
            PublicMainMenu mainMenu = mainMenus.get(i);
            PublicMainMenuView mainMenuView = new PublicMainMenuView(this, buildMenuTitle(i + 1, mainMenu.getName()));
            mainMenuView.setTag(mainMenu);
            bindMainMenuListener(mainMenuView);

            // 生成子菜单添加view
            PublicAddSubView addSubView = new PublicAddSubView(this);
            // The add view is created before the sub-menus so their listeners can capture it, and
            // attached after them so it stays last.
            bindAddSubListener(mainMenuView, addSubView);

            List<PublicSubMenu> subMenus = mainMenu.getSub_button();
            if (subMenus != null && !subMenus.isEmpty()) {
                for (int j = 0; j < subMenus.size(); j++) {
                    PublicSubMenu subMenu = subMenus.get(j);
                    PublicSubMenuView subMenuView = new PublicSubMenuView(this, subMenu.getName(), subMenu.getUrl());
                    subMenuView.setTag(subMenu);
                    bindSubMenuListener(subMenuView, mainMenuView, addSubView);
                    mainMenuView.addView(subMenuView);
                }
            }
            mainMenuView.addView(addSubView);
            // Five sub-menus give 7 children, so a menu loaded at the limit starts with its add
            // button hidden.
            if (mainMenuView.getChildCount() >= 7) {
                addSubView.setVisibility(View.GONE);
            }
            llMenuRoot.addView(mainMenuView);
        }
        updateEmptyState();
    }

    /**
     * Packs appId under APP_ID_KEY, which readAppIdFromIntent reads back.
     */
    public static void start(Context context, String appId) {
        Bundle bundle = new Bundle();
        bundle.putString(APP_ID_KEY, appId);
        CommonUtils.startActivityWithBundle(context, MenuSettingActivity.class, bundle);
    }
}
