/*
 * Rows are queued in animateRemove and animateAdd, then all started in runPendingAnimations, where
 * each holder moves from a pending list to a running list. A running row leaves its list through
 * the listener classes, which reset the view and report the row finished; when all four lists are
 * empty, the whole run is reported finished. endAnimation settles a queued row at once, and
 * endAnimations also cancels running ones. Moves and changes are reported finished on the spot and
 * return false, since nothing is queued for them.
 */
package com.ss.android.ugc.aweme.base.widget.recyclerview;

import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator base whose subclasses animate removed and added rows (animateRemoveImpl,
 * preAnimateAddImpl + animateAddImpl). Removals run first, then additions; each row starts a
 * quarter of a duration after the row before it. Moves and changes are not animated: the rows
 * jump to their place. A subclass's animation must end through DefaultRemoveVpaListener /
 * DefaultAddVpaListener, which hand the row back to the RecyclerView.
 */
public abstract class BaseItemAnimator extends SimpleItemAnimator {

    /**
     * Subclasses apply this to their own animations; setInterpolator changes it for animations
     * started later.
     */
    protected Interpolator interpolator = new LinearInterpolator();

    private final List<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    /**
     * Holders whose animation has started and not yet ended; the listeners remove them.
     */
    private final List<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    /**
     * Filled only while runPendingAnimations starts additions, so getAddDelay can find a holder's
     * index in the current batch; empty at all other times.
     */
    private final List<RecyclerView.ViewHolder> addBatch = new ArrayList<>();

    protected abstract void animateRemoveImpl(RecyclerView.ViewHolder holder);

    /** Puts an added row in its start state (e.g. transparent) before it is animated in. */
    protected void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
    }

    protected abstract void animateAddImpl(RecyclerView.ViewHolder holder);

    protected long getRemoveDelay(RecyclerView.ViewHolder holder) {
        // The delay grows with the row's old position: removeDuration 120ms and old position 3
        // give 3*120/4 = 90ms. abs keeps a negative position from giving a negative delay, e.g. -1
        // gives 30ms.
        return Math.abs(holder.getOldPosition() * getRemoveDuration() / 4);
    }

    protected long getAddDelay(RecyclerView.ViewHolder holder) {
        // Uses the index in this batch, not the adapter position: the third added row (index 2)
        // with addDuration 120ms waits 60ms. Outside a batch indexOf gives -1, which max turns
        // into 0.
        return Math.max(0, addBatch.indexOf(holder)) * getAddDuration() / 4;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Ending first cancels any view animation on this holder and settles an earlier queued
        // entry before it is queued again.
        endAnimation(holder);
        pendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        // The start state is applied when the row is queued, so it does not appear in its final
        // state before runPendingAnimations starts it.
        preAnimateAddImpl(holder);
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        // Reported done at once and false returned: the view simply lands in its new place.
        dispatchMoveFinished(holder);
        return false;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        // Both holders are reported at once, the new one only when it is a different holder, so no
        // holder is reported twice.
        dispatchChangeFinished(oldHolder, true);
        if (newHolder != null && newHolder != oldHolder) {
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    @Override
    public void runPendingAnimations() {
        // The lists are copied and cleared before any subclass code runs, so a holder queued
        // during a start call waits for the next run instead of changing the lists being walked.
        List<RecyclerView.ViewHolder> removals = new ArrayList<>(pendingRemovals);
        List<RecyclerView.ViewHolder> additions = new ArrayList<>(pendingAdditions);
        pendingRemovals.clear();
        pendingAdditions.clear();
        for (RecyclerView.ViewHolder holder : removals) {
            // The holder enters the running list before its animation starts, so an animation that
            // ends at once still finds it there.
            removeAnimations.add(holder);
            animateRemoveImpl(holder);
        }
        // Filled before the loop so getAddDelay sees the whole batch, and cleared right after it.
        addBatch.addAll(additions);
        for (RecyclerView.ViewHolder holder : additions) {
            addAnimations.add(holder);
            animateAddImpl(holder);
        }
        addBatch.clear();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        ViewCompat.animate(item.itemView).cancel();
        // A queued holder is reset and reported finished at once, so RecyclerView gets its row
        // back without an animation.
        if (pendingRemovals.remove(item)) {
            reset(item.itemView);
            dispatchRemoveFinished(item);
        }
        if (pendingAdditions.remove(item)) {
            reset(item.itemView);
            dispatchAddFinished(item);
        }
        dispatchFinishedWhenDone();
    }

    @Override
    public void endAnimations() {
        // Copies are walked because endAnimation removes holders from the pending lists.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingRemovals)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingAdditions)) {
            endAnimation(holder);
        }
        // Running rows have their view animation cancelled, and the run is reported finished at
        // the end.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(removeAnimations)) {
            ViewCompat.animate(holder.itemView).cancel();
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(addAnimations)) {
            ViewCompat.animate(holder.itemView).cancel();
        }
        dispatchAnimationsFinished();
    }

    @Override
    public boolean isRunning() {
        // True while anything is queued, or started and not yet ended; dispatchFinishedWhenDone
        // uses it to report the run finished once the last list empties.
        return !pendingRemovals.isEmpty() || !pendingAdditions.isEmpty()
                || !removeAnimations.isEmpty() || !addAnimations.isEmpty();
    }

    private void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    /** Back to the plain state a recycled row must have. */
    private static void reset(View view) {
        view.setAlpha(1);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
    }

    protected class DefaultAddVpaListener implements ViewPropertyAnimatorListener {
        private final RecyclerView.ViewHolder holder;

        public DefaultAddVpaListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onAnimationStart(View view) {
            dispatchAddStarting(holder);
        }

        @Override
        public void onAnimationEnd(View view) {
            // The listener is detached first, so a later animation on the same recycled view does
            // not call back for this holder.
            ViewCompat.animate(view).setListener(null);
            reset(view);
            // The remove check means a holder is reported finished at most once, even if the end
            // callback fires again.
            if (addAnimations.remove(holder)) {
                dispatchAddFinished(holder);
                dispatchFinishedWhenDone();
            }
        }

        @Override
        public void onAnimationCancel(View view) {
            // A cancel only resets the view; reporting the holder finished is left to
            // onAnimationEnd.
            reset(view);
        }
    }

    protected class DefaultRemoveVpaListener implements ViewPropertyAnimatorListener {
        private final RecyclerView.ViewHolder holder;

        public DefaultRemoveVpaListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onAnimationStart(View view) {
            // Started is reported when the view animation actually begins, which is after any
            // start delay.
            dispatchRemoveStarting(holder);
        }

        @Override
        public void onAnimationEnd(View view) {
            ViewCompat.animate(view).setListener(null);
            reset(view);
            // As with additions, the remove check keeps a holder from being reported twice.
            if (removeAnimations.remove(holder)) {
                dispatchRemoveFinished(holder);
                dispatchFinishedWhenDone();
            }
        }

        @Override
        public void onAnimationCancel(View view) {
            reset(view);
        }
    }
}
