/*
 * Abstract BaseAdapter subclass that adds no members of its own.
 */
package com.ss.android.ugc.aweme.arch.widgets;

import com.ss.android.ugc.aweme.common.adapter.BaseAdapter;

public abstract class WidgetListAdapter extends BaseAdapter {

}
