// Stand-in for SmartRefreshLayout's RefreshKernel (com.scwang.smartrefresh.layout 1.x; not served by Maven Central).
package com.scwang.smartrefresh.layout.api;

/** Handed to a header when it is attached: the layout it sits in. */
public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
