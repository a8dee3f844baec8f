/*
 * Model of a music's weekly billboard edition and rank, read from JSON by Gson and from protobuf
 * through ADAPTER.
 */
package com.ss.android.ugc.aweme.hotsearch.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.ProtobufFieldsAdapter;

import java.io.Serializable;

/**
 * A music's place on the weekly music billboard (MusicModel.weeklyBillInfo): which week (edition)
 * and its rank in it.
 */
public class MusicBillboardWeeklyInfo implements Serializable {

    /**
     * Maps tag 1 to editionNo and tag 2 to rank, both int32. The names given are the Java field
     * names, not the JSON keys.
     */
    public static final ProtoAdapter<MusicBillboardWeeklyInfo> ADAPTER = new ProtobufFieldsAdapter<>(MusicBillboardWeeklyInfo.class,
            1, "editionNo", ProtoAdapter.INT32,
            2, "rank", ProtoAdapter.INT32);

    @SerializedName("edition_no")
    public int editionNo;
    @SerializedName("rank")
    public int rank;
}
