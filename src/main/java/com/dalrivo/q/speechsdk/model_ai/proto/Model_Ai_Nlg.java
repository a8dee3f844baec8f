/*
 * Defines NlgInfo, a serializable holder of a text string and a type string, which Gson maps to
 * the JSON keys "Text" and "Type".
 */
package com.dalrivo.q.speechsdk.model_ai.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 *   Model info define
 */
public final class Model_Ai_Nlg {

    /**
     *   Nlg text info
     */
    @RpcKeep
    public static final class NlgInfo implements java.io.Serializable {

        /**
         * Fixed so that Java deserialization of stored instances survives later field changes.
         */
        private static final long serialVersionUID = 0L;

        /**
         *   Text info
         */
        @RpcFieldTag(id = 1)
        @SerializedName("Text")
        public String text;  // text

        /**
         *   Word type
         */
        @RpcFieldTag(id = 2)
        @SerializedName("Type")
        public String type;

    }

}
