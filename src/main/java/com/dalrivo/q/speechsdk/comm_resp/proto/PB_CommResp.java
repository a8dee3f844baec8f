/*
 * Declares two result holders: SubmitResp reports a boolean outcome and the id of a new entity,
 * while BoolResp pairs a boolean result with the shared PB_Base.BaseResp under tag 255, the same
 * tag CommonResp uses for it.
 */
package com.dalrivo.q.speechsdk.comm_resp.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base;

/**
 *   Common response struct
 */
public final class PB_CommResp {

    /**
     *   Submit request result
     */
    @RpcKeep
    public static final class SubmitResp implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public boolean result;

        // id of the new entity
        @RpcFieldTag(id = 2)
        public long newId;

    }

    /**
     *   Boolean response
     */
    @RpcKeep
    public static final class BoolResp implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * Defaults to false when absent, which looks the same as an explicit false.
         */
        @RpcFieldTag(id = 1)
        public boolean result;

        // Base resp
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

    }
}
