/*
 * Creates its instance once, with double-checked locking on a volatile field. Because null means
 * "not yet made", a create() that returns null runs again on the next get().
 */
package com.bytedance.bdinstall.util;

/** A value made once, on the first get(), by create(args); later args are ignored. */
public abstract class Singleton<T> {
    private volatile T instance;

    protected abstract T create(Object... args);

    public final T get(Object... args) {
        T value = instance;
        if (value == null) {
            synchronized (this) {
                value = instance;
                if (value == null) {
                    value = create(args);
                    instance = value;
                }
            }
        }
        return value;
    }
}
