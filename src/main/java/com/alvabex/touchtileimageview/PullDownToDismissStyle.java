/*
 * None switches pull-down off; TransitionAndScale shrinks the picture to half size at a drag of
 * the full view height.
 */
package com.alvabex.touchtileimageview;

/**
 * How the image follows a downward drag when the view is at its fit scale: moved only, or moved
 * and shrunk as it goes.
 */
public enum PullDownToDismissStyle {
    None,
    Transition,
    TransitionAndScale
}
