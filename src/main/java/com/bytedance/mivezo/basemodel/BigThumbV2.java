/*
 * Read from JSON by the SerializedName keys, and written or read as protobuf through ADAPTER,
 * which pairs tag numbers with field names.
 */
package com.bytedance.mivezo.basemodel;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.ProtobufFieldsAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * One sprite sheet of a video's seek-bar thumbnails: imgNum tiles of imgXSize x imgYSize, imgXLen
 * per row and imgYLen rows, one every interval seconds. VideoModel keeps it as the JSON object the
 * server sent; its protobuf form goes through this class.
 */
public class BigThumbV2 implements Serializable {

    /**
     * Each tag maps to the field named in its string, with the given wire type. The starred name
     * is the List field, as with hosts in PlayTokenAuth, and these strings must follow any field
     * rename.
     */
    public static final ProtoAdapter<BigThumbV2> ADAPTER = new ProtobufFieldsAdapter<>(BigThumbV2.class,
            1, "imgNum", ProtoAdapter.INT32,
            2, "uri", ProtoAdapter.STRING,
            3, "imgUrl", ProtoAdapter.STRING,
            4, "imgXSize", ProtoAdapter.INT32,
            5, "imgYSize", ProtoAdapter.INT32,
            6, "imgXLen", ProtoAdapter.INT32,
            7, "imgYLen", ProtoAdapter.INT32,
            8, "duration", ProtoAdapter.DOUBLE,
            9, "interval", ProtoAdapter.DOUBLE,
            10, "fext", ProtoAdapter.STRING,
            11, "*imgUrls", ProtoAdapter.STRING);

    @SerializedName("img_num")
    public int imgNum;
    @SerializedName("uri")
    public String uri;
    @SerializedName("img_url")
    public String imgUrl;
    @SerializedName("img_x_size")
    public int imgXSize;
    @SerializedName("img_y_size")
    public int imgYSize;
    @SerializedName("img_x_len")
    public int imgXLen;
    @SerializedName("img_y_len")
    public int imgYLen;
    /**
     * duration and interval travel as DOUBLE, under tags 8 and 9.
     */
    @SerializedName("duration")
    public double duration;
    @SerializedName("interval")
    public double interval;
    @SerializedName("fext")
    public String fext;
    /**
     * JSON img_urls and proto tag 11; null when the JSON has no img_urls.
     */
    @SerializedName("img_urls")
    public List<String> imgUrls;
}
