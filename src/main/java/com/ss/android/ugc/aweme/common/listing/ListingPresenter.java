/*
 * Sends listing model events to the listing view according to the model's current mode: 1 is
 * refresh, 2 is load more and 4 is cache. Each callback returns early when the model or the view
 * is null, so events after release are dropped. On success, mode 6 shares the cache branch, while
 * start and error events for that mode reach no view method.
 */
package com.ss.android.ugc.aweme.common.listing;

import com.ss.android.ugc.aweme.common.BasePresenter;

@SuppressWarnings("unchecked")
public class ListingPresenter<T extends BaseListingModel> extends BasePresenter<T, IListingView> implements IListingNotifier {

    protected IListingItems items;

    @Override
    public void release() {
        super.release();
        items = null;
        clearConfig();
    }

    @Override
    public void onError(Exception e) {

        if (model == null || view == null) return;

        switch (model.getMode()) {
            case 1:
                view.onRefreshError(e);
                break;
            case 4:
                view.onCacheError(e);
                break;
            case 2:
                view.onLoadMoreError(e);
                break;
        }
    }

    @Override
    protected void onRequestAccepted() {
        if (model == null || view == null) return;

        switch (model.getMode()) {
            case 1:
                view.onRefreshStart();
                break;
            case 4:
                view.onCacheStart();
                break;
            case 2:
                view.onLoadMoreStart();
                break;
        }
    }

    @Override
    public void onSuccess() {

        if (model == null || view == null) return;

        switch (model.getMode()) {
            case 1:
                // An empty refresh result goes to onEmpty instead of onRefreshSuccess with an
                // empty list.
                if (model.isEmpty()) {
                    view.onEmpty();
                } else {
                    view.onRefreshSuccess(model.getItems(), model.hasMore());
                }
                break;
            case 4:
            case 6: {
                // Example: hasMore is true and fromCache is false, so invalidLocal is true; with
                // data from the cache it is always false.
                boolean invalidLocal = model.hasMore() && !model.isFromCache();
                view.onCacheSuccess(model.getItems(), invalidLocal);
            }
            break;
            case 2:
                // The model's full item list is passed, and isRealRequest is true when the data
                // did not come from the cache.
                view.onLoadMoreSuccess(model.getItems(), !model.isFromCache());
                break;
        }
    }

    private void clearConfig() {
        if (model != null) {
            model.setConfig(null);
        }
    }
}
