/*
 * Builds ViewPager pages through a subclass factory, configures each page every time the framework
 * instantiates or reattaches it, and records it in a position-to-fragment map so callers can fetch
 * live pages. notifyDataSetChanged empties that map, and getItemPosition answers POSITION_NONE so
 * every page is instantiated again and the map refills. Subclasses can watch the page count and
 * map changes through two empty hooks.
 */
package com.bytedance.mivezo.uikits.base.fragment;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.HashMap;
import java.util.LinkedHashMap;

public abstract class FragmentPagerRebuildAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private HashMap<Integer, T> fragmentCache;
    protected final int count;

    public FragmentPagerRebuildAdapter(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
        // onCountSet runs before fragmentCache is assigned, so an override must not read the
        // cache.
        onCountSet(this.count);
        // The LinkedHashMap keeps entries in the order pages were first instantiated.
        fragmentCache = new LinkedHashMap<>(count);
        onCacheUpdated(fragmentCache);
    }

    protected abstract T createFragment(int position);

    protected abstract void setupFragment(T fragment, int position);

    protected void onCountSet(int count) {

    }

    protected void onCacheUpdated(HashMap<Integer, T> fragmentCache) {

    }

    @Override
    @Deprecated
    public Fragment getItem(int position) {
        // The base adapter calls getItem only when the FragmentManager holds no fragment tagged
        // for this position, so a null from the factory fails fast here.
        T fragment = createFragment(position);
        if (fragment == null) {
            throw new UnsupportedOperationException("createFragment(position=" + position + " does not return a Fragment),check the code to be sure that method createFragment has override all position");
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        // Setup runs for both new and reattached fragments, so configuration is reapplied each
        // time a page comes back.
        setupFragment((T) fragment, position);
        // A later instantiation at the same position replaces the earlier entry.
        fragmentCache.put(position, (T) fragment);
        onCacheUpdated(fragmentCache);
        return fragment;
    }

    public T getFragment(int position) {
        // Positions not instantiated since the last refresh come back null.
        if (fragmentCache == null || fragmentCache.isEmpty()) {
            return null;
        }

        return fragmentCache.get(position);
    }


    @Override
    public int getItemPosition(Object object) {
        // Live pages are re-instantiated on refresh, so the cleared cache is filled again.
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        if (fragmentCache != null) {
            fragmentCache.clear();
            onCacheUpdated(fragmentCache);
        }
        super.notifyDataSetChanged();
    }
}
