/*
 * Gson reply type for the root-node request: one NodeStruct read from the root_node key, next to
 * the inherited status fields.
 */
package com.ss.android.anywheredoor.model.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.ss.android.anywheredoor.model.struct.NodeStruct;

import java.io.Serializable;

@Keep
public class RootNodeResponse extends BaseResponse implements Serializable {

    @SerializedName("root_node")
    public NodeStruct rootNode;

    /**
     * Leaves out the inherited status code and message, just like ChannelsResponse does.
     */
    @Override
    public String toString() {
        return "RootNodeResponse{" +
                "rootNode=" + rootNode +
                '}';
    }
}
