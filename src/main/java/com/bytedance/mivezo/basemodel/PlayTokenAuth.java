/*
 * Read from JSON by its keys and coded as protobuf through ADAPTER, where hosts is the one
 * repeated field. The getters return the fields as they are.
 */
package com.bytedance.mivezo.basemodel;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.ProtobufFieldsAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * The play token of a protected video: the player asks the given hosts for the video's
 * addresses with this token and auth string.
 */
public class PlayTokenAuth implements Serializable {

    /** Protobuf form: auth 1, version 2, host_index 3, hosts 4 (repeated), vid 5, token 6. */
    public static final ProtoAdapter<PlayTokenAuth> ADAPTER = new ProtobufFieldsAdapter<>(PlayTokenAuth.class,
            1, "auth", ProtoAdapter.STRING,
            2, "version", ProtoAdapter.INT32,
            3, "hostIndex", ProtoAdapter.INT32,
            4, "*hosts", ProtoAdapter.STRING,
            5, "vid", ProtoAdapter.STRING,
            6, "token", ProtoAdapter.STRING);

    /**
     * auth and token are separate strings, under tags 1 and 6.
     */
    @SerializedName("auth")
    public String auth;
    /**
     * An int in both forms: JSON version and proto tag 2.
     */
    @SerializedName("version")
    public int version;
    @SerializedName("host_index")
    public int hostIndex;
    /**
     * The JSON hosts array. getHosts returns this same list, so changes made through it show here.
     */
    @SerializedName("hosts")
    public List<String> hosts;
    @SerializedName("vid")
    public String vid;
    @SerializedName("token")
    public String token;

    public String getAuth() {
        return auth;
    }

    public int getVersion() {
        return version;
    }

    public int getHostIndex() {
        return hostIndex;
    }

    public List<String> getHosts() {
        return hosts;
    }

    public String getVid() {
        return vid;
    }

    public String getToken() {
        return token;
    }
}
