/*
 * Adds to AnimatedViewHolder an entry point that stores the bound video, plus a helper that loads
 * the cover. A subclass must hand its cover view over with setCoverImage before loadImage is used,
 * because loadImage draws into whatever mCoverView holds. getCoverSize gives null unless a
 * subclass overrides it.
 */
package com.bytedance.ultraman.m_search.adapter;

import android.view.View;

import com.bytedance.lighten.core.Lighten;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.ultraman.basemodel.Aweme;
import com.bytedance.ultraman.utils.AvatarUrlMapper;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.common.adapter.AnimatedViewHolder;

/**
 * A list cell bound to one video (mData) whose cover goes into mCoverView, the image view the
 * animated-cover handling of AnimatedViewHolder plays.
 */
public abstract class AbsAwemeViewHolder extends AnimatedViewHolder<Aweme> {

    public AbsAwemeViewHolder(View itemView) {
        super(itemView);
    }

    public SmartImageView getCoverImage() {
        return mCoverView;
    }

    public void setCoverImage(SmartImageView view) {
        mCoverView = view;
    }

    /** Binds the video; subclasses draw its texts after calling this. */
    public void bindItem(Aweme data, int position) {
        // Stored before bind runs, so anything bind reaches reads the new video rather than the
        // one the recycled cell showed before.
        mData = data;
        bind(data, position);
    }

    protected void loadImage(UrlModel model, String callerId) {
        // The url model passes through AvatarUrlMapper before loading, and callerId tags the load
        // request.
        Lighten.load(AvatarUrlMapper.INSTANCE.map(model)).into(mCoverView).callerId(callerId).display();
    }

    /** The size the cover is requested at, or null for the image's own size. */
    protected int[] getCoverSize() {
        return null;
    }
}
