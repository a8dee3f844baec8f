/*
 * Gson reply type for the leaf-node fetch: it adds one node object to the status fields inherited
 * from BaseResponse.
 */
package com.ss.android.anywheredoor.model.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.ss.android.anywheredoor.model.struct.NodeStruct;

@Keep
public class AutoNodeResponse extends BaseResponse {

    @SerializedName("node")
    public NodeStruct node;

}
