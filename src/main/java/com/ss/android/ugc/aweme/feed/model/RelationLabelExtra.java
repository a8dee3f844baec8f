/*
 * Holds after, tab and comment id texts as private strings that start empty, so a missing JSON key
 * leaves an empty string rather than null.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RelationLabelExtra implements Serializable {
    @SerializedName("after_text")
    private String afterText = "";

    @SerializedName("comment_id")
    private String commentId = "";

    @SerializedName("tab_text")
    private String tabText = "";
}
