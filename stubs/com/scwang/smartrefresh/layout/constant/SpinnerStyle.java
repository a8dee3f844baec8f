// Stand-in for SmartRefreshLayout's SpinnerStyle (com.scwang.smartrefresh.layout 1.x; not served by Maven Central).
package com.scwang.smartrefresh.layout.constant;

/** How a header moves while pulled: with the content, scaled, or fixed behind/in front of it. */
public enum SpinnerStyle {
    Translate,
    Scale,
    FixedBehind,
    FixedFront,
    MatchLayout
}
