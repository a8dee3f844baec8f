/*
 * getData returns an untyped Object, so readers must check or cast it.
 */
package com.ss.android.ugc.aweme.video.simplayer;

/**
 * Extra data a player variant keeps for the current source (e.g. its sprite sheet).
 */
public interface SourceInfo {
    Object getData();
}
