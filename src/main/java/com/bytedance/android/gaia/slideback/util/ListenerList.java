/*
 * Thin wrapper over a CopyOnWriteArrayList that adds null filtering and duplicate suppression.
 * Every add or remove copies the array, which suits lists that are read often and changed rarely.
 */
package com.bytedance.android.gaia.slideback.util;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners held in order; iteration sees a snapshot, so a listener may unregister while notified.
 */
public final class ListenerList<T> implements Iterable<T> {
    private final CopyOnWriteArrayList<T> listeners = new CopyOnWriteArrayList<>();

    public void add(T listener) {
        if (listener != null) {
            // Null listeners are dropped silently, and a listener already present (by equals) is
            // not added twice, so it is notified once per pass.
            listeners.addIfAbsent(listener);
        }
    }

    /**
     * Removal matches by equals and does nothing for absent or null listeners.
     */
    public void remove(T listener) {
        listeners.remove(listener);
    }

    public boolean isEmpty() {
        return listeners.isEmpty();
    }

    public void clear() {
        listeners.clear();
    }

    @Override
    public Iterator<T> iterator() {
        return listeners.iterator();
    }
}
