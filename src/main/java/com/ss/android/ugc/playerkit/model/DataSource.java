/*
 * Contract for anything a player can be given, reduced to the id that names it.
 */
package com.ss.android.ugc.playerkit.model;

/**
 * What a legacy player is handed to play: identified by its source id.
 */
public interface DataSource {
    String getSourceId();
}
