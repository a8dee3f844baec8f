/*
 * Abstract Widget base with no members, parameterized by an ItemWidgetViewHolder type.
 */
package com.ss.android.ugc.aweme.arch.widgets;

import com.ss.android.ugc.aweme.arch.widgets.base.Widget;

public abstract class ListItemWidget <P extends ItemWidgetViewHolder> extends Widget {

}
