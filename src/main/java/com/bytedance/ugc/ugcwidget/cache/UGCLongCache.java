/*
 * Holds only the ValueBuilder callback, which builds a value from a long.
 */
package com.bytedance.ugc.ugcwidget.cache;

import androidx.annotation.Keep;

public class UGCLongCache<T> {

    @Keep
    public interface ValueBuilder<T> {
        T buildValue(long l);
    }

}
