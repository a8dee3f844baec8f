/*
 * Plain Gson model of one episode: its numeric id, title and cover image. The fields carry no
 * logic and are filled from the JSON keys named on each field.
 */
package com.ss.android.ugc.aweme.feed.model.live.vs;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.feed.model.live.ImageModel;

import java.io.Serializable;

/**
 * One episode of a live series (VsLiveInfo.episodeExtra, VSEpisodeStruct.episode, which the
 * server sends as a JSON string).
 */
public class Episode implements Serializable {

    @SerializedName("id")
    public long id;
    @SerializedName("title")
    public String title;
    @SerializedName("cover")
    public ImageModel cover;
}
