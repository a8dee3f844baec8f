/*
 * Holds the recognised song's id, title and author, read from JSON by their keys or from protobuf
 * by ADAPTER; absent fields stay null.
 */
package com.ss.android.ugc.aweme.music.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.ProtobufFieldsAdapter;

import java.io.Serializable;

/**
 * The song a music was recognised as (MusicModel.matchedSongStruct).
 */
public class MatchedSongStruct implements Serializable {

    /**
     * Tags 1 to 3 fill the fields of the same name below, all as strings.
     */
    public static final ProtoAdapter<MatchedSongStruct> ADAPTER = new ProtobufFieldsAdapter<>(MatchedSongStruct.class,
            1, "id", ProtoAdapter.STRING,
            2, "title", ProtoAdapter.STRING,
            3, "author", ProtoAdapter.STRING);

    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("author")
    public String author;
}
