/*
 * Mutable playlist holder: the item list is fixed at construction, while the index can move.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.playlist;

import java.util.List;

/** The audio player's playlist: its items and the index of the one playing (-1: none). */
public class Playlist {
    /**
     * Stored as given, not copied, so the caller's later changes show here.
     */
    private final List<FrameInfo> items;
    private int index;

    public Playlist(List<FrameInfo> items, int index) {
        this.items = items;
        this.index = index;
    }

    public List<FrameInfo> getItems() {
        return items;
    }

    public int getIndex() {
        return index;
    }

    /**
     * No range check: any int is stored.
     */
    public void setIndex(int index) {
        this.index = index;
    }
}
