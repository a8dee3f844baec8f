/*
 * Mirrors the page indices of a view pager when the layout direction is right-to-left, so callers
 * keep using left-to-right logical positions. The caller's adapter is wrapped in RtlPagerAdapter
 * and each page-change listener in RtlPageChangeListener. Both of these, like getCurrentItem and
 * setCurrentItem, map a position p to count - 1 - p while layoutRtl is 1. onRtlPropertiesChanged
 * flips that flag and puts the current page back in place, and SavedState carries the flag across
 * state restore. Touch handling also swallows exceptions from the base pager, and measuring with
 * an unspecified height sizes the pager to its tallest child.
 */
package dmt.viewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.os.ParcelableCompat;
import androidx.core.os.ParcelableCompatCreatorCallbacks;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ss.android.ugc.aweme.framework.logging.AppLogger;

import java.util.HashMap;

public class DmtRtlViewPager extends DmtViewPager {
    // Internal state, whether or not the layoutDirection of the view is rtl
    private int layoutRtl = 0;
    // Mapping of OnPageChangeListeners to RtlPageChangeListeners
    private HashMap<ViewPager.OnPageChangeListener, RtlPageChangeListener> listenerMap =
            new HashMap<ViewPager.OnPageChangeListener, RtlPageChangeListener>();

    public DmtRtlViewPager(final Context context) {
        super(context);
    }

    public DmtRtlViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(
            final MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            // IllegalStateException与IllegalArgumentException只打印，其余异常上报
            if (!(e instanceof java.lang.IllegalStateException) && !(e instanceof java.lang.IllegalArgumentException)) {
                AppLogger.logException(e);
            } else {
                e.printStackTrace();
            }
            // 将ACTION_UP改为ACTION_CANCEL后再交给父类处理
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                // A failed ACTION_UP is rewritten in place to ACTION_CANCEL and handed to the base
                // pager again; an exception from that second call propagates. Other actions report
                // the event as unhandled.
                ev.setAction(MotionEvent.ACTION_CANCEL);
                return super.onTouchEvent(ev);
            }
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(
            final MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            // IllegalStateException与IllegalArgumentException只打印，其余异常上报
            if (!(e instanceof java.lang.IllegalStateException) && !(e instanceof java.lang.IllegalArgumentException)) {
                AppLogger.logException(e);
            } else {
                e.printStackTrace();
            }
            // Returning false on failure means the pager does not intercept, so the gesture stays
            // with the children.
            return false;
        }
    }

    @Override
    public void onRtlPropertiesChanged(final int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        final boolean newRtl = (layoutDirection == View.LAYOUT_DIRECTION_RTL);
        // 如果和之前的布局状态不一致，需进行PagerAdapter内部索引的调整
        if ((newRtl ? 1 : 0) != layoutRtl) {
            PagerAdapter adapter = super.getAdapter();
            // PagerAdapter为空则不进行数据更新
            // currentItem索引在getCurrentItem中进行相应调整，此处需要进行2次调整（layoutRtl未修改前获取当前索引，layoutRtl修改后重设当前索引）
            final int currentItem = adapter != null ? getCurrentItem() : 0;
            layoutRtl = newRtl ? 1 : 0;
            // 若PagerAdapter非空进行数据更新以及设置功能
            if (adapter != null) {
                // This makes the pager ask the wrapper's getItemPosition for each page. In RTL
                // that call turns POSITION_UNCHANGED into POSITION_NONE, so those pages are
                // rebuilt at their mirrored slots before the current item is set again.
                adapter.notifyDataSetChanged();
                setCurrentItem(currentItem);
            }
        }
    }

    @Override
    public void setAdapter(final PagerAdapter adapter) {
        // The base pager only ever sees the wrapper, so every position it handles is physical;
        // null is passed through without a wrapper.
        super.setAdapter((adapter != null) ? new RtlPagerAdapter(adapter) : adapter);
        // In RTL, logical 0 becomes physical count - 1, so a new adapter starts on its first page
        // at the rightmost slot.
        setCurrentItem(0);
    }

    @Override
    public PagerAdapter getAdapter() {
        // Hands back the caller's own adapter rather than the wrapper. Code inside this class
        // reaches the wrapper through super.getAdapter() instead.
        RtlPagerAdapter adapter = (RtlPagerAdapter) super.getAdapter();
        return (adapter == null) ? null : adapter.getDelegate();
    }

    private boolean isRtl() {
        return (layoutRtl == 1);
    }

    @Override
    public int getCurrentItem() {
        int index = super.getCurrentItem();

        PagerAdapter adapter = super.getAdapter();
        if (adapter != null && isRtl()) {
            // Converts the base pager's physical index to a logical one: with 5 pages in RTL,
            // physical 0 reports 4 and physical 4 reports 0.
            index = (adapter.getCount() - index) - 1;
        }
        return index;
    }

    @Override
    public void setCurrentItemInternal(final int index, final boolean smoothScroll) {
        PagerAdapter adapter = super.getAdapter();
        // The mapping count - 1 - index is its own inverse, so the same formula turns a logical
        // index into the physical one here and in setCurrentItem.
        super.setCurrentItemInternal((adapter != null && isRtl()) ? (adapter.getCount() - index) - 1 : index, smoothScroll);
    }

    @Override
    public void setCurrentItem(final int index) {
        PagerAdapter adapter = super.getAdapter();
        super.setCurrentItem((adapter != null && isRtl()) ? (adapter.getCount() - index) - 1 : index);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // The RTL flag is stored beside the base pager's state, so onRestoreInstanceState can set
        // it before that state, whose current item is physical, is applied.
        return new SavedState(superState, layoutRtl);
    }

    @Override
    public void onRestoreInstanceState(final Parcelable state) {
        // State not built by onSaveInstanceState here goes straight to the base pager and leaves
        // layoutRtl unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState customState = (SavedState) state;
        layoutRtl = customState.rtlState;
        super.onRestoreInstanceState(customState.superState);
    }

    @Override
    public void setOnPageChangeListener(final ViewPager.OnPageChangeListener listener) {
        // The wrapper made here is not recorded in listenerMap, so it is kept apart from listeners
        // managed by add/removeOnPageChangeListener.
        super.setOnPageChangeListener((listener != null) ? new RtlPageChangeListener(listener) : null);
    }

    @Override
    public void addOnPageChangeListener(final ViewPager.OnPageChangeListener listener) {
        // Adding the same listener twice is ignored. The map keeps the wrapper, so
        // removeOnPageChangeListener can find the exact object that was registered with the base
        // pager.
        if (listenerMap.containsKey(listener)) {
            return;
        }
        RtlPageChangeListener rtlListener = new RtlPageChangeListener(listener);
        listenerMap.put(listener, rtlListener);
        super.addOnPageChangeListener(rtlListener);
    }

    @Override
    public void removeOnPageChangeListener(final ViewPager.OnPageChangeListener listener) {
        // For a listener that was never added, get returns null, and that null is what the base
        // pager is asked to remove.
        super.removeOnPageChangeListener(listenerMap.get(listener));
        listenerMap.remove(listener);
    }

    @Override
    protected void onMeasure(
            final int widthMeasureSpec,
            int heightMeasureSpec) {
        final int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        if (specModeHeight == MeasureSpec.UNSPECIFIED) {
            // 处理ScrollView下子View高度不一致问题
            // 若ChildView之间高度不一致，ViewPager高度以最高的ChildView高度为主。解决方案在onMeasure中取所有子View中最大的View高度给ViewPager进行measure。
            int maxChildHeight = 0;
            final int childCount = getChildCount();
            for (int index = 0; index < childCount; ++index) {
                final View childView = getChildAt(index);
                // Each child is measured with unbounded height. For example, children measuring
                // 120, 300 and 200 give the pager an exact height of 300, and no children give 0.
                childView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                final int childHeight = childView.getMeasuredHeight();
                if (childHeight > maxChildHeight) {
                    maxChildHeight = childHeight;
                }
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected int getChildDrawingOrder(int i, int i2) {
        try {
            return super.getChildDrawingOrder(i, i2);
        } catch (IndexOutOfBoundsException e) {
            // An out-of-range lookup is printed and answered with child index 0.
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Listens to the wrapped adapter and raises each of its changes again on the wrapper, which is
     * the adapter the pager observes. Invalidation is handled the same way as a change.
     */
    private static class AdapterObserver extends DataSetObserver {
        final RtlPagerAdapter owner;

        private AdapterObserver(final RtlPagerAdapter adapter) {
            owner = adapter;
        }

        @Override
        public void onChanged() {
            final RtlPagerAdapter localOwner = owner;
            if (localOwner != null) {
                localOwner.notifyDataSetChangedSuper();
            }
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    }

    /**
     * Adapter handed to the base pager: each positional call is mirrored in RTL and forwarded to
     * the delegate, and the other calls are forwarded unchanged. It passes null as the
     * FragmentManager to its FragmentPagerAdapter parent. It overrides instantiateItem,
     * destroyItem, setPrimaryItem, startUpdate, finishUpdate, saveState and restoreState, which
     * forward to the delegate.
     */
    private class RtlPagerAdapter extends FragmentPagerAdapter {
        @NonNull
        private final PagerAdapter delegate;

        RtlPagerAdapter(@NonNull final PagerAdapter delegate) {
            super(null);
            this.delegate = delegate;
            // Changes notified on the delegate reach the pager through the wrapper by way of this
            // observer.
            delegate.registerDataSetObserver(new AdapterObserver(this));
        }

        //region super pager adapter methods that must be delegated
        @Override
        public void startUpdate(@NonNull final ViewGroup container) {
            delegate.startUpdate(container);
        }

        @Override
        public void finishUpdate(@NonNull final ViewGroup container) {
            delegate.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            return delegate.isViewFromObject(view, object);
        }

        @Override
        public void restoreState(final Parcelable state, final ClassLoader loader) {
            delegate.restoreState(state, loader);
        }

        @Override
        public Parcelable saveState() {
            return delegate.saveState();
        }
        //endregion

        //region super pager adapter methods with position argument
        @Override
        public Fragment getItem(int position) {
            position = isRtl() ? (getCount() - position) - 1 : position;
            // The delegate is cast to FragmentPagerAdapter for this call.
            return ((FragmentPagerAdapter) delegate).getItem(position);
        }

        @Override
        public long getItemId(int position) {
            position = isRtl() ? (getCount() - position) - 1 : position;
            // FragmentPagerAdapter's default id is the position it is given, so after mirroring
            // the id is the logical index.
            return super.getItemId(position);
        }

        @Override
        public void destroyItem(
                final ViewGroup container,
                int position,
                final Object object) {
            position = isRtl() ? (getCount() - position) - 1 : position;
            // If the pager destroys a physical slot beyond the current count, such as position 4
            // after the data shrinks to 3 pages, the mirror gives 3 - 4 - 1 = -2, which is clamped
            // to 0.
            if (position < 0) {
                position = 0;
            }
            delegate.destroyItem(container, position, object);
        }

        @Override
        public void destroyItem(
                final View container,
                int position,
                final Object object) {
            position = isRtl() ? (getCount() - position) - 1 : position;
            delegate.destroyItem(container, position, object);
        }

        void notifyDataSetChangedSuper() {
            // Gives AdapterObserver, which is outside this class, a way to call the inherited
            // notifyDataSetChanged.
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(final Object object) {
            // The delegate answers in logical positions; in RTL, position 1 of 5 pages becomes 3.
            int position = delegate.getItemPosition(object);
            if (isRtl()) {
                // In RTL both POSITION_UNCHANGED and POSITION_NONE become POSITION_NONE, so every
                // page is rebuilt at its mirrored slot; other positions are mirrored.
                position = ((position == POSITION_UNCHANGED) || (position == POSITION_NONE)) ? POSITION_NONE : getCount() - position - 1;
            }
            return position;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            position = isRtl() ? (getCount() - position) - 1 : position;
            return delegate.getPageTitle(position);
        }

        @Override
        public float getPageWidth(int position) {
            position = isRtl() ? (getCount() - position) - 1 : position;
            return delegate.getPageWidth(position);
        }
        //endregion

        // getter for the wrapped adapter
        @NonNull
        public PagerAdapter getDelegate() {
            return delegate;
        }

        //region methods only on the pager adapter such as getCount
        @Override
        public int getCount() {
            // The count is not mirrored, so both index spaces run from 0 to count - 1.
            return delegate.getCount();
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            position = isRtl() ? (getCount() - position) - 1 : position;
            return delegate.instantiateItem(container, position);
        }

        @Override
        public Object instantiateItem(final View container, int position) {
            position = isRtl() ? (getCount() - position) - 1 : position;
            return delegate.instantiateItem(container, position);
        }

        @Override
        public void setPrimaryItem(final View container, int position, final Object object) {
            position = isRtl() ? (getCount() - position) - 1 : position;
            delegate.setPrimaryItem(container, position, object);
        }

        @Override
        public void setPrimaryItem(final ViewGroup container, int position, final Object object) {
            position = isRtl() ? (getCount() - position) - 1 : position;
            delegate.setPrimaryItem(container, position, object);
        }
        //endregion
    }

    private class RtlPageChangeListener implements ViewPager.OnPageChangeListener {
        private final ViewPager.OnPageChangeListener listener;

        RtlPageChangeListener(final ViewPager.OnPageChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPageScrolled(
                final int position,
                final float positionOffset,
                final int positionOffsetPixels) {
            final PagerAdapter adapter = DmtRtlViewPager.super.getAdapter();
            if (isRtl() && adapter != null) {
                int count = adapter.getCount();

                // fix position and offset to end page in rtl mode and call listener
                int correctedPosition = (position == count - 1 && positionOffset == 0) ? position - 1 : position;
                float correctedOffset = (position == count - 1 && positionOffset == 0) ? 1 : positionOffset;
                int correctedOffsetPixels = (position == count - 1 && positionOffset == 0) ? getWidth() : positionOffsetPixels;

                // 滚动方向相反，目标页为下一页
                listener.onPageScrolled((count - (correctedPosition + 1)) - 1, 1 - correctedOffset, getWidth() - correctedOffsetPixels);
            } else {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            PagerAdapter adapter = DmtRtlViewPager.super.getAdapter();
            // The selected page is reported as a logical index, by the same mirror as
            // getCurrentItem.
            position = (isRtl() && (adapter != null)) ? (adapter.getCount() - position) - 1 : position;
            listener.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
            // Scroll states carry no position, so they pass through unchanged.
            listener.onPageScrollStateChanged(state);
        }
    }

    public static class SavedState implements Parcelable {
        /**
         * Rebuilds the state from a parcel, passing the class loader on to the two-argument
         * constructor.
         */
        public static final Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new ParcelableCompatCreatorCallbacks<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in, ClassLoader loader) {
                return new SavedState(in, loader);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        });
        private final Parcelable superState;
        private final int rtlState;

        private SavedState(Parcelable superState, int rtlState) {
            this.superState = superState;
            this.rtlState = rtlState;
        }

        private SavedState(Parcel in, final ClassLoader loader) {
            // A null loader falls back to this class's loader. The fields are read in the order
            // writeToParcel writes them: the base state first, then the flag.
            ClassLoader loaderToUse = loader == null ? getClass().getClassLoader() : loader;
            superState = in.readParcelable(loaderToUse);
            rtlState = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, final int flags) {
            out.writeParcelable(superState, flags);
            out.writeInt(rtlState);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
