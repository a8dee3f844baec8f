/*
 * Builds its value once with double-checked locking. The value is written before the volatile
 * flag, so a reader that sees the flag also sees the value. A null result is kept, and a create()
 * that throws leaves the value unmade.
 */
package com.bytedance.bdinstall.props;

/** A value made on the first get(args) by create(args) and kept; later args are ignored. */
public abstract class LazyValue<T> {
    private volatile boolean made;
    private T value;

    protected abstract T create(Object... args);

    public final T get(Object... args) {
        if (!made) {
            synchronized (this) {
                if (!made) {
                    value = create(args);
                    made = true;
                }
            }
        }
        return value;
    }
}
