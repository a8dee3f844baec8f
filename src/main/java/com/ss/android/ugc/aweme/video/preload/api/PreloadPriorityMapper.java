/*
 * Maps an int priority to a boxed Integer, which may be null.
 */
package com.ss.android.ugc.aweme.video.preload.api;

public interface PreloadPriorityMapper {
    Integer mapPriority(int priority);
}
