/*
 * Fades rows in and out by animating the item view's alpha. BaseItemAnimator supplies the
 * durations, delays, interpolator and the listeners that finish each animation. An add runs in two
 * steps: preAnimateAddImpl sets alpha to 0, then animateAddImpl animates it back to 1.
 */
package com.ss.android.ugc.aweme.base.widget.recyclerview;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;

public class FadeInAnimator extends BaseItemAnimator {

    @Override
    protected void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
        // Fades the row to alpha 0 using the remove duration and the per-holder delay. The
        // DefaultRemoveVpaListener from BaseItemAnimator is told when the animation ends.
        final ViewPropertyAnimatorCompat animation = ViewCompat.animate(holder.itemView);
        animation.alpha(0)
                .setDuration(getRemoveDuration())
                .setInterpolator(interpolator)
                .setListener(new BaseItemAnimator.DefaultRemoveVpaListener(holder))
                .setStartDelay(getRemoveDelay(holder))
                .start();
    }

    @Override
    protected void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
        // Makes the view fully transparent before the add animation starts, so it fades up from 0
        // instead of first showing at full opacity.
        ViewCompat.setAlpha(holder.itemView, 0);
    }

    @Override
    protected void animateAddImpl(final RecyclerView.ViewHolder holder) {
        ViewCompat.animate(holder.itemView).alpha(1)
                .setDuration(getAddDuration())
                .setInterpolator(interpolator)
                .setListener(new BaseItemAnimator.DefaultAddVpaListener(holder))
                .setStartDelay(getAddDelay(holder))
                .start();
    }

}
