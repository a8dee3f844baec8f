/*
 * Header-capable RecyclerView adapter base for Aweme items, adding no members.
 */
package com.ss.android.ugc.aweme.common.adapter;

import com.bytedance.mivezo.uikits.widgets.RecyclerHeaderViewAdapter;
import com.bytedance.ultraman.basemodel.Aweme;

public abstract class AnimatedAdapter extends RecyclerHeaderViewAdapter<Aweme> {
}
