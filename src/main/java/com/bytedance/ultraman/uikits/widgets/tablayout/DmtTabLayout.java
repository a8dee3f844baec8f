/*
 * Keeps an ordered list of Tab objects, one view per tab in tabStrip, and one selected tab. All
 * selection goes through selectTab: it restyles the tabs, calls the listeners, scrolls the strip
 * and, unless the change came from the pager, moves the bound pager. With a pager bound, the three
 * listeners feed back into populateFromAdapter and selectTab. Layout settings such as mode and
 * padding are stored first and take effect when applyTabSettings or a tab update runs, so set them
 * before adding tabs or call applyTabSettings afterwards.
 */
package com.bytedance.ultraman.uikits.widgets.tablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The design kit's tab strip: a horizontally scrolling row of tabs, each drawn from the layout set
 * with {@link #setCustomTabViewResId(int)} (its {@code android:id/text1} TextView gets the title)
 * or a plain TextView. Bound to a ViewPager it takes the adapter's page titles and keeps tab and
 * page selection in step. A click goes to the {@link OnTabClickListener} when one is set (which
 * selects the tab itself, if it wants to), else selects the tab.
 */
public class DmtTabLayout extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    /**
     * When this listener is set, a click no longer selects the tab by itself.
     */
    public interface OnTabClickListener {
        void onTabClick(Tab tab);
    }

    /**
     * On a change, onTabUnselected goes to the old tab before onTabSelected goes to the new one.
     * Selecting the current tab again calls only onTabReselected.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** One tab: its title, its view and its place in the strip. */
    public static class Tab {
        private final DmtTabLayout parent;
        private CharSequence text;
        private View customView;
        private View view;
        /**
         * Stays -1 until addTab sets it to the tab's index.
         */
        private int position = -1;
        private Object tag;
        /**
         * The view's own padding, captured right after it is created. Unselected tabs get it back
         * when no start or end padding was set.
         */
        private int baseStart;
        private int baseEnd;

        Tab(DmtTabLayout parent) {
            this.parent = parent;
        }

        public int getPosition() {
            return position;
        }

        public CharSequence getText() {
            return text;
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            // Before the tab is added it has no view, so bindText does nothing here and addTab
            // binds the text later.
            parent.bindText(this);
            return this;
        }

        public Tab setText(@StringRes int resId) {
            return setText(parent.getContext().getText(resId));
        }

        /** The view inflated from the custom tab layout, or null for a plain text tab. */
        @Nullable
        public View getCustomView() {
            return customView;
        }

        /**
         * This only records the reference. The view the strip shows is still the one addTab
         * created.
         */
        public Tab setCustomView(@Nullable View view) {
            this.customView = view;
            return this;
        }

        public Object getTag() {
            return tag;
        }

        public Tab setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public boolean isSelected() {
            return parent.getSelectedTabPosition() == position;
        }

        public void select() {
            parent.selectTab(this);
        }
    }

    /**
     * The scroll view's only child; it holds the tab views in the same order as tabs.
     */
    private final LinearLayout tabStrip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    private Tab selectedTab;
    private int customTabViewResId;
    /**
     * These three paddings use -1 to mean unset, which leaves each view's own padding.
     */
    private int selectedTabHorizontalPadding = -1;
    private int tabPaddingStart = -1;
    private int tabPaddingEnd = -1;
    /**
     * Fixed mode is the default, so the constructor's applyTabSettings already fills the viewport.
     */
    private int tabMode = MODE_FIXED;
    private boolean autoFillWhenScrollable;
    private OnTabClickListener onTabClickListener;

    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    /**
     * Follows swipes on the pager. It selects with movePager false so the pager is not moved
     * again. Positions outside the tab range, or already selected, are ignored.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (position >= 0 && position < tabs.size() && getSelectedTabPosition() != position) {
                selectTab(tabs.get(position), false);
            }
        }
    };
    /**
     * Any data change in the adapter rebuilds every tab from scratch.
     */
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromAdapter();
        }

        @Override
        public void onInvalidated() {
            populateFromAdapter();
        }
    };
    /**
     * Events from a pager that is no longer bound are ignored.
     */
    private final ViewPager.OnAdapterChangeListener adapterChangeListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
            if (pager == viewPager) {
                setPagerAdapter(newAdapter);
            }
        }
    };

    public DmtTabLayout(Context context) {
        this(context, null);
    }

    public DmtTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DmtTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        tabStrip.setGravity(Gravity.CENTER_VERTICAL);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        applyTabSettings();
    }

    public void setCustomTabViewResId(int resId) {
        customTabViewResId = resId;
    }

    /** Horizontal padding of the selected tab; the other tabs keep the start/end padding. */
    public void setSelectedTabHorizontalPadding(int padding) {
        selectedTabHorizontalPadding = padding;
        updateTabViews();
    }

    public void setTabPaddingStart(int padding) {
        tabPaddingStart = padding;
    }

    public void setTabPaddingEnd(int padding) {
        tabPaddingEnd = padding;
    }

    /** {@link #MODE_SCROLLABLE} (tabs as wide as their content) or {@link #MODE_FIXED} (equal shares). */
    public void setTabMode(int mode) {
        // Tabs added later take the new mode through tabLayoutParams. The strip and existing tabs
        // change only at applyTabSettings.
        tabMode = mode;
    }

    public int getTabMode() {
        return tabMode;
    }

    /** In scrollable mode, stretches the tabs over the width when they are narrower together. */
    public void setAutoFillWhenScrollable(boolean autoFill) {
        autoFillWhenScrollable = autoFill;
    }

    /** Applies the mode and paddings set so far to the strip and the tabs already there. */
    public void applyTabSettings() {
        // Filling the viewport stretches the strip to the scroll view's width, so weighted tabs
        // can share that width.
        boolean fill = tabMode == MODE_FIXED || autoFillWhenScrollable;
        setFillViewport(fill);
        ViewGroup.LayoutParams lp = tabStrip.getLayoutParams();
        if (lp != null) {
            lp.width = fill ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
            tabStrip.setLayoutParams(lp);
        }
        for (Tab tab : tabs) {
            // New params are built for every tab so that a mode change reaches tabs added earlier.
            tab.view.setLayoutParams(tabLayoutParams());
        }
        updateTabViews();
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // The same listener is never added twice.
        if (!selectedListeners.contains(listener)) {
            selectedListeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        selectedListeners.remove(listener);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        // Only the first tab added is selected by default.
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        // A tab must come from this layout's newTab, because its text and selection calls go to
        // parent.
        if (tab.parent != this) {
            throw new IllegalArgumentException("Tab belongs to a different DmtTabLayout.");
        }
        // Positions only grow by appending; removeAllTabs is the only way to remove tabs.
        tab.position = tabs.size();
        tabs.add(tab);
        tab.view = createTabView(tab);
        tab.baseStart = tab.view.getPaddingStart();
        tab.baseEnd = tab.view.getPaddingEnd();
        tabStrip.addView(tab.view, tabLayoutParams());
        // Binds any text set before the view existed.
        bindText(tab);
        if (setSelected) {
            // Selecting here also moves a bound pager to this tab.
            selectTab(tab);
        } else {
            // An unselected tab still gets its padding applied.
            updateTabView(tab);
        }
    }

    public void removeAllTabs() {
        tabStrip.removeAllViews();
        tabs.clear();
        // The selection is dropped without any listener calls.
        selectedTab = null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    @Nullable
    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    /** The view shown for the tab at the index (its custom view when it has one). */
    @Nullable
    public View getTabViewAt(int index) {
        Tab tab = getTabAt(index);
        return tab == null ? null : tab.view;
    }

    public int getSelectedTabPosition() {
        // Returns -1 when no tab is selected.
        return selectedTab != null ? selectedTab.position : -1;
    }

    /**
     * Takes the pager's pages as tabs (titles from the adapter) and keeps the selection in step
     * both ways; null unbinds the previous pager.
     */
    public void setupWithViewPager(@Nullable ViewPager pager) {
        // The old pager is detached first, so rebinding leaves no listeners behind on it.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager.removeOnAdapterChangeListener(adapterChangeListener);
        }
        viewPager = pager;
        if (pager == null) {
            // Unbinding also drops the adapter, which clears all tabs.
            setPagerAdapter(null);
            return;
        }
        pager.addOnPageChangeListener(pageChangeListener);
        pager.addOnAdapterChangeListener(adapterChangeListener);
        setPagerAdapter(pager.getAdapter());
    }

    private void setPagerAdapter(@Nullable PagerAdapter adapter) {
        if (pagerAdapter != null) {
            // Keeps observer registration to one adapter at a time.
            pagerAdapter.unregisterDataSetObserver(adapterObserver);
        }
        pagerAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(adapterObserver);
        }
        populateFromAdapter();
    }

    private void populateFromAdapter() {
        // Clearing the tabs also nulls selectedTab, so the selection below sends onTabSelected
        // without a matching onTabUnselected.
        removeAllTabs();
        if (pagerAdapter == null) {
            return;
        }
        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // Tabs are added unselected so that building the list fires no selection events.
            addTab(newTab().setText(pagerAdapter.getPageTitle(i)), false);
        }
        if (viewPager != null && count > 0) {
            int current = viewPager.getCurrentItem();
            // An out-of-range current item falls back to tab 0; with 3 pages and current item 5,
            // tab 0 is selected. movePager is false because the pager already shows that page.
            selectTab(tabs.get(current >= 0 && current < count ? current : 0), false);
        }
    }

    /**
     * Tab.select() comes through here, so clicks and code calls move a bound pager.
     */
    void selectTab(Tab tab) {
        selectTab(tab, true);
    }

    private void selectTab(Tab tab, boolean movePager) {
        Tab previous = selectedTab;
        // Reselecting the same tab changes nothing and calls only onTabReselected. If both tabs
        // are null, nothing happens.
        if (previous == tab) {
            if (tab != null) {
                for (OnTabSelectedListener l : new ArrayList<>(selectedListeners)) {
                    l.onTabReselected(tab);
                }
            }
            return;
        }
        // selectedTab is set before the pager moves, so the onPageSelected that follows sees the
        // tab already selected and does not select it again.
        selectedTab = tab;
        updateTabViews();
        if (previous != null) {
            // The listener list is copied, so a listener can remove itself during the callback.
            for (OnTabSelectedListener l : new ArrayList<>(selectedListeners)) {
                l.onTabUnselected(previous);
            }
        }
        if (tab != null) {
            scrollToTab(tab);
            for (OnTabSelectedListener l : new ArrayList<>(selectedListeners)) {
                l.onTabSelected(tab);
            }
            // The pager is moved last, and only when it shows a different page.
            if (movePager && viewPager != null && viewPager.getCurrentItem() != tab.position) {
                viewPager.setCurrentItem(tab.position);
            }
        }
    }

    private void scrollToTab(Tab tab) {
        final View view = tab.view;
        if (view == null) {
            return;
        }
        // Posting waits until after layout, when the tab's position and the widths are known.
        post(new Runnable() {
            @Override
            public void run() {
                // Centres the tab in view: with a width of 1080 and a tab at left 1500 that is 200
                // wide, the target is 1500 - 440 = 1060. A negative target becomes 0.
                int target = view.getLeft() - (getWidth() - view.getWidth()) / 2;
                smoothScrollTo(Math.max(0, target), 0);
            }
        });
    }

    private View createTabView(final Tab tab) {
        View view;
        if (customTabViewResId != 0) {
            // Inflating with tabStrip as the parent gives the view that parent's layout params
            // without attaching it; addTab attaches it.
            view = LayoutInflater.from(getContext()).inflate(customTabViewResId, tabStrip, false);
            tab.customView = view;
        } else {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            view = textView;
        }
        view.setClickable(true);
        // The listener holds its tab, so a click always reports the tab this view was created for.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTabClickListener != null) {
                    onTabClickListener.onTabClick(tab);
                } else {
                    tab.select();
                }
            }
        });
        return view;
    }

    void bindText(Tab tab) {
        if (tab.view == null) {
            return;
        }
        // Uses the view itself when it is a TextView, otherwise its android:id/text1 child.
        // Without that child the title is not shown, but the content description is still set.
        TextView textView = tab.view instanceof TextView ? (TextView) tab.view
                : (TextView) tab.view.findViewById(android.R.id.text1);
        if (textView != null) {
            textView.setText(tab.text);
        }
        tab.view.setContentDescription(tab.text);
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        if (tabMode == MODE_FIXED || autoFillWhenScrollable) {
            // In fixed mode, width 0 with weight 1 gives equal shares; three tabs in 1080px get
            // 360px each. With auto-fill, wrap_content with weight 1 gives each tab its content
            // width plus an equal part of the spare room.
            return new LinearLayout.LayoutParams(tabMode == MODE_FIXED ? 0 : LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT, 1f);
        }
        return new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    private void updateTabViews() {
        for (Tab tab : tabs) {
            updateTabView(tab);
        }
    }

    private void updateTabView(Tab tab) {
        if (tab.view == null) {
            return;
        }
        boolean selected = tab == selectedTab;
        tab.view.setSelected(selected);
        // The selected tab's padding override sets both sides; top and bottom padding are always
        // kept.
        if (selected && selectedTabHorizontalPadding >= 0) {
            tab.view.setPaddingRelative(selectedTabHorizontalPadding, tab.view.getPaddingTop(),
                    selectedTabHorizontalPadding, tab.view.getPaddingBottom());
        } else {
            // Each side uses the set start or end padding, otherwise the padding the view had when
            // it was created.
            tab.view.setPaddingRelative(tabPaddingStart >= 0 ? tabPaddingStart : tab.baseStart,
                    tab.view.getPaddingTop(), tabPaddingEnd >= 0 ? tabPaddingEnd : tab.baseEnd,
                    tab.view.getPaddingBottom());
        }
    }
}
