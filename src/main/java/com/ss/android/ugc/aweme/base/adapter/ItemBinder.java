/*
 * Keeps a row's view between binds: getView returns the view createView built, and bind fills that
 * view again for each item, so one binder serves every item its row shows.
 */
package com.ss.android.ugc.aweme.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds the view of one list row and fills it with an item. The adapters create a binder per
 * row (by its one-Context constructor), call {@link #createView} once and {@link #bind} for each
 * item shown in it.
 */
public interface ItemBinder<T> {
    void createView(Context context, ViewGroup parent);

    View getView();

    void bind(T item);
}
