/*
 * Holds one external listing of a music's song, filled by Gson through the SerializedName keys or
 * from protobuf through ADAPTER; a field absent from the input stays null.
 */
package com.ss.android.ugc.aweme.music.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.ProtobufFieldsAdapter;

import java.io.Serializable;

/**
 * Where the full song of a music can be heard outside the app (MusicModel.mExternalMusicInfos):
 * the partner's name and the song's link there.
 */
public class ExternalMusicInfo implements Serializable {

    /**
     * Lists each protobuf tag with the field name it fills and the adapter it is read with, so
     * each name must match a field below exactly.
     */
    public static final ProtoAdapter<ExternalMusicInfo> ADAPTER = new ProtobufFieldsAdapter<>(ExternalMusicInfo.class,
            1, "partnerName", ProtoAdapter.STRING,
            2, "partnerSongId", ProtoAdapter.STRING,
            3, "h5Url", ProtoAdapter.STRING);

    @SerializedName("partner_name")
    public String partnerName;
    @SerializedName("partner_song_id")
    public String partnerSongId;
    @SerializedName("h5_url")
    public String h5Url;
}
