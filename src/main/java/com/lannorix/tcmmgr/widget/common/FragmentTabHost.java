/*
 * A TabHost whose tabs each own a lazily created Fragment placed in a given container, while the
 * TabHost itself gets only empty placeholder content. setup must be called before addTab, since
 * tab content and fragment lookups use the context and FragmentManager it stores. Switching goes
 * through doTabChanged, which hides the previous tab's fragment and then adds or shows the new one
 * in one transaction; lastTab tracks which fragment is visible. onAttachedToWindow reconnects tabs
 * to fragments the FragmentManager already holds by tag and hides all but the current one.
 */
package com.lannorix.tcmmgr.widget.common;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * 每个标签对应一个 Fragment 的 TabHost。布局里要有 android:id/tabs 的 TabWidget 和
 * android:id/tabcontent；Fragment 放进 setup 传入的容器里。切换标签时当前 Fragment 被 hide，
 * 新标签的 Fragment 第一次切到时创建并 add，之后 show 出来（onHiddenChanged 随之被调用）。
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

    private final List<TabInfo> tabs = new ArrayList<>();
    /**
     * Stored by setup and used to build placeholder views and to load fragment classes.
     */
    private Context context;
    private FragmentManager fragmentManager;
    private int containerId;
    private OnTabChangeListener onTabChangeListener;
    /**
     * The tab whose fragment is currently shown, or null before the first switch.
     */
    private TabInfo lastTab;
    /**
     * True between attach and detach. While it is false, tab changes skip fragment transactions
     * and only notify the listener.
     */
    private boolean attached;

    public FragmentTabHost(Context context) {
        super(context, null);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup();
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
        // Registers this class with TabHost. The public setter below is overridden, so callers
        // cannot replace it.
        super.setOnTabChangedListener(this);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener listener) {
        // Only stored here; it is called from onTabChanged after the fragment work is done.
        onTabChangeListener = listener;
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        tabSpec.setContent(new TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                // An empty zero-size view, since the fragment, not TabHost, provides the visible
                // content.
                View v = new View(context);
                v.setMinimumWidth(0);
                v.setMinimumHeight(0);
                return v;
            }
        });
        TabInfo info = new TabInfo(tabSpec.getTag(), clss, args);
        if (attached) {
            // 重新创建时 FragmentManager 里可能已有这个标签的 Fragment，先 hide，切到它时再 show。
            info.fragment = fragmentManager.findFragmentByTag(info.tag);
            if (info.fragment != null && !info.fragment.isHidden()) {
                fragmentManager.beginTransaction().hide(info.fragment).commit();
            }
        }
        tabs.add(info);
        addTab(tabSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        String currentTag = getCurrentTabTag();
        FragmentTransaction ft = null;
        for (TabInfo tab : tabs) {
            tab.fragment = fragmentManager.findFragmentByTag(tab.tag);
            if (tab.fragment != null && !tab.fragment.isHidden()) {
                // The visible fragment of the current tab becomes lastTab, so doTabChanged below
                // sees no change and leaves it alone.
                if (tab.tag.equals(currentTag)) {
                    lastTab = tab;
                } else {
                    if (ft == null) {
                        ft = fragmentManager.beginTransaction();
                    }
                    // One transaction collects every hide, and it is created only if something
                    // needs hiding.
                    ft.hide(tab.fragment);
                }
            }
        }
        // Set before doTabChanged, whose result is committed only when there is work to do.
        attached = true;
        ft = doTabChanged(currentTag, ft);
        if (ft != null) {
            ft.commit();
            // Runs the commit right away, so fragment state is settled once attach finishes.
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    public void onTabChanged(String tabId) {
        // While detached the change is only reported, and onAttachedToWindow applies the current
        // tab later.
        if (attached) {
            FragmentTransaction ft = doTabChanged(tabId, null);
            if (ft != null) {
                ft.commit();
            }
        }
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChanged(tabId);
        }
    }

    private FragmentTransaction doTabChanged(String tabId, FragmentTransaction ft) {
        TabInfo newTab = null;
        // Scans all tabs without breaking early, so with duplicate tags the last match wins.
        for (TabInfo tab : tabs) {
            if (tab.tag.equals(tabId)) {
                newTab = tab;
            }
        }
        // An unknown tag, or the tab already shown, returns the passed transaction unchanged,
        // possibly null.
        if (newTab == null || lastTab == newTab) {
            return ft;
        }
        if (ft == null) {
            ft = fragmentManager.beginTransaction();
        }
        if (lastTab != null && lastTab.fragment != null) {
            ft.hide(lastTab.fragment);
        }
        if (newTab.fragment == null) {
            // On the first visit the fragment is built by the manager's factory from the class
            // name, given the args, and added under the tab tag so later lookups by tag find it.
            newTab.fragment = fragmentManager.getFragmentFactory()
                    .instantiate(context.getClassLoader(), newTab.clss.getName());
            newTab.fragment.setArguments(newTab.args);
            ft.add(containerId, newTab.fragment, newTab.tag);
        } else {
            ft.show(newTab.fragment);
        }
        lastTab = newTab;
        return ft;
    }

    private static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        /**
         * Null until the tab is first shown or found in the FragmentManager by tag.
         */
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }
}
