/*
 * One channel entry as sent in the channels list. Gson maps its id, name and type, all kept as
 * strings, and toString prints all three.
 */
package com.ss.android.anywheredoor.model.struct;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class ChannelStruct implements Serializable {

    /**
     * Sent to the server again as the channel_id query of getRootNode.
     */
    @SerializedName("channel_id")
    public String channelId;
    @SerializedName("name")
    public String name;
    @SerializedName("type")
    public String type;

    @Override
    public String toString() {
        return "ChannelStruct{" +
                "channelId='" + channelId + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
