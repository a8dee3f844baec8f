/*
 * Plain data holders for a poem lookup: PoemInfo pairs an input sentence with the Poem records
 * that contain it, and each Poem nests an Author plus speech, video and media objects from sibling
 * model packages. The classes hold no logic. They expose public mutable fields, each tagged with a
 * numbered @RpcFieldTag id, and are marked Serializable. Whatever fills them sets fields directly,
 * so readers must expect any reference field to be null.
 */
package com.dalrivo.q.speechsdk.model_poem.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ai.proto.Model_Ai_Nlg;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm;
import com.dalrivo.q.speechsdk.model_ai_video.proto.Model_Ai_Video;

import java.io.Serializable;
import java.util.List;

/**
 * Only a namespace with no state of its own. Poem refers to Author through authorInfo, and Gson
 * maps Poem.mediaInfo to the JSON key "media_info" instead of the field name.
 */
public final class Model_Poem {
    /**
     * 一首诗
     */
    @RpcKeep
    public static final class Poem implements Serializable {
        /**
         * A fixed serialVersionUID of 0 stops Java serialization from computing one from the class
         * shape, so adding a field does not on its own make earlier serialized Poem objects fail
         * the version check.
         */
        private static final long serialVersionUID = 0L;
        /**
         * 标题
         */
        @RpcFieldTag(id = 1)
        public String title;
        /**
         * 作者
         */
        @RpcFieldTag(id = 2)
        public String author;
        /**
         * 朝代
         */
        @RpcFieldTag(id = 3)
        public String dynasty;
        /**
         * 文章内容
         */
        @RpcFieldTag(id = 4)
        public String content;
        /**
         * 翻译
         */
        @RpcFieldTag(id = 5)
        public String translation;
        /**
         * 注解
         */
        @RpcFieldTag(id = 6)
        public String annotation;
        /**
         * 作者介绍
         */
        @RpcFieldTag(id = 7)
        public String authorDetail;
        /**
         * 唯一id
         */
        @RpcFieldTag(id = 8)
        public long id;
        /**
         * 作者信息
         */
        @RpcFieldTag(id = 9)
        public Author authorInfo;
        /**
         * NLG eid
         */
        @RpcFieldTag(id = 10)
        public Model_Ai_Nlg.NlgInfo poemSpeaks;
        /**
         * tts conf eid
         */
        @RpcFieldTag(id = 11)
        public String ttsConf;
        /**
         * 诗词精讲视频
         */
        @RpcFieldTag(id = 12)
        public Model_Ai_Video.Video video;
        /**
         * 翻译的ugc_name
         */
        @RpcFieldTag(id = 13)
        public String translationUgcName;
        /**
         * 音视频信息
         */
        @RpcFieldTag(id = 14)
        @SerializedName("media_info")
        public ModelAiComm.Media mediaInfo;
    }
    
    /**
     * 诗句相关信息
     */
    @RpcKeep
    public static final class PoemInfo implements Serializable {
        /**
         * The sentence field carries the line given as input, and poems is a list because one line
         * can appear in more than one poem; the list may be null or empty.
         */
        private static final long serialVersionUID = 0L;
        /**
         * 诗词信息
         * 一个诗句可能出现在多篇诗词中
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public java.util.List<Poem> poems;
        /**
         * 作为入参的诗句
         */
        @RpcFieldTag(id = 2)
        public String sentence;
    }
    
    /**
     * Author record nested in Poem.authorInfo. id is a primitive long, so it reads as 0 when
     * absent, and Gson reads and writes hao under the key "Hao" with a capital H.
     */
    @RpcKeep
    public static final class Author implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 自增id
         */
        @RpcFieldTag(id = 1)
        public long id;
        /**
         * 作者名
         */
        @RpcFieldTag(id = 2)
        public String name;
        /**
         * 字
         */
        @RpcFieldTag(id = 3)
        public String zi;
        /**
         * 号
         */
        @RpcFieldTag(id = 4)
        @SerializedName("Hao")
        public String hao;
        /**
         * 朝代
         */
        @RpcFieldTag(id = 5)
        public String dynasty;
        /**
         * 生平
         */
        @RpcFieldTag(id = 6)
        public String biography;
        /**
         * 头像url
         */
        @RpcFieldTag(id = 7)
        public String avatar;
    }
    
}
