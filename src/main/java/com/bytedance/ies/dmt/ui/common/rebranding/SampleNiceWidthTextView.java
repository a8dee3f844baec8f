/*
 * Example view that acts as its own WidthProvider. It sizes itself to fit the widest of three
 * fixed string resources, with minWidth and maxWidth bounds given in dp and converted to pixels
 * before clamping.
 */
package com.bytedance.ies.dmt.ui.common.rebranding;

import android.util.AttributeSet;
import android.widget.TextView;

import com.bytedance.common.utility.DimensionUtils;
import com.bytedance.ies.dmt.R;

import java.util.ArrayList;

public class SampleNiceWidthTextView extends NiceWidthTextView implements WidthProvider {
    /**
     * Both bounds are in dp; measure converts them with dipToPx.
     */
    private int maxWidth;
    private int minWidth;

    @Override
    protected void applyFont(AttributeSet attributeSet) {
        super.applyFont(attributeSet);
        // Registering itself makes onMeasure use this class's measure result.
        setWidthProvider(this);
    }

    @Override
    public int measure(TextView textView) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(Integer.valueOf(R.string.app_name));
        arrayList.add(Integer.valueOf(R.string.please_input_search_keyword));
        arrayList.add(Integer.valueOf(R.string.network_unavailable));
        // Because the cache key is the provider class, this measurement is shared by every
        // instance of this class.
        return NiceWidthCalculator.getNiceWidth2(textView, arrayList, (int) DimensionUtils.dipToPx(getContext(), (float) this.minWidth), (int) DimensionUtils.dipToPx(getContext(), (float) this.maxWidth));
    }
}
