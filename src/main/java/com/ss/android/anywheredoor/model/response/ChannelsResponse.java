package com.ss.android.anywheredoor.model.response;

import androidx.annotation.Keep;

import com.google.gson.a.c_2;
import com.ss.android.anywheredoor.model.struct.ChannelStruct;

import java.io.Serializable;
import java.util.List;

@Keep
public class ChannelsResponse extends BaseResponse implements Serializable {

    @c_2(a = "channels")
    public List<ChannelStruct> channels;

    @Override
    public String toString() {
        return "ChannelsResponse{" +
                "channels=" + channels +
                '}';
    }
}
