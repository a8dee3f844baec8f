// Stand-in for SmartRefreshLayout's RefreshState (com.scwang.smartrefresh.layout 1.x; not served by Maven Central).
package com.scwang.smartrefresh.layout.constant;

/**
 * The library's enum also has the pull-up load and two-level states, which are absent here, so
 * these ordinals differ from it.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    PullDownCanceled,
    ReleaseToRefresh,
    RefreshReleased,
    Refreshing,
    RefreshFinish
}
