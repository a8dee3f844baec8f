/*
 * Holds one library sound, read from JSON through the SerializedName keys or from protobuf through
 * ADAPTER, with three string fields and one integer length.
 */
package com.ss.android.ugc.aweme.music.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.ProtobufFieldsAdapter;

import java.io.Serializable;

/**
 * A sound as the music library knows it (the licensed sound a music was matched to, and the one a
 * publish uses): its id, title, author and length in seconds.
 */
public class MusicInfo implements Serializable {

    /**
     * Each tag names the field it fills; duration alone is read as a 32-bit integer.
     */
    public static final ProtoAdapter<MusicInfo> ADAPTER = new ProtobufFieldsAdapter<>(MusicInfo.class,
            1, "id", ProtoAdapter.STRING,
            2, "title", ProtoAdapter.STRING,
            3, "author", ProtoAdapter.STRING,
            4, "duration", ProtoAdapter.INT32);

    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("author")
    public String author;
    /**
     * A primitive int, so a missing duration reads as 0 rather than null, unlike the String
     * fields.
     */
    @SerializedName("duration")
    public int duration;
}
