/*
 * Mutable bag of everything a video is played from, filled through setters and read by the player.
 * The three entries give the playable media with a fixed preference, current then low then high,
 * and both getPlayerMedia and getPlayInfo return that choice. The video model and the simplified
 * model strings stay separate, and getVideoModelData hands back the simplified one. Width and
 * height are only set together, through setSize.
 */
package com.ss.android.ugc.playerkit.runtime.model;

import com.google.gson.JsonObject;
import com.ss.android.ugc.playerkit.media.model.BitRateItem;
import com.ss.android.ugc.playerkit.model.PlayerMedia;

import java.util.List;

/**
 * What a video is played from: its entries (low = h264, high = bytevc1, current), the bitrates, the
 * video model JSON (full DASH prepare) or the simplified model (lite prepare), the sprite sheets of
 * its track, and its size.
 */
public class RenderConfig {
    /**
     * Public and unguarded, unlike the other fields, so any holder may read or write it directly.
     */
    public long startTime;
    private String videoId;
    private String title;
    private PlayerMedia lowEntry;
    private PlayerMedia highEntry;
    private PlayerMedia currentEntry;
    private List<BitRateItem> bitRateItems;
    private String videoModel;
    private String simplifiedModel;
    private String trackId;
    /**
     * Typed as Object, so callers must cast it to whatever token type they stored.
     */
    private Object playAuth;
    private List<JsonObject> thumbInfoJsonList;
    private int width;
    private int height;
    private String scene;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLowEntry(PlayerMedia lowEntry) {
        this.lowEntry = lowEntry;
    }

    public PlayerMedia getLowEntry() {
        return lowEntry;
    }

    public void setHighEntry(PlayerMedia highEntry) {
        this.highEntry = highEntry;
    }

    public PlayerMedia getHighEntry() {
        return highEntry;
    }

    public PlayerMedia getCurrentEntry() {
        return currentEntry;
    }

    public void setCurrentEntry(PlayerMedia currentEntry) {
        this.currentEntry = currentEntry;
    }

    /** The entry to play: the current one, else the low one, else the high one. */
    public PlayerMedia getPlayerMedia() {
        // Returns null when all three are unset; with only a high entry set, that entry plays.
        return currentEntry != null ? currentEntry : lowEntry != null ? lowEntry : highEntry;
    }

    /** The play info the lite prepare fills (video id, video model). */
    public PlayerMedia getPlayInfo() {
        // Same object as getPlayerMedia, so filling the play info writes into the entry that will
        // play.
        return getPlayerMedia();
    }

    public List<BitRateItem> getBitRateItems() {
        return bitRateItems;
    }

    public void setBitRateItems(List<BitRateItem> bitRateItems) {
        this.bitRateItems = bitRateItems;
    }

    /** The server's video_model JSON: prepared through the engine's video model (DASH). */
    public String getVideoModel() {
        return videoModel;
    }

    public void setVideoModel(String videoModel) {
        this.videoModel = videoModel;
    }

    /** The simplified model JSON of the lite prepare. */
    public String getSimplifiedModel() {
        return simplifiedModel;
    }

    public void setSimplifiedModel(String simplifiedModel) {
        this.simplifiedModel = simplifiedModel;
    }

    public String getVideoModelData() {
        // Returns simplifiedModel, not videoModel, so it matches getSimplifiedModel.
        return simplifiedModel;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public Object getPlayAuth() {
        return playAuth;
    }

    public void setPlayAuth(Object playAuth) {
        this.playAuth = playAuth;
    }

    /** The sprite sheets of the track (JSON objects). */
    public List<JsonObject> getThumbInfoJsonList() {
        // Null until set; the list is stored and returned as given.
        return thumbInfoJsonList;
    }

    public void setThumbInfoJsonList(List<JsonObject> thumbInfoJsonList) {
        this.thumbInfoJsonList = thumbInfoJsonList;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setSize(int width, int height) {
        // One call sets both dimensions; there is no separate width or height setter.
        this.width = width;
        this.height = height;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }
}
