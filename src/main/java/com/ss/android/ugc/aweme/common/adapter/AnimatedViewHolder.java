package com.ss.android.ugc.aweme.common.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;

/**
 * 支持播放动图的RecyclerView设置适配器的容器。
 * 最重要的功能是用于保存和控制ImageView。
 *
 * @param <T> 该ViewHolder填充数据项的数据类型
 */
public abstract class AnimatedViewHolder<T> extends RecyclerView.ViewHolder implements IAnimatedView {

    protected SmartImageView mCoverView;
    protected T mData;

    /**
     * Starts true and is changed only through setVisible.
     */
    boolean visible = true;

    public AnimatedViewHolder(View itemView) {
        super(itemView);
    }

    protected void bind(T data, int position) {
        // Every bind starts with the user-visible hint false; callers must set it again
        // afterwards.
        mCoverView.setUserVisibleHint(false);
    }

    @Override
    public void setAttached(boolean attached) {
        // mCoverView must be assigned by the subclass before attach, bind or animation calls, or
        // these throw.
        mCoverView.setAttached(attached);
    }

    @Override
    public void tryStartAnimation() {
        mCoverView.tryStartAnimation();
    }

    /** Called by the list after the holder left the window (and was marked not attached). */
    public void onDetached() {
    }

    /**
     * @param visible default true
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
