package com.ss.android.ugc.aweme.simkit.playerconfig;

import android.view.Surface;
import android.widget.FrameLayout;

/**
 * Supplies the container and, optionally, a surface for the player output.
 */
public interface PlayerView {
	FrameLayout getContainer();

	/**
	 * Returns false by default, so callers should check this before calling getSurface, which then
	 * returns null.
	 */
	default boolean isSurfaceAvailable() {
		return false;
	}

	default Surface getSurface() {
		return null;
	}
}
