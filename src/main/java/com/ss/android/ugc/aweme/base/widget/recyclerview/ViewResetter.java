/*
 * Restores a view to its untransformed state: full opacity, unit scale, no translation or
 * rotation, and the pivot at its measured centre.
 */
package com.ss.android.ugc.aweme.base.widget.recyclerview;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewResetter {

    public static void resetView(View view) {
        ViewCompat.setAlpha(view, 1);
        ViewCompat.setScaleY(view, 1);
        ViewCompat.setScaleX(view, 1);
        ViewCompat.setTranslationY(view, 0);
        ViewCompat.setTranslationX(view, 0);
        ViewCompat.setTranslationZ(view, 0);
        ViewCompat.setRotation(view, 0);
        ViewCompat.setRotationY(view, 0);
        ViewCompat.setRotationX(view, 0);
        // Uses integer division, so a view measured 101 pixels high gets a pivot of 50.
        ViewCompat.setPivotY(view, view.getMeasuredHeight() / 2);
        ViewCompat.setPivotX(view, view.getMeasuredWidth() / 2);
        // Also clears the interpolator and start delay held by the view's animator, so a later
        // animation does not inherit them.
        ViewCompat.animate(view).setInterpolator(null).setStartDelay(0);
    }

}
