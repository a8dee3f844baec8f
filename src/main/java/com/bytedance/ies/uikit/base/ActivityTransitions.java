/*
 * Chooses a paired enter and exit animation resource for an activity from an integer animation
 * type and applies the pair. Types 1, 2 and 3 each map to a fixed pair, and 0 or any other value
 * takes the default pair. The exit pairs mirror the enter ones, so type 0 opens with slideInRight
 * and closes with slideInLeft. SSActivity receives the pair through applyTransitionAnim because
 * its own overridePendingTransition is empty, while other activities get the platform call
 * directly.
 */
package com.bytedance.ies.uikit.base;

import android.app.Activity;

import com.bytedance.ugc.resource.R;

public class ActivityTransitions {
    /**
     * The fields are public and non-final, so callers can swap the resources for the whole
     * process.
     */
    public static int slideInLeft = R.anim.slide_in_left;
    public static int slideOutRight = R.anim.slide_out_right;
    public static int slideInRight = R.anim.slide_in_right;
    public static int slideOutLeft = R.anim.slide_out_left;

    public static int slideInLeftTop = R.anim.slide_in_left_top;
    public static int slideOutRightBottom = R.anim.slide_out_right_bottom;
    public static int slideInRightBottom = R.anim.slide_in_right_bottom;
    public static int slideOutLeftTop = R.anim.slide_out_left_top;

    /**
     * Zero is the platform value for no animation, so type 1 plays none until these fields are
     * reassigned.
     */
    public static int defaultEnter = 0;
    public static int defaultExit = 0;

    public static int altEnter = 0;
    public static int altExit = 0;

    public static void applyEnterAnimation(Activity activity, int animType) {
        if (activity == null) {
            return;
        }
        int enterAnim;
        int exitAnim;
        // Example: type 2 opens with slideInRightBottom and slideOutLeftTop; any value other than
        // 1, 2 or 3 falls through to the type 0 pair.
        switch (animType) {
            case 2:
                enterAnim = slideInRightBottom;
                exitAnim = slideOutLeftTop;
                break;
            case 1:
                enterAnim = altEnter;
                exitAnim = altExit;
                break;
            case 3:
                enterAnim = slideInLeft;
                exitAnim = slideOutRight;
                break;
            case 0:
            default:
                enterAnim = slideInRight;
                exitAnim = slideOutLeft;
                break;
        }
        // SSActivity ignores overridePendingTransition, so it must be reached through
        // applyTransitionAnim or the pair would be dropped.
        if (activity instanceof SSActivity) {
            ((SSActivity) activity).applyTransitionAnim(enterAnim, exitAnim);
        } else {
            activity.overridePendingTransition(enterAnim, exitAnim);
        }
    }

    public static void applyExitAnimation(Activity activity, int animType) {
        if (activity == null) {
            return;
        }
        int enterAnim;
        int exitAnim;
        // Exit pairs reverse the enter direction: type 3 opens from the left but closes with
        // slideInRight and slideOutLeft.
        switch (animType) {
            case 2:
                enterAnim = slideInLeftTop;
                exitAnim = slideOutRightBottom;
                break;
            case 1:
                enterAnim = defaultEnter;
                exitAnim = defaultExit;
                break;
            case 3:
                enterAnim = slideInRight;
                exitAnim = slideOutLeft;
                break;
            case 0:
            default:
                enterAnim = slideInLeft;
                exitAnim = slideOutRight;
                break;
        }
        if (activity instanceof SSActivity) {
            ((SSActivity) activity).applyTransitionAnim(enterAnim, exitAnim);
        } else {
            activity.overridePendingTransition(enterAnim, exitAnim);
        }
    }

}
