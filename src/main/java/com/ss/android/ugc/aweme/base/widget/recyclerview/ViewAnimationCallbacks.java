/*
 * Declares add and remove animation hooks for a row's ViewHolder, each in two forms: one that
 * takes a ViewPropertyAnimatorListener to follow the animation, and one without.
 */
package com.ss.android.ugc.aweme.base.widget.recyclerview;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

public interface ViewAnimationCallbacks {

    void animateAdd(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener);

    void animateAdd(RecyclerView.ViewHolder holder);

    void animateRemove(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener);

    void animateRemove(RecyclerView.ViewHolder holder);
}
