/*
 * Holds per-video playback, sharing and download switches, read from JSON or through ADAPTER. All
 * fields are public and there is no logic.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

public class VideoControl implements Serializable {
    public static final ProtoAdapter<VideoControl> ADAPTER = new ProtobufVideoControlV2Adapter();

    /**
     * allowDownload, allowStitch and allowDouplus are boxed Booleans that stay null when absent,
     * while the primitive flags fall back to false.
     */
    @SerializedName("allow_download")
    public Boolean allowDownload;

    @SerializedName("share_type")
    public int shareType;

    @SerializedName("show_progress_bar")
    public int showProgressBar;

    @SerializedName("draft_progress_bar")
    public int draftProgressBar;

    @SerializedName("allow_duet")
    public boolean allowDuet;

    @SerializedName("allow_react")
    public boolean allowReact;

    @SerializedName("allow_dynamic_wallpaper")
    public boolean allowDynamicWallpaper;

    @SerializedName("prevent_download_type")
    public int preventDownloadType;

    /**
     * timerStatus starts at 1 and allowMusic at true, so a missing key gives these values instead
     * of 0 or false.
     */
    @SerializedName("timer_status")
    public int timerStatus = 1;

    @SerializedName("download_setting")
    public int downloadSetting;

    @SerializedName("allow_music")
    public boolean allowMusic = true;

    @SerializedName("allow_stitch")
    public Boolean allowStitch;

    @SerializedName("allow_douplus")
    public Boolean allowDouplus;

}
