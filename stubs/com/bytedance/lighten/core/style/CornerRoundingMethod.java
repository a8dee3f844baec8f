// Stand-in for the lighten image library's corner rounding methods (the maker's image loader; no
// registry serves it): round the bitmap itself, or draw a rounded overlay of a solid colour.
package com.bytedance.lighten.core.style;

public enum CornerRoundingMethod {
    BITMAP_ONLY, OVERLAY_COLOR
}
