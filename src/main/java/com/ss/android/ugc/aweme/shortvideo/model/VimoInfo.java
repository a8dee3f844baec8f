/*
 * A Gson-filled template id and name, read from template_id and template_name, each null when its
 * key is missing.
 */
package com.ss.android.ugc.aweme.shortvideo.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The smart-edit template a video was made with (ShortVideoInfo.vimoInfo).
 */
public class VimoInfo implements Serializable {

    @SerializedName("template_id")
    public String templateId;
    @SerializedName("template_name")
    public String templateName;
}
