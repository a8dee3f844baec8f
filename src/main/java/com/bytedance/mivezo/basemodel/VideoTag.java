/*
 * Gson fills the public fields from the JSON keys tag_id and name, and getName returns the stored
 * name, which is null if the key was absent.
 */
package com.bytedance.mivezo.basemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A tag (category) of a video, shown by name.
 */
public class VideoTag implements Serializable {

    @SerializedName("tag_id")
    public String tagId;
    @SerializedName("name")
    public String name;

    public String getName() {
        return name;
    }
}
