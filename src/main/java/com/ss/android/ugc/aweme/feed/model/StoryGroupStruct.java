/*
 * A page of stories with its paging state: story and story-id lists, head, tail, min and max
 * cursors, has-more, offset, total and flags. copy builds a new instance field by field and shares
 * both lists with the source. clone calls copy instead of Object.clone. cursorIndex has no
 * SerializedName key and starts at -1.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;
import java.util.List;

public class StoryGroupStruct implements Serializable, Cloneable {

    public static final ProtoAdapter<StoryGroupStruct> ADAPTER = new ProtobufStoryGroupStructV2Adapter();

    @SerializedName("folder_id")
    String folderId = "";

    @SerializedName("has_insert_create_time")
    public String hasInsertCreateTime;

    @SerializedName("has_insert_id")
    String hasInsertId = "";

    @SerializedName("head_cursor")
    long headCursor;

    /**
     * An int code, not a boolean like needNormal.
     */
    @SerializedName("is_ttl_story")
    int isTtlStory;

    @SerializedName("max_cursor")
    long maxCursor;

    @SerializedName("min_cursor")
    long minCursor;

    @SerializedName("need_normal")
    boolean needNormal;

    @SerializedName("story_id_list")
    List<NewStoryIdStruct> storyIdList;

    @SerializedName("story_list")
    List<StoryStruct> storyList;

    @SerializedName("tail_cursor")
    long tailCursor;

    @SerializedName("has_more")
    private boolean hasMore;
    @SerializedName("offset")
    int offset;
    /**
     * Starts at -1; copy carries the current value over.
     */
    private int cursorIndex = -1;
    @SerializedName("total")
    int total;

    /**
     * The copy is shallow: storyList and storyIdList point to the same lists, so adding or
     * removing a story through either instance changes both.
     */
    public StoryGroupStruct copy() {
        StoryGroupStruct storyGroupStruct = new StoryGroupStruct();
        storyGroupStruct.storyList = this.storyList;
        storyGroupStruct.offset = this.offset;
        storyGroupStruct.total = this.total;
        storyGroupStruct.hasMore = this.hasMore;
        storyGroupStruct.minCursor = this.minCursor;
        storyGroupStruct.maxCursor = this.maxCursor;
        storyGroupStruct.headCursor = this.headCursor;
        storyGroupStruct.tailCursor = this.tailCursor;
        storyGroupStruct.folderId = this.folderId;
        storyGroupStruct.needNormal = this.needNormal;
        storyGroupStruct.hasInsertId = this.hasInsertId;
        storyGroupStruct.isTtlStory = this.isTtlStory;
        storyGroupStruct.storyIdList = this.storyIdList;
        storyGroupStruct.cursorIndex = this.cursorIndex;
        return storyGroupStruct;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Never reaches super.clone, so the declared CloneNotSupportedException is never thrown
        // here.
        return copy();
    }
}
