/*
 * Lets the user edit the name of a menu or sub-menu entry and, unless it has sub-menus, its target
 * link, then returns the result to the caller. onCreate binds the views, reads the "bundle" extras
 * into fields, labels the screen from menuType and fills the option list, in that order, because
 * each later step reads fields that earlier steps set. The options list is shared with the
 * adapter. When links are supplied, a custom-link entry is appended as the last row, and checking
 * that row shows the free-text link field. Confirm checks the input and returns the name and link
 * with RESULT_OK; delete, after a dialog, returns RESULT_OK with no data.
 */
package com.lannorix.tcmmgr.control.activity.publicAccount;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.PublicMenuOption;
import com.lannorix.tcmmgr.control.activity.publicAccount.adapter.PublicMenuOptionAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.util.ToastUtil;
import com.lannorix.tcmmgr.widget.common.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener;

/**
 * 编辑菜单页面或编辑子菜单页面
 * <p>
 * 参数放在 Intent 的 “bundle”（Bundle 类型）中传入：
 * 1、“menu_type_key”，菜单类型（“菜单”或“子菜单”），String类型，不传时为“子菜单”。
 * 2、“menu_name_key”，菜单名称，String类型，可以不传。
 * 3、“menu_url_key”，菜单的页面链接，String类型，可以不传。
 * 4、“is_have_sub_menu”，菜单是否拥有子菜单，拥有子菜单时不显示链接设置，boolean类型。
 * 5、“is_show_delete”，是否显示删除按钮，boolean类型。
 * 6、“menu_options_key”，可选的页面链接列表。
 */

public class MenuEditActivity extends BaseActivity implements OnItemClickListener<PublicMenuOption> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bottomDivider)
    View bottomDivider;
    @BindView(R.id.toolbarLayout)
    FrameLayout toolbarLayout;
    @BindView(R.id.tv_menu_name_title)
    AppCompatTextView tvMenuNameTitle;
    @BindView(R.id.et_menu_name)
    AppCompatEditText etMenuName;
    @BindView(R.id.tv_hint)
    AppCompatTextView tvHint;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_link_title)
    AppCompatTextView tvLinkTitle;
    @BindView(R.id.lv_options)
    ListViewForScrollView lvOptions;
    @BindView(R.id.et_diy_link)
    AppCompatEditText etDiyLink;
    @BindView(R.id.tv_usage_hint)
    AppCompatTextView tvUsageHint;
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.line_temp)
    View lineTemp;
    @BindView(R.id.btn_confirm)
    AppCompatButton btnConfirm;
    @BindView(R.id.btn_delete)
    AppCompatButton btnDelete;

    /**
     * Defaults here stay in force when the Intent carries no "bundle" extra, since
     * readIntentExtras then assigns nothing.
     */
    private String menuType = "子菜单";   //菜单类型，String类型，“菜单”或“子菜单”
    private String menuName;    //菜单名称，String类型
    private String menuUrl;    //菜单的页面链接，String类型
    private boolean hasSubMenu = false;    //菜单是否拥有子菜单，boolean类型
    private boolean showDelete = true;    //是否显示删除按钮，boolean类型
    private PublicMenuOptionAdapter optionAdapter;
    /**
     * The same list instance is handed to the adapter, so setupContent changes it in place and
     * then notifies the adapter.
     */
    private List<PublicMenuOption> options;
    private List<PublicMenuOption> initialOptions;  //传入的可选页面链接


    /**
     * Checks the row whose value equals menuUrl, falling back to the last row (the custom-link
     * entry that setupContent appends just before calling this), and copies menuUrl into the
     * custom field when that row wins. With no options or an empty menuUrl, nothing is checked.
     */
    private void checkMatchingOption() {
        int index = -1;
        if (options != null && !options.isEmpty() && !TextUtils.isEmpty(menuUrl)) { //不为空
            int size = options.size();
            for (int i = 0; i < size; i++) {
                PublicMenuOption option = options.get(i);
                String value = option.getValue();
                if (!TextUtils.isEmpty(value) && value.equals(menuUrl)) {   //如果链接相等，说明匹配，其默认选中
                    index = i;
                    break;
                }
            }
            if (index == -1) {   //没有匹配的选项时选中最后一个（自定义链接）
                index = optionAdapter.getCount() - 1;
            }
        }
        if (index != -1) {
            lvOptions.setItemChecked(index, true);
            // This also holds when a real match happens to sit at the last position, which opens
            // the custom field with the URL.
            if (index == optionAdapter.getCount() - 1) {
                etDiyLink.setVisibility(View.VISIBLE);
                etDiyLink.setText(menuUrl);
            }
        }
    }


    /**
     * Both buttons cancel the dialog. Confirming ends the activity with RESULT_OK and no data
     * Intent, unlike saveMenu, which attaches one.
     */
    private void showDeleteConfirm() {
        new AlertDialog.Builder(this)
                .setMessage("删除该菜单后，该菜单下的子菜单也一并删除，您确定要删除该菜单吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        MenuEditActivity.this.setResult(RESULT_OK);
                        MenuEditActivity.this.finish();
                    }
                })
                .create().show();
    }


    // 限制长度的过滤器：ASCII 字符计 1，其余字符计 2，已有内容与新输入合计计算
    private InputFilter createLengthFilter(final int maxLength) {
        // Example with maxLength 8: the existing text "ab中" counts 4, and inserting "中文字" at the
        // end adds 2, 2 and 2. The loop stops at 10 with sourceIndex 3, so only "中文" (total 8) is
        // kept.
        return new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                int length = 0;
                int destIndex;
                for (destIndex = 0; length <= maxLength && destIndex < dest.length(); destIndex++) {
                    // Characters being replaced (dstart to dend) are skipped, so overwriting a
                    // selection frees their weight.
                    if (destIndex >= dstart && destIndex < dend) {
                        continue;
                    }
                    char c = dest.charAt(destIndex);
                    length += c < 128 ? 1 : 2;
                }

                // Reached only when the kept part of the existing text alone exceeds the limit.
                if (length > maxLength) {
                    return dest.subSequence(0, destIndex - 1);
                }

                int sourceIndex;
                for (sourceIndex = start; length <= maxLength && sourceIndex < end; sourceIndex++) {
                    char c = source.charAt(sourceIndex);
                    length += c < 128 ? 1 : 2;
                }

                // The loop leaves sourceIndex one past the character that crossed the limit, hence
                // the minus one.
                return source.subSequence(start, length > maxLength ? sourceIndex - 1 : sourceIndex);
            }

        };
    }


    private void readIntentExtras() {
        // Every value falls back to a default when its key is absent. initialOptions stays null
        // without "menu_options_key", and the cast is unchecked.
        if (getIntent() != null && getIntent().hasExtra("bundle")) {
            Intent intent = getIntent();
            Bundle userBundle = intent.getBundleExtra("bundle");
            menuType = userBundle.getString("menu_type_key", "子菜单");
            menuName = userBundle.getString("menu_name_key", null);
            menuUrl = userBundle.getString("menu_url_key", null);
            hasSubMenu = userBundle.getBoolean("is_have_sub_menu", false);
            showDelete = userBundle.getBoolean("is_show_delete", true);
            initialOptions = (List<PublicMenuOption>) userBundle.getSerializable("menu_options_key");
        }
    }


    /**
     * Builds every label from menuType. For "菜单" the title becomes "菜单编辑" and the button "删除菜单".
     * It runs after setupToolbar, so its title replaces the one set there.
     */
    private void bindTexts() {
        toolbar.setTitle(menuType + "编辑");
        tvMenuNameTitle.setText(menuType + "名称");
        etMenuName.setHint("输入" + menuType + "名称");
        tvUsageHint.setText("（订阅者点击该" + menuType + "会跳转到该链接页面）");
        btnDelete.setText("删除" + menuType);
    }


    private void setupToolbar() {
        toolbar.setTitle("子菜单编辑");
        setSupportActionBar(toolbar);
    }


    /**
     * Any menuType other than exactly "菜单" gets the sub-menu limit. The limits 8 and 14 equal the
     * hinted 4 or 7 Chinese characters at weight 2, or 8 or 14 letters at weight 1.
     */
    private void setupContent() {
        if (menuType.equals("菜单")) {
            tvHint.setText("（字数不超过4个汉字或8个字母）");
            etMenuName.setFilters(new InputFilter[]{
                    createLengthFilter(8)
            });
        } else {
            tvHint.setText("（字数不超过7个汉字或14个字母）");
            etMenuName.setFilters(new InputFilter[]{
                    createLengthFilter(14)
            });
        }
        // With no supplied links, the list stays empty but visible unless hasSubMenu hides it.
        // Then nothing can be checked, and saveMenu stops at the selection check.
        options = new ArrayList<>();
        optionAdapter = new PublicMenuOptionAdapter(options, this, this);
        lvOptions.setAdapter(optionAdapter);

        if (initialOptions != null && !initialOptions.isEmpty()) {  //有可选链接时，在末尾加上“自定义链接”
            options.clear();
            options.addAll(initialOptions);
            options.add(new PublicMenuOption("自定义链接"));
            optionAdapter.notifyDataSetChanged();
            checkMatchingOption();  //匹配已选中的选项
        }

        // Filters are installed above first, so this preset name is also cut to the length limit.
        if (!TextUtils.isEmpty(menuName)) {
            etMenuName.setText(menuName);
        }
        // Hiding lvOptions also makes saveMenu skip both link checks and return no "menu_url_key".
        if (hasSubMenu) {    // 菜单有子菜单时不显示链接设置
            tvLinkTitle.setVisibility(View.GONE);
            lvOptions.setVisibility(View.GONE);
            etDiyLink.setVisibility(View.GONE);
            lineBottom.setVisibility(View.GONE);
            tvUsageHint.setVisibility(View.GONE);
            lineTemp.setVisibility(View.VISIBLE);
        }
        if (!showDelete) {
            btnDelete.setVisibility(View.GONE);
        }
    }


    /**
     * The trimmed name must be non-empty. When the link list is visible, a row must be checked,
     * and if it is the last row, the custom field must hold non-blank text. Each failure shows a
     * toast and keeps the screen open.
     */
    private void saveMenu() {
        if (TextUtils.isEmpty(etMenuName.getText().toString().trim())) {
            ToastUtil.showShortToast("请输入" + menuType + "名称");
            return;
        }
        if (lvOptions.getVisibility() == View.VISIBLE) {
            if (lvOptions.getCheckedItemPosition() == -1) {
                ToastUtil.showShortToast("请选择一个页面地址");
                return;
            } else if (lvOptions.getCheckedItemPosition() == optionAdapter.getCount() - 1) {    //选择了 diy
                if (TextUtils.isEmpty(etDiyLink.getText().toString().trim())) {    // 检查是否输入了自定义链接内容
                    ToastUtil.showShortToast("请输入自定义链接地址");
                    return;
                }
            }
        }
        Intent intent = new Intent();
        intent.putExtra("menu_name_key", etMenuName.getText().toString().trim());
        if (lvOptions.getVisibility() == View.VISIBLE) {
            if (lvOptions.getCheckedItemPosition() == optionAdapter.getCount() - 1) {    //选择了 diy
                intent.putExtra("menu_url_key", etDiyLink.getText().toString().trim());
            } else {
                // The URL comes from the checked option's value. The custom row is excluded by the
                // branch above.
                intent.putExtra("menu_url_key", ((PublicMenuOption) optionAdapter.getItem(lvOptions.getCheckedItemPosition())).getValue());
            }
        }
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Only the last position shows the custom link field, and any other row hides it. The adapter
     * is then asked to rebind the rows after the checked position changes.
     */
    @Override
    public void onItemClick(PublicMenuOption item, int position) {
        lvOptions.setItemChecked(position, true);
        if (position == optionAdapter.getCount() - 1) {    //选择了 diy
            etDiyLink.setVisibility(View.VISIBLE);
        } else {
            etDiyLink.setVisibility(View.GONE);
        }
        optionAdapter.notifyDataSetChanged();
    }


    @Override
    public void onItemLongClick(PublicMenuOption item, int position) {

    }


    /**
     * Reached through the click listeners that ButterKnife attaches to both buttons.
     */
    @Override
    @OnClick({R.id.btn_confirm, R.id.btn_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                saveMenu();
                break;
            case R.id.btn_delete:
                showDeleteConfirm();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_edit);
        // Fields must be bound here before any step below touches a view.
        ButterKnife.bind(this);
        setupToolbar();
        readIntentExtras();
        bindTexts();
        setupContent();
    }


}
