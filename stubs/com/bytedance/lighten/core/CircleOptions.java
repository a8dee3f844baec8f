// Stand-in for the lighten image library's rounding options (com.bytedance.lighten, the maker's image
// loader; no registry serves it): a circle or rounded corners, with an optional border.
package com.bytedance.lighten.core;

public class CircleOptions {
    private final boolean roundAsCircle;
    private final float cornersRadius;
    private final int borderColor;
    private final float borderWidth;

    private CircleOptions(Builder builder) {
        roundAsCircle = builder.roundAsCircle;
        cornersRadius = builder.cornersRadius;
        borderColor = builder.borderColor;
        borderWidth = builder.borderWidth;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public boolean isRoundAsCircle() {
        return roundAsCircle;
    }

    public float getCornersRadius() {
        return cornersRadius;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public static class Builder {
        private boolean roundAsCircle;
        private float cornersRadius;
        private int borderColor;
        private float borderWidth;

        public Builder roundAsCircle(boolean circle) {
            roundAsCircle = circle;
            return this;
        }

        public Builder cornersRadius(float radius) {
            cornersRadius = radius;
            return this;
        }

        public Builder border(int color, float width) {
            borderColor = color;
            borderWidth = width;
            return this;
        }

        public CircleOptions build() {
            return new CircleOptions(this);
        }
    }
}
