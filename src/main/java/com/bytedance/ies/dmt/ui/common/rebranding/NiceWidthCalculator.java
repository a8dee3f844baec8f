/*
 * Finds a view width wide enough for the widest of several string resources, measured with the
 * view's own paint plus its left and right padding. The result is then clamped to a minimum and a
 * maximum in pixels.
 */
package com.bytedance.ies.dmt.ui.common.rebranding;

import android.content.res.Resources;
import android.util.Log;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

public class NiceWidthCalculator {
    public static int getNiceWidth2(TextView textView, ArrayList<Integer> arrayList, int i, int i2) {
        int i3;
        Log.d("NiceWidth", "getNiceWidth() called with: textView = [" + textView + "], ids = [" + arrayList + "], minWidth = [" + i + "], maxWidth = [" + i2 + "]");
        Resources resources = textView.getResources();
        Iterator it = arrayList.iterator();
        // Starting at -1 means an empty id list ends up at the minimum width after clamping.
        int i4 = -1;
        // Widest of the given strings including horizontal padding, clamped to [min, max].
        while (it.hasNext()) {
            Integer num = (Integer) it.next();
            // measureText returns a float; the cast truncates the fraction.
            int measureText = (int) textView.getPaint().measureText(resources.getString(num.intValue()));
            int paddingLeft = textView.getPaddingLeft() + measureText + textView.getPaddingRight();
            Log.d("NiceWidth", "getNiceWidth() called with: width = [" + paddingLeft + "], string = [" + resources.getString(num.intValue()) + "]");
            i4 = Math.max(i4, paddingLeft);
        }
        // Minimum is applied before maximum, so if min exceeds max, max wins. Example: widest 120,
        // min 80, max 100 gives 100; widest 50 gives 80.
        if (i4 >= i) {
            i3 = i4;
        } else {
            i3 = i;
        }
        if (i3 > i2) {
            return i2;
        }
        return i3;
    }
}
