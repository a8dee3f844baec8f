/*
 * degrees holds the turn in degrees; TouchTileImageView passes the constant to the strategy when
 * asking for its fit and maximum matrices.
 */
package com.alvabex.touchtileimageview;

/**
 * The quarter turns an image can be shown at; the matrix strategies build one placement each.
 */
public enum RotationDegrees {
    ROTATE_NORMAL(0),
    ROTATE_90(90),
    ROTATE_180(180),
    ROTATE_270(270);

    public final int degrees;

    RotationDegrees(int degrees) {
        this.degrees = degrees;
    }
}
