package com.dalrivo.q.speechsdk.model_ai_assist.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm;

import java.util.List;

/**
 *   AI Assistant reply info
 */
public final class ModelAiAssist {

    /**
     * One piece of reply content; the text and image may each be null when absent.
     */
    @RpcKeep
    public static final class ReplyContent implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        /**
         *   Display Delay
         */
        @RpcFieldTag(id = 1)
        @SerializedName("delayed_show_ms")
        public int delayedShowMs;          // display delay
        /**
         *   Direct Reply Content
         */
        @RpcFieldTag(id = 2)
        @SerializedName("content_text")
        public ModelAiComm.HighlightTexts contentText;               // direct display content info
        /**
         *   Image Reply Content
         */
        @RpcFieldTag(id = 3)
        public ModelAiComm.Image image;                     // image content info

    }

    /**
     *   Voice assistant information
     */
    @RpcKeep
    public static final class VoiceAssistReply implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        /**
         *   Reply contents
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<ModelAiAssist.ReplyContent> reply;
        /**
         *   Auto voice speak or only show
         */
        @RpcFieldTag(id = 2)
        @SerializedName("auto_speak")
        public boolean autoSpeak;

    }

}
