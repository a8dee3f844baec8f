/*
 * View callbacks for a paged list, with start, success and error for each phase: refresh, which
 * also has an empty case, cache load and load more.
 */
package com.ss.android.ugc.aweme.common.listing;

import com.ss.android.ugc.aweme.common.IView;

import java.util.List;

public interface IListingView<T> extends IView {

    void onRefreshStart();

    void onRefreshError(Exception e);

    void onRefreshSuccess(List<T> items, boolean hasMore);

    void onEmpty();

    void onCacheError(Exception e);

    void onCacheSuccess(List<T> items, boolean locallyInvalid);

    void onCacheStart();

    void onLoadMoreError(Exception e);

    void onLoadMoreSuccess(List<T> newItems, boolean isRealRequest);

    void onLoadMoreStart();
}
