/*
 * Turns ViewPager's item callbacks into a list-adapter style getView. instantiateItem takes the
 * oldest parked page as convertView, and destroyItem detaches a page, lets subclasses clear it and
 * then parks it. The item object handed to the pager is the page view itself.
 */
package com.bytedance.ies.uikit.viewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayDeque;

/**
 * A pager adapter over plain views, like a list adapter: a page taken off the pager is kept and
 * handed back to {@link #getView} as convertView for the next page shown.
 */
public abstract class AbsPagerAdapter extends PagerAdapter {

    protected final Context context;
    protected final LayoutInflater inflater;

    private final ArrayDeque<View> recycled = new ArrayDeque<>();

    public AbsPagerAdapter(Context context, LayoutInflater inflater) {
        this.context = context;
        this.inflater = inflater;
    }

    /** The page view at position; convertView is a recycled page or null. */
    public abstract View getView(int position, View convertView, ViewGroup container);

    /** A page left the pager and waits for reuse. */
    public void onViewRecycled(View view) {
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // poll gives null when no page is parked, so getView must handle both cases. It must also
        // rebind every field of a reused page, which still shows its old position.
        View view = getView(position, recycled.poll(), container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        onViewRecycled(view);
        recycled.offer(view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity check, since instantiateItem returns the view as its own key.
        return view == object;
    }
}
