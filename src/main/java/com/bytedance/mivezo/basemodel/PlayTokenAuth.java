package com.bytedance.mivezo.basemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The play token of a protected video: the player asks the given hosts for the video's
 * addresses with this token and auth string.
 */
public class PlayTokenAuth implements Serializable {

    @SerializedName("auth")
    public String auth;
    @SerializedName("version")
    public int version;
    @SerializedName("host_index")
    public int hostIndex;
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
