package com.ss.android.ugc.aweme.common.adapter;

import com.ss.android.ugc.aweme.base.widget.RecyclerHeaderViewAdapter;
import com.bytedance.ultraman.basemodel.Aweme;

/**
 * Header-capable adapter over Aweme items.
 */
public abstract class AnimatedAdapter extends RecyclerHeaderViewAdapter<Aweme> {
}
