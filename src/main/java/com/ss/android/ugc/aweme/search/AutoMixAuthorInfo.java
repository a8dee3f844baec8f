/*
 * A Gson-filled pair of a user id and a nickname, both strings that stay null when their key is
 * missing.
 */
package com.ss.android.ugc.aweme.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The author of a mix the server put together on its own (MixStruct.autoMixAuthorInfo).
 */
public class AutoMixAuthorInfo implements Serializable {

    @SerializedName("uid")
    public String uid;
    @SerializedName("nickname")
    public String nickname;
}
