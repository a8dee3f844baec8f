package com.bytedance.rpc.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/** Access-ordered map that drops its least recently used entry beyond maxSize. */
public class LruMap<K, V> extends LinkedHashMap<K, V> {
    private final int mMaxSize;

    public LruMap(int maxSize) {
        this(maxSize, maxSize);
    }

    public LruMap(int initialCapacity, int maxSize) {
        super(initialCapacity, 0.75f, true);
        mMaxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > mMaxSize;
    }
}
