/*
 * Single-method provider that returns a value of type T on each get call.
 */
package com.ss.android.ugc.playerkit.api;

public interface Supplier<T> {
    T get();
}
