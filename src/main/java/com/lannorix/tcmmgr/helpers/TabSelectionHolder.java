/*
 * Keeps one shared selected tab index, which is NO_SELECTION (-1) until setSelectedIndex is
 * called. getInstance creates the single holder on its first call, and later calls return that
 * same object.
 */
package com.lannorix.tcmmgr.helpers;

/**
 * 保存Tab选择索引
 */
public class TabSelectionHolder {

    /**
     * 默认显示的第一个模块
     */
    public static final int FIRST_INDEX = 0;
    /**
     * 没有选择任何模块
     */
    public static final int NO_SELECTION = -1;

    public static TabSelectionHolder instance;

    public int selectedIndex = NO_SELECTION;

    /**
     * 私有的构造函数
     */
    private TabSelectionHolder() {
    }

    public static TabSelectionHolder getInstance() {
        if (null == instance) {
            instance = new TabSelectionHolder();
        }
        return instance;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(final int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
