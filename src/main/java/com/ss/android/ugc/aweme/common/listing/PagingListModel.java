/*
 * Runs paged list requests over a base data model. sendRequest reads the query type from the first
 * parameter, marks the model loading and passes the whole parameter array to refresh or loadMore.
 * A subclass starts the request there and later passes the response to handleData or the failure
 * to handleError. Both of those clear loading. handleData lets the subclass merge the response
 * through handleResult before telling the listeners.
 */
package com.ss.android.ugc.aweme.common.listing;

import com.ss.android.ugc.aweme.common.BaseDataModel;
import com.ss.android.ugc.aweme.common.INotifyListener;

import java.util.List;

/**
 * A paged list model: T is the item type, R the server response. A request is sent as
 * (query type, query params...): type 1 refreshes from the first page, type 4 loads the next page.
 * Subclasses run the request, then hand the response to handleData (which merges it through
 * handleResult) or the failure to handleError; both notify the listeners.
 */
public abstract class PagingListModel<T, R> extends BaseDataModel<R> {

    /**
     * These values are passed as params[0] of sendRequest.
     */
    public static final int TYPE_REFRESH = 1;
    public static final int TYPE_LOAD_MORE = 4;

    /** The type of the running or last request: TYPE_REFRESH or TYPE_LOAD_MORE. */
    protected int listQueryType = TYPE_REFRESH;
    /**
     * True from an accepted sendRequest until handleData or handleError.
     */
    protected boolean loading;

    public boolean isLoading() {
        return loading;
    }

    public int getListQueryType() {
        return listQueryType;
    }

    public abstract List<T> getItems();

    public abstract boolean hasMore();

    public abstract void refresh(Object... params);

    public abstract void loadMore(Object... params);

    /** Merges a response into data and the items, after listQueryType. */
    public abstract void handleResult(R response);

    /** Whether the params (type at index 0, then the query) make a request. */
    public boolean validateParams(Object... params) {
        // A subclass can override this to check its query parameters as well.
        return params != null && params.length >= 1 && params[0] instanceof Integer;
    }

    public boolean isDataEmpty() {
        List<T> items = getItems();
        return items == null || items.isEmpty();
    }

    @Override
    protected boolean checkParams(Object... params) {
        // The type check runs before validateParams, so an override of validateParams can't drop
        // the integer-type requirement.
        return params != null && params.length >= 1 && params[0] instanceof Integer && validateParams(params);
    }

    @Override
    public boolean sendRequest(Object... params) {
        if (!super.sendRequest(params)) {
            // When the base refuses the request, listQueryType and loading keep their old values.
            return false;
        }
        listQueryType = (Integer) params[0];
        loading = true;
        // Any type other than 4 counts as a refresh, including values such as 2 or 3.
        if (listQueryType == TYPE_LOAD_MORE) {
            // The full array, type included, reaches the subclass, so its query starts at index 1.
            loadMore(params);
        } else {
            refresh(params);
        }
        return true;
    }

    public void handleData(R response) {
        loading = false;
        // Both flags are cleared before the merge and the listener calls, so a listener that sends
        // the next request is not turned away as busy.
        requesting = false;
        handleResult(response);
        if (listeners != null) {
            for (INotifyListener listener : listeners) {
                listener.onSuccess();
            }
        }
    }

    public void handleError(Throwable error) {
        loading = false;
        // A failure the server reports comes as a plain Throwable: listeners take Exceptions.
        deliverError(error instanceof Exception ? error : new Exception(error.getMessage(), error));
    }
}
