/*
 * Adapts a list of Aweme items for a RecyclerView and tells holders of view type 0 when they
 * attach to or leave the window.
 */
package com.bytedance.mivezo.uikits.common;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.Logger;
import com.bytedance.ultraman.basemodel.Aweme;
import com.bytedance.ultraman.uikits.common.CommonAdapter;
import com.ss.android.ugc.aweme.common.adapter.AnimatedViewHolder;

import java.util.List;

public abstract class AnimatedAdapter extends CommonAdapter<Aweme> {

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Holders of type 0 must be AnimatedViewHolder instances, or this cast throws.
        if (isAnimatable(holder)) {
            ((AnimatedViewHolder) holder).setAttached(true);
            Logger.d(AnimatedAdapter.class.getSimpleName(), "attach: " + holder.hashCode());
        }
    }

    protected boolean isAnimatable(RecyclerView.ViewHolder holder) {
        // Subclasses can override this to mark other view types as animatable.
        return holder.getItemViewType() == 0;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (isAnimatable(holder)) {
            AnimatedViewHolder animatedHolder = (AnimatedViewHolder) holder;
            animatedHolder.setAttached(false);
            // Detaching both clears the flag and calls onDetached, while attaching only sets the
            // flag.
            animatedHolder.onDetached();
        }
    }

    public List<Aweme> getAwemeList() {
        // Returns the field reference rather than a copy, so edits through it change the adapter's
        // items without any notify call.
        return mItems;
    }
}
