/*
 * Holds only the ValueBuilder callback, which builds a value for a given key.
 */
package com.bytedance.ugc.ugcwidget.cache;

import androidx.annotation.Keep;

public class UGCCache<K, V> {

    @Keep
    public interface ValueBuilder<K, V> {
        V buildValue(K k);
    }

}
