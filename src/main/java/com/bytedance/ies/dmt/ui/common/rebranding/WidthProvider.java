/*
 * Strategy returning the pixel width a NiceWidthTextView should be measured to, given that view.
 */
package com.bytedance.ies.dmt.ui.common.rebranding;

import android.widget.TextView;

public interface WidthProvider {
    int measure(TextView textView);
}
