/*
 * Generic one-method callback that delivers a single result of type T.
 */
package com.bytedance.ultraman.gallery.impl;

public interface ResultCallback<T>{

    public void onResult(T result);
}
