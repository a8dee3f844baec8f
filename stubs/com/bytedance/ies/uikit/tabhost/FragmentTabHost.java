// Stand-in for the ies uikit FragmentTabHost (not served by any registry): a TabHost whose tabs
// are fragments in a container; switching hides (or detaches) the old tab's fragment and shows
// (or attaches) the new one, so each tab keeps its state, and tells an OnTabSwitchListener.
package com.bytedance.ies.uikit.tabhost;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

    public interface OnTabSwitchListener {
        void onTabSwitched(String newTag, Fragment newTab, Fragment oldTab);
    }

    private static final class TabInfo {
        final String tag;
        final Class<?> clazz;
        final Bundle args;
        Fragment fragment;

        TabInfo(String tag, Class<?> clazz, Bundle args) {
            this.tag = tag;
            this.clazz = clazz;
            this.args = args;
        }
    }

    private final List<TabInfo> tabs = new ArrayList<>();
    private Context context;
    private FragmentManager fragmentManager;
    private int containerId;
    private boolean hideWhenTabChanged;
    private OnTabSwitchListener switchListener;
    private TabInfo lastTab;

    public FragmentTabHost(Context context) {
        this(context, null);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnTabChangedListener(this);
    }

    public void setHideWhenTabChanged(boolean hide) {
        hideWhenTabChanged = hide;
    }

    public void setOnTabSwitchListener(OnTabSwitchListener listener) {
        switchListener = listener;
    }

    /** Tab fragments go into the view [containerId] and are kept by [manager]. */
    public void setup(Context context, FragmentManager manager, int containerId) {
        ensureHierarchy(context);
        super.setup();
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
    }

    private void ensureHierarchy(Context context) {
        if (findViewById(android.R.id.tabs) != null) {
            return;
        }
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        addView(ll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TabWidget tw = new TabWidget(context);
        tw.setId(android.R.id.tabs);
        tw.setOrientation(TabWidget.HORIZONTAL);
        ll.addView(tw, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0));
        FrameLayout fl = new FrameLayout(context);
        fl.setId(android.R.id.tabcontent);
        ll.addView(fl, new LinearLayout.LayoutParams(0, 0, 0));
    }

    public void addTab(TabSpec spec, Class<?> clazz, Bundle args) {
        spec.setContent(tag -> {
            View v = new View(context);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        });
        TabInfo info = new TabInfo(spec.getTag(), clazz, args);
        info.fragment = fragmentManager.findFragmentByTag(info.tag);
        tabs.add(info);
        boolean first = tabs.size() == 1;
        addTab(spec);
        if (first && lastTab == null) {
            // TabHost selects its first tab without a change callback.
            onTabChanged(spec.getTag());
        }
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        // Switching is this class's own listener; outside listeners use setOnTabSwitchListener.
    }

    @Override
    public void onTabChanged(String tabId) {
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return;
        }
        TabInfo newTab = null;
        for (TabInfo info : tabs) {
            if (info.tag.equals(tabId)) {
                newTab = info;
            }
        }
        if (newTab == null || newTab == lastTab) {
            return;
        }
        TabInfo oldTab = lastTab;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (oldTab != null && oldTab.fragment != null) {
            if (hideWhenTabChanged) {
                ft.hide(oldTab.fragment);
            } else {
                ft.detach(oldTab.fragment);
            }
        }
        if (newTab.fragment == null) {
            newTab.fragment = fragmentManager.getFragmentFactory()
                    .instantiate(context.getClassLoader(), newTab.clazz.getName());
            newTab.fragment.setArguments(newTab.args);
            ft.add(containerId, newTab.fragment, newTab.tag);
        } else if (newTab.fragment.isDetached()) {
            ft.attach(newTab.fragment);
        } else {
            ft.show(newTab.fragment);
        }
        lastTab = newTab;
        ft.commitNowAllowingStateLoss();
        if (switchListener != null) {
            switchListener.onTabSwitched(newTab.tag, newTab.fragment, oldTab == null ? null : oldTab.fragment);
        }
    }
}
