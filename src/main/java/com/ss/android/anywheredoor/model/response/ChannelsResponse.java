/*
 * Gson reply type for the channel-list request: it adds a list of ChannelStruct entries to the
 * inherited status fields.
 */
package com.ss.android.anywheredoor.model.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.ss.android.anywheredoor.model.struct.ChannelStruct;

import java.io.Serializable;
import java.util.List;

@Keep
public class ChannelsResponse extends BaseResponse implements Serializable {

    @SerializedName("channels")
    public List<ChannelStruct> channels;

    /**
     * Only the channel list is printed; the inherited code and message are left out, so read them
     * with getCode and getMsg.
     */
    @Override
    public String toString() {
        return "ChannelsResponse{" +
                "channels=" + channels +
                '}';
    }
}
