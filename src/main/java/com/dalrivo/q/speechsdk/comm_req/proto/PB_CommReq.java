/*
 * Declares two request holders with public fields: LoadReq names one object by its long id, and
 * ScanReq carries a scan type, a cursor and a limit for paging through results.
 */
package com.dalrivo.q.speechsdk.comm_req.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 *   Common request struct
 */
public final class PB_CommReq {

    /**
     *   Get entity request
     */
    @RpcKeep
    public static final class LoadReq implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long objId;

    }

    /**
     *   Scan request
     */
    @RpcKeep
    public static final class ScanReq implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @SerializedName("scan_type")
        public int scanType;

        /**
         * The long cursor and the int limit both stay 0 when the payload does not set them.
         */
        @RpcFieldTag(id = 2)
        public long cursor;

        @RpcFieldTag(id = 3)
        public int limit;

    }
}
