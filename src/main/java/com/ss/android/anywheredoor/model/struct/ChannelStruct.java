package com.ss.android.anywheredoor.model.struct;

import androidx.annotation.Keep;

import com.google.gson.a.c_2;

import java.io.Serializable;

@Keep
public class ChannelStruct implements Serializable {

    @c_2(a = "channel_id")
    public String channelId;
    @c_2(a = "name")
    public String name;
    @c_2(a = "type")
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
