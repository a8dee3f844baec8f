/*
 * Wraps one Aweme story with an unread flag. copy and clone each build a new StoryStruct around
 * the same Aweme reference, so the story object itself is shared. The no-arg constructor leaves
 * story null and unread false.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.ultraman.basemodel.Aweme;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

public class StoryStruct implements Serializable, Cloneable {
    public static final ProtoAdapter<StoryStruct> ADAPTER = new ProtobufStoryStructV2Adapter();

    @SerializedName("story")
    Aweme story;

    @SerializedName("unread")
    boolean unread;

    public StoryStruct copy() {
        StoryStruct storyStruct = new StoryStruct(this.story, this.unread);
        return storyStruct;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public StoryStruct(Aweme aweme, boolean unread) {
        this.story = aweme;
        this.unread = unread;
    }

    @Override
    public String toString() {
        // Embeds the Aweme's own toString, so a null story prints as null.
        return "StoryStruct(story=" + this.story + ", unread=" + this.unread + ")";
    }

    public StoryStruct() {
    }
}
