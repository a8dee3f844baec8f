/*
 * Static factories for 300 ms alpha-only AnimatorSets that fade a given view in (0 to 1) or out (1
 * to 0), suitable as the in and out animators passed to CustomToast.setAnimators.
 */
package com.bytedance.ies.uikit.toast;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ToastAnimations {

    public static AnimatorSet fadeIn(View target) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(target, "alpha", 0f, 1f));
        animatorSet.setDuration(300);
        return animatorSet;
    }

    public static AnimatorSet fadeOut(View target) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(target, "alpha", 1f, 0f));
        animatorSet.setDuration(300);
        return animatorSet;
    }
}
