/*
 * Text view whose width is forced to an exact pixel value supplied by a WidthProvider. The value
 * is shared through WidthCache, keyed by the provider's class, so views whose providers have the
 * same class get the same width. Height measurement is left to the superclass.
 */
package com.bytedance.ies.dmt.ui.common.rebranding;

import android.view.View;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;

public class NiceWidthTextView extends DmtTextView {
    public WidthProvider widthProvider;

    protected NiceWidthTextView() {
        super(null);
    }

    public NiceWidthTextView setWidthProvider(WidthProvider widthProvider) {
        this.widthProvider = widthProvider;
        return this;
    }

    @Override
    protected void onMeasure(int i, int i2) {
        WidthProvider widthProvider = this.widthProvider;
        if (widthProvider != null) {
            // The width is measured once per provider class and then reused from the cache.
            WidthCache.CachedWidth width = WidthCache.getWidth(widthProvider.getClass());
            int i3 = -1;
            // A missing or invalidated entry triggers a fresh measurement, which is stored so
            // later views with the same provider class reuse it.
            if (width == null || !width.valid) {
                i3 = this.widthProvider.measure(this);
                WidthCache.putWidth(this.widthProvider.getClass(), new WidthCache.CachedWidth(i3));
            } else {
                i3 = width.width;
            }
            // 1073741824 is MeasureSpec.EXACTLY, so the parent's width constraint is replaced; the
            // height spec passes through unchanged.
            i = View.MeasureSpec.makeMeasureSpec(i3, 1073741824);
        }
        super.onMeasure(i, i2);
    }
}
