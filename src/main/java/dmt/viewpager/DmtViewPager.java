/*
 * A ViewPager in which the two-argument setCurrentItem is routed into setCurrentItemInternal, so
 * overriding that one method changes where such calls land.
 */
package dmt.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The kit's view pager: a ViewPager whose page changes all go through one overridable step,
 * {@link #setCurrentItemInternal(int, boolean)}, so a subclass can map page indices (e.g. mirror
 * them right-to-left) in one place.
 */
public class DmtViewPager extends ViewPager {
    public DmtViewPager(Context context) {
        super(context);
    }

    public DmtViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        setCurrentItemInternal(item, smoothScroll);
    }

    /** Moves to the page at index, sliding over when smoothScroll is set. */
    public void setCurrentItemInternal(int index, boolean smoothScroll) {
        // Calls super directly, because going through this class's setCurrentItem would come back
        // here and recurse without end.
        super.setCurrentItem(index, smoothScroll);
    }
}
