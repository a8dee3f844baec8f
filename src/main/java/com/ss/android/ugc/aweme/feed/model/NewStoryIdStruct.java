/*
 * Pairs a story id string with an int offset; a fresh instance starts with a null id and offset 0,
 * and StoryGroupStruct keeps a list of these.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

public class NewStoryIdStruct implements Serializable {

    public static final ProtoAdapter<NewStoryIdStruct> ADAPTER = new ProtobufNewStoryIdStructV2Adapter();

    @SerializedName("id")
    String id = null;

    @SerializedName("offset")
    int offset = 0;
}
