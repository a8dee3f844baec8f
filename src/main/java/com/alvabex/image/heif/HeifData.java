/*
 * Plain result holder; DoNotStrip keeps the class and its fields under these names so native code
 * can set them.
 */
package com.alvabex.image.heif;

import com.facebook.common.internal.DoNotStrip;

/**
 * What Heif.toRgba hands back from native code: the decoded pixels and their size.
 */
@DoNotStrip
public class HeifData {
    @DoNotStrip
    public int[] rgba;
    @DoNotStrip
    public int width;
    @DoNotStrip
    public int height;
}
