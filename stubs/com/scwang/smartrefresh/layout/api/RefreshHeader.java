// Stand-in for SmartRefreshLayout's RefreshHeader (com.scwang.smartrefresh.layout 1.x; not served by Maven Central).
package com.scwang.smartrefresh.layout.api;

/** A view shown above the content while it is pulled down. */
public interface RefreshHeader extends RefreshInternal {
}
