/*
 * Implements PlayerConfig with no members of its own, adding nothing to the interface.
 */
package com.ss.android.ugc.aweme.simkit.preload.callback;

import com.ss.android.ugc.aweme.simkit.playerconfig.PlayerConfig;

public class NoopSimListener implements PlayerConfig {
}
