/*
 * Adds paged listing to the data model. Once the base accepts the parameters, sendRequest picks a
 * mode and sends the call to refresh, loadMore or loadCache. The chosen mode stays in the mode
 * field so the presenter can route the later callbacks. Subclasses supply the items, hasMore and
 * the refresh and cache loaders; loadMore is empty by default.
 */
package com.ss.android.ugc.aweme.common.listing;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.ss.android.ugc.aweme.common.BaseDataModel;

import java.util.List;

public abstract class BaseListingModel<T, K> extends BaseDataModel<K> {

    // 1: refresh, 2: load more, 4: cache
    protected int mode = 1;
    protected boolean fromCache;
    protected IListingConfig config;

    public void setConfig(IListingConfig config) {
        this.config = config;
    }

    @Override
    protected boolean sendRequest(Object... params) {

        // mode changes only for accepted requests, so a rejected request keeps the previous mode.
        if (super.sendRequest(params)) {
            mode = computeMode(params);
            // Any other mode value calls no loader, but the request still counts as accepted.
            switch (mode) {
                case 1:
                    refresh(params);
                    break;
                case 2:
                    loadMore(params);
                    break;
                case 4:
                    loadCache(params);
                    break;
            }
            return true;
        }
        return false;
    }

    /**
     * params：0th: mode
     *
     * @return mode
     */
    protected int computeMode(Object[] params) {
        int mode = 1;
        // An empty model with local mode on always refreshes: a request with params[0]=2 becomes
        // mode 1. Otherwise params[0] is unboxed as an Integer, so it must be present.
        if (isLocalEnabled() && isEmpty()) {
            mode = 1;
        } else {
            mode = (int) params[0];
        }
        return mode;
    }

    /**
     * When enabled, an empty model always uses refresh mode.
     */
    protected boolean isLocalEnabled() {
        return true;
    }

    protected abstract void refresh(Object... params);

    protected void loadMore(Object... params) {

    }

    protected abstract void loadCache(Object... params);

    public abstract boolean hasMore();

    public abstract List<T> getItems();

    public boolean isFromCache() {
        return fromCache;
    }

    public boolean isEmpty() {
        return CollectionUtils.isEmpty(getItems());
    }

    public int getMode() {
        return mode;
    }
}
