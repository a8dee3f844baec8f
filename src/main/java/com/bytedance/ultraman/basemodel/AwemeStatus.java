/*
 * Gson model of an item's status block. muteStruct stays null when the JSON has no mute_struct, so
 * a caller of getMuteStruct has to check for null before calling isMute.
 */
package com.bytedance.ultraman.basemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The state of an item: deleted, private, and whether it plays muted.
 */
public class AwemeStatus implements Serializable {

    @SerializedName("is_delete")
    public boolean isDelete;
    @SerializedName("private_status")
    public int privateStatus;
    @SerializedName("mute_struct")
    public MuteStruct muteStruct;

    public MuteStruct getMuteStruct() {
        return muteStruct;
    }

    public static class MuteStruct implements Serializable {
        @SerializedName("is_mute")
        public boolean isMute;

        public boolean isMute() {
            return isMute;
        }
    }
}
