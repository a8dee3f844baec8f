// Stand-in for the lighten image library's request priority (com.bytedance.lighten, the maker's image
// loader; no registry serves it).
package com.bytedance.lighten.core;

public enum Priority {
    LOW,
    MEDIUM,
    HIGH
}
