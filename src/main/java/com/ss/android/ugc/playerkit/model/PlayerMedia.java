/*
 * Mutable description of one playable video, shared by the player, the preloader and the bitrate
 * selection. The constructor sets the id, the url list and the DASH manifest; the player then
 * fills the remaining fields through setters. Several getters are derived: getAid, getPlayKey and
 * getGroupId all resolve to the title or the video id, getUri to the explicit url or the list
 * head, and getBitRate to the selection result's chosen gear. Identity rests on the video id
 * alone, so hash sets and maps treat two instances with the same id as one media whatever else
 * differs.
 */
package com.ss.android.ugc.playerkit.model;

import com.ss.android.ugc.video.bitrate.select.core.model.BitrateConfig;
import com.ss.android.ugc.video.bitrate.select.core.model.BitrateSelectResult;

import com.ss.android.ugc.media.core.model.video.info.VideoCodecInfo;
import com.ss.android.ugc.playerkit.media.model.BitRateItem;
import com.ss.android.ugc.playerkit.session.Session;

import java.util.Collections;
import java.util.List;

/**
 * One playable media as the player and the preloader see it: the video id (also the cache key),
 * its play urls in preference order, and the DASH manifest when the video has one. Two medias with
 * the same key are the same media. The player fills the rest (title = the item id, size, length,
 * bitrates, codec, session) when it builds an entry from a render config.
 */
public class PlayerMedia {
    private String videoId;
    private List<String> urlList;
    private String dashSource;
    private String url;
    private String fileId;
    private String title;
    private long size;
    private double duration;
    private long startTime;
    private float speed;
    private Session session;
    private List<BitRateItem> bitRateItems;
    private VideoCodecInfo codecInfo;
    private float aspectRatio;
    private BitrateSelectResult selectResult;

    public PlayerMedia(String videoId, List<String> urlList, String dashSource) {
        this.videoId = videoId;
        // The url list is never null: a null list becomes an immutable empty list here and in
        // setUrlList, so getUri can call isEmpty without a null check; adding to that empty list
        // throws UnsupportedOperationException.
        this.urlList = urlList == null ? Collections.<String>emptyList() : urlList;
        this.dashSource = dashSource;
    }

    public PlayerMedia() {
        this(null, null, null);
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList == null ? Collections.<String>emptyList() : urlList;
    }

    /** The DASH manifest (video model JSON). */
    public void setVideoModelData(String dashSource) {
        this.dashSource = dashSource;
    }

    /** The item id the media plays for (its title), else the video id. */
    public String getAid() {
        // A set title wins even when the video id is also set; with title null and id v1 the
        // result is v1, and both null gives null.
        return title != null ? title : videoId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /** Length in ms. */
    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public Session getSession() {
        return session;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public List<BitRateItem> getBitRateItems() {
        return bitRateItems;
    }

    public void setBitRateItems(List<BitRateItem> bitRateItems) {
        this.bitRateItems = bitRateItems;
    }

    public VideoCodecInfo getCodecInfo() {
        return codecInfo;
    }

    public void setCodecInfo(VideoCodecInfo codecInfo) {
        this.codecInfo = codecInfo;
    }

    /** The bitrates (gears) the media can be played at, for the bitrate selection. */
    public List<BitRateItem> getBitRates() {
        // Returns the same list object as getBitRateItems, null until set.
        return bitRateItems;
    }

    /** The address played: the set url, else the first of the list. */
    public String getUri() {
        if (url != null) {
            return url;
        }
        // With url null and list [a, b] the result is a; an empty list gives null.
        return urlList.isEmpty() ? null : urlList.get(0);
    }

    /** The key of the media's play session (the item id it plays for). */
    public String getPlayKey() {
        return getAid();
    }

    /** The item (group) id the media plays for. */
    public String getGroupId() {
        return getAid();
    }

    /** Width over height; 0 when not known. */
    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /** The last bitrate choice for this media. */
    public BitrateSelectResult getSelectResult() {
        return selectResult;
    }

    /** The bitrate chosen for this media; null before any choice. */
    public BitrateConfig getBitRate() {
        // Reads the selection result's selectedBitrate field, which may itself be null.
        return selectResult != null ? selectResult.selectedBitrate : null;
    }

    public void setSelectResult(BitrateSelectResult selectResult) {
        this.selectResult = selectResult;
    }

    /**
     * Same value as getKey; both return the raw id, unlike getAid, which prefers the title.
     */
    public String videoId() {
        return videoId;
    }

    /** Null or empty for a plain (non-DASH) video. */
    public String dashSource() {
        return dashSource;
    }

    public String getKey() {
        return videoId;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    @Override
    public boolean equals(Object o) {
        // Ids go through String.valueOf, so two medias with null ids are equal, while a null or
        // non-PlayerMedia argument is never equal.
        return o instanceof PlayerMedia && String.valueOf(videoId).equals(String.valueOf(((PlayerMedia) o).videoId));
    }

    @Override
    public int hashCode() {
        // Hashes the same string that equals compares, so equal medias hash alike, null ids
        // included.
        return String.valueOf(videoId).hashCode();
    }

    @Override
    public String toString() {
        return "PlayerMedia{" + videoId + "}";
    }
}
