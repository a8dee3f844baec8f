/*
 * Holds a topic's fields so they can be read from JSON or from protobuf, and the setters let other
 * code fill an instance by hand.
 */
package com.ss.android.ugc.aweme.discover.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.ProtobufFieldsAdapter;

import java.io.Serializable;

/**
 * A topic (hashtag): its id, name, the schema that opens its page, and its type and sub type.
 * Read from JSON by the SerializedName keys and from protobuf (inside a music) by ADAPTER.
 */
public class Challenge implements Serializable {

    /**
     * Tags 1 to 5 are paired with Java field names, not JSON keys, so challengeName here stands
     * for cha_name in JSON and subType stands for sub_type.
     */
    public static final ProtoAdapter<Challenge> ADAPTER = new ProtobufFieldsAdapter<>(Challenge.class,
            1, "cid", ProtoAdapter.STRING,
            2, "challengeName", ProtoAdapter.STRING,
            3, "schema", ProtoAdapter.STRING,
            4, "type", ProtoAdapter.INT32,
            5, "subType", ProtoAdapter.INT32);

    @SerializedName("cid")
    String cid;
    @SerializedName("cha_name")
    String challengeName;
    @SerializedName("schema")
    String schema;
    /**
     * When the JSON omits type or sub_type, Gson leaves these ints at 0, so an absent value and a
     * 0 read the same.
     */
    @SerializedName("type")
    int type;
    @SerializedName("sub_type")
    int subType;

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setChallengeName(String challengeName) {
        this.challengeName = challengeName;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }
}
