package com.ss.android.anywheredoor.model.response;

import androidx.annotation.Keep;

import com.google.gson.a.c_2;
import com.ss.android.anywheredoor.model.struct.NodeStruct;

@Keep
public class AutoNodeResponse extends BaseResponse {

    @c_2(a = "node")
    public NodeStruct node;

}
