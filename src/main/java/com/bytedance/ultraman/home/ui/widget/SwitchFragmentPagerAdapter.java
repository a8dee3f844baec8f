/*
 * Turns a list of PageInfo entries into ViewPager pages, where several entries may share one slot
 * and only one entry per slot is visible at a time. updatePages builds a key lookup and fills the
 * visible list from the first entry for each position. showPage then swaps which entry fills a
 * slot: it hides and shows already-added fragments found by tag, then calls notifyDataSetChanged.
 * Fragment ids come from an entry's index in the full list, so each entry keeps its own tag
 * whichever slot it fills. Builder collects entries, assigning the next free slot when none is
 * given.
 */
package com.bytedance.ultraman.home.ui.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.ultraman.i_home.PageInfo;
import com.bytedance.mivezo.uikits.base.fragment.FragmentPagerRebuildAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SwitchFragmentPagerAdapter extends FragmentPagerRebuildAdapter<Fragment> {
    private FragmentManager fragmentManager;
    /**
     * Every entry passed to setPages, including entries not currently visible; indexes in this
     * list serve as the fragment ids.
     */
    List<PageInfo> pages;
    /**
     * One entry per slot, indexed by position; showPage replaces entries here in place.
     */
    private List<PageInfo> visiblePages;
    /**
     * Entries by key; a later entry with the same key replaces an earlier one.
     */
    HashMap<String, PageInfo> pageMap;
    private PageListener pageListener;
    private FragmentCallback fragmentCallback;
    /**
     * Id of the ViewPager container, recorded in instantiateItem and needed by makeTag to rebuild
     * fragment tags.
     */
    private int containerId;

    public SwitchFragmentPagerAdapter(FragmentManager fragmentManager, int count) {
        super(fragmentManager, count);
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected Fragment createFragment(int index) {
        // Creates the fragment through its public no-argument constructor. Any failure is printed
        // and returns null, as a null entry does.
        PageInfo page = visiblePages.get(index);
        if (page != null) {
            try {
                Fragment fragment = page.fragmentClass.newInstance();
                if (page.arguments != null && fragment != null) {
                    fragment.setArguments(page.arguments);
                }
                return fragment;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        containerId = container.getId();
        return super.instantiateItem(container, position);
    }

    /**
     * Left empty, so this adapter never removes or detaches a page's fragment when ViewPager drops
     * the page.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
    }

    @Override
    protected void setupFragment(Fragment fragment, int position) {
        if (fragmentCallback != null) {
            fragmentCallback.onFragmentAttached(fragment, position);
        }
    }

    /**
     * Used by Builder.build. Returns the number of visible slots, or 0 for a null or empty list,
     * in which case the previous visible list and map stay as they were.
     */
    int setPages(List<PageInfo> pages) {
        this.pages = pages;
        return updatePages();
    }

    void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    private int updatePages() {
        if (pages == null || pages.isEmpty()) {
            return 0;
        }

        pageMap = new HashMap<>(pages.size());
        visiblePages = new ArrayList<>();

        for (PageInfo page : pages) {
            if (page == null) {
                continue;
            }

            pageMap.put(page.getKey(), page);
            // Entries are taken in list order. An entry whose position is already filled stays
            // reachable only through pageMap. Otherwise the entry is inserted at its position,
            // which must equal the current visible size, because List.add throws for an index past
            // the end. Example: positions 0, 0, 1 give visible [first, third]; positions 0, 2
            // would throw at the second entry.
            final int position = page.getPosition();
            if (position < visiblePages.size()) {
                // The position of pre-added pages is occupied.
                continue;
            }

            visiblePages.add(position, page);
        }

        // The listener hears about the new visible list only if it was set before setPages, as
        // Builder.build does.
        if (pageListener != null) {
            pageListener.onPagesChanged(visiblePages);
        }

        return visiblePages.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes ViewPager treat every page as gone on each notifyDataSetChanged,
        // which is how the slot swaps made by showPage take effect.
        return POSITION_NONE;
    }

    @Override
    public long getItemId(int position) {
        // Before setPages the position itself is the id. Afterwards the id is the visible entry's
        // index in the full list. With entries A(0), B(0), C(1), slot 0 has id 0 while A fills it,
        // and id 1 after showPage switches it to B.
        if (visiblePages == null || pages == null) {
            return position;
        }
        return pages.indexOf(visiblePages.get(position));
    }

    public long getPageId(PageInfo page){
        // Returns -1 for null and, through indexOf, for an entry not in pages.
        if(page == null) {
            return -1;
        }
        return pages.indexOf(page);
    }

    public void showPage(String tag) {
        // Needs both lists, a non-empty tag and a known key. A tag already filling its slot, or a
        // slot index past the visible list, changes nothing.
        if (CollectionUtils.isEmpty(pages) || CollectionUtils.isEmpty(visiblePages)
                || TextUtils.isEmpty(tag)) {
            return;
        }

        PageInfo page = pageMap.get(tag);

        if (page == null) {
            return;
        }

        if (visiblePages.size() > page.getPosition()) {

            if (tag.equals(visiblePages.get(page.getPosition()).getKey())) {
                return;
            }
            Log.e("SwitchFragmentAdapter", "showPage " + tag);

            // The current occupant is read before the slot is overwritten below, so its fragment
            // can still be found and hidden.
            PageInfo hidePage = visiblePages.get(page.getPosition());
            FragmentTransaction ft = fragmentManager.beginTransaction();

            Fragment hideFragment = fragmentManager.findFragmentByTag(makeTag(hidePage));

            if (hideFragment != null) {
                ft.hide(hideFragment);
            }

            Fragment showFragment = fragmentManager.findFragmentByTag(makeTag(page));

            // The target fragment is shown only if it is already added; otherwise only a log line
            // is written, and the slot still switches to the new entry.
            if (showFragment != null && showFragment.isAdded()) {
                ft.show(showFragment);
            }else {
                Log.e("SwitchFragmentAdapter", "getPageTag(page) "+ makeTag(page) + " is " + showFragment);
            }
            // commitAllowingStateLoss lets the swap run even after the host has saved its state,
            // though such a change may be lost on restore.
            ft.commitAllowingStateLoss();
            visiblePages.remove(page.getPosition());
            visiblePages.add(page.getPosition(), page);
            if (pageListener != null) {
                pageListener.onPagesChanged(visiblePages);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Must match the tag under which the entry's fragment was added: the container id recorded in
     * instantiateItem plus the entry's id from getPageId.
     */
    private String makeTag(PageInfo page) {
        long id = getPageId(page);
        return makeFragmentTag(containerId, id);
    }

    /**
     * Matches on name, not on the key used by showPage. An unknown name, or no visible pages yet,
     * yields index 0.
     */
    public int getPageIndex(String name) {
        final int count = visiblePages == null ? 0 : visiblePages.size();
        for (int i = 0; i < count; ++i) {
            if (TextUtils.equals(name, visiblePages.get(i).name)) {
                return i;
            }
        }

        return 0;
    }

    private PageInfo getPageAt(int position) {
        if (position >= 0 && position < visiblePages.size()) {
            return visiblePages.get(position);
        } else {
            return null;
        }
    }

    @Override
    public float getPageWidth(int position) {
        PageInfo page = getPageAt(position);
        if (page != null) {
            // Only a positive width is used; otherwise, and for a slot out of range, the page gets
            // 1, a full page width.
            if (page.getWidth() > 0) {
                return page.getWidth();
            }
        }
        return 1.f;
    }

    @Override
    protected void onCacheUpdated(HashMap<Integer, Fragment> cache) {
        if (pageListener != null) {
            pageListener.onFragmentsChanged(cache);
        }
    }

    @Override
    protected void onCountSet(int count) {
        if (pageListener != null) {
            pageListener.onPageSelected(count);
        }
    }

    public Fragment getFragment(String name) {
        return getFragment(getPageIndex(name));
    }

    /**
     * findFragmentByTag in showPage depends on this exact form, so tags built elsewhere for these
     * fragments must match it.
     */
    public static String makeFragmentTag(int containerId, long id) {
        return "android:switcher:" + containerId + ":" + id;
    }

    public interface PageListener {
        void onPageSelected(int position);

        void onFragmentsChanged(HashMap<Integer, Fragment> fragments);

        void onPagesChanged(List<PageInfo> pages);
    }

    public interface FragmentCallback {
        void onFragmentAttached(Fragment fragment, int position);
    }

    public static class Builder {

        List<PageInfo> pages;
        PageListener pageListener;

        public Builder() {
            pages = new ArrayList<>();
        }

        public Builder add(@NonNull Class<? extends Fragment> fragment,
                           @NonNull String pageName) {
            return add(fragment, pageName, null);
        }

        public Builder add(@NonNull Class<? extends Fragment> fragment,
                           @NonNull String pageName,
                           Bundle args) {
            // Puts the entry in the next free slot at full width. sortAndCountPages sorts the
            // entries so far by position and counts distinct positions: positions 0, 0, 1 give 2,
            // so the new entry goes to slot 2.
            return add(fragment, pageName, sortAndCountPages(), 1.0f, args);
        }

        public Builder add(@NonNull Class<? extends Fragment> fragment,
                           @NonNull String pageName,
                           int position,
                           float width) {
            return add(fragment, pageName, position, width, null);
        }

        public Builder add(@NonNull Class<? extends Fragment> fragment,
                           @NonNull String pageName,
                           int position,
                           float width,
                           Bundle args) {
            // Returns null rather than this builder when fragment is null.
            if (fragment == null) {
                return null;
            }
            PageInfo page =
                    new PageInfo(fragment, pageName, position, width, args);
            pages.add(page);
            return this;
        }

        public void setPageListener(PageListener pageListener) {
            this.pageListener = pageListener;
        }

        public SwitchFragmentPagerAdapter build(FragmentManager fragmentManager) {
            // The superclass count is the number of distinct positions. This equals the visible
            // slot count from updatePages when positions run from 0 without gaps.
            SwitchFragmentPagerAdapter adapter = new SwitchFragmentPagerAdapter(fragmentManager, countDistinctPages(pages));
            adapter.setPageListener(pageListener);
            adapter.setPages(pages);
            return adapter;
        }

        private int countDistinctPages(List<PageInfo> pages) {
            if (CollectionUtils.isEmpty(pages)) {
                return 0;
            }
            Set<Integer> positions = new HashSet<>();
            for (PageInfo page : pages) {
                if (page == null) {
                    continue;
                }

                positions.add(page.getPosition());
            }

            return positions.size();
        }

        private int sortAndCountPages() {
            if (CollectionUtils.isEmpty(pages)) {
                return 0;
            }

            // sort pages
            Collections.sort(pages, new Comparator<PageInfo>() {
                @Override
                public int compare(PageInfo first, PageInfo second) {
                    return first.getPosition() - second.getPosition();
                }
            });

            // Counts distinct positions on the sorted list by counting changes between neighbours,
            // starting at 1 for the first entry; an empty list already returned 0, so the first
            // entry added gets slot 0.
            int n = 1;
            for (int i = 1; i < pages.size(); i++) {
                if (pages.get(i - 1).getPosition() != pages.get(i).getPosition()) {
                    n++;
                }
            }

            return n;

        }
    }
}
