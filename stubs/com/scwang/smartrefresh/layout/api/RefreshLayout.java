// Stand-in for SmartRefreshLayout's RefreshLayout API (com.scwang.smartrefresh.layout 1.x; not served by Maven Central).
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** What a refresh header and the app see of the pull-to-refresh layout. */
public interface RefreshLayout {
    ViewGroup getLayout();

    RefreshState getState();

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Ends a running refresh: the header finishes and the layout springs back. */
    RefreshLayout finishRefresh();

    /** Opens the header and starts a refresh as if the user had pulled; false when one can't start. */
    boolean autoRefresh();
}
