/*
 * Holds a tag picture's reference and size as Gson reads them, and width and height stay 0 when
 * their keys are missing.
 */
package com.ss.android.ugc.aweme.discover.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

/**
 * The tag a long video's poster wears (MovieSource.lvideoTag, and lvideoTagLight for the light
 * theme): its picture and size.
 */
public class UpdateConfigModel implements Serializable {

    @SerializedName("url")
    public UrlModel url;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
}
