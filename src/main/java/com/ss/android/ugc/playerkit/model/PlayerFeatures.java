/*
 * Contract reporting a player's version string, enabled state, legacy mode and source tag.
 */
package com.ss.android.ugc.playerkit.model;

public interface PlayerFeatures {

    String getPlayerVersion();

    boolean isEnabled();

    @Deprecated
    boolean isLegacyMode();

    String getSourceTag();
}
