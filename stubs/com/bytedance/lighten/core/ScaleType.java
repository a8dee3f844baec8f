// Stand-in for the lighten image library's scale types (com.bytedance.lighten.core.ScaleType, the
// maker's image loader; no registry serves it): the values its loader maps to Fresco's.
package com.bytedance.lighten.core;

public enum ScaleType {
    FIT_XY, FIT_START, FIT_CENTER, FIT_END, CENTER, CENTER_INSIDE, CENTER_CROP, FOCUS_CROP
}
