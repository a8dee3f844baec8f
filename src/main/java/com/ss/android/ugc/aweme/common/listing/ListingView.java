/*
 * Lets a presenter report a paged list's progress to its screen. It signals when each refresh or
 * load-more request starts, succeeds or fails, with the items and whether more follow. onComplete
 * closes every request.
 */
package com.ss.android.ugc.aweme.common.listing;

import com.ss.android.ugc.aweme.common.IView;

import java.util.List;

/**
 * What a paged list screen hears from its presenter: the refresh (first page) and load-more
 * phases with their items and whether more pages follow, a refresh that came back empty, a change
 * of the whole data set, and the end of a request.
 */
public interface ListingView<T> extends IView {
    void onRefreshStart();

    void onRefreshEmpty();

    /**
     * hasMore reports whether another page follows these items.
     */
    void onRefreshSuccess(List<T> items, boolean hasMore);

    void onRefreshError(Exception e);

    void onLoadMoreStart();

    void onLoadMoreSuccess(List<T> items, boolean hasMore);

    void onLoadMoreError(Exception e);

    /** The list was changed in place (e.g. an item removed); items is the whole new list. */
    void onDataChanged(List<T> items, boolean hasMore);

    /**
     * Has the same signature as onLoadMoreError; this interface leaves it to the presenter which
     * of the two it calls.
     */
    void onLoadMoreFailed(Exception e);

    /** The current request ended, whatever its outcome. */
    void onComplete();
}
