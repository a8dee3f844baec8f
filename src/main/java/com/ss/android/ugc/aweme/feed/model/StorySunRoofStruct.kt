/*
 * Pairs a nullable list of unread story ids with one nullable story group, both mutable and mapped
 * by Gson.
 */
package com.ss.android.ugc.aweme.feed.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class StorySunRoofStruct(
    @SerializedName("unread_story_ids")
    var unReadStoryIds: List<String>? = null,
    @SerializedName("story_group")
    var storyGroup: StoryGroupStruct? = null
) : Serializable
