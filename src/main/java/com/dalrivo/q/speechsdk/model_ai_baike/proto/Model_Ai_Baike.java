/*
 * Declares serializable holders for encyclopedia-style answers. Baike is the main record: text
 * fields for the query, title, content and source, a list of label strings, a list of BaikeDetail
 * tag and content pairs, NLG text and media entries from ModelAiComm. Encyclopaedia is a separate
 * holder that groups a render type with a category list and a topic structure from
 * ModelEncyclopaedia. None of these types hold logic, so readers fill and read the public fields
 * directly.
 */
package com.dalrivo.q.speechsdk.model_ai_baike.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm;
import com.dalrivo.q.speechsdk.model_encyclopaedia.proto.ModelEncyclopaedia;

import java.util.List;

/**
 * Holds no fields of its own; it only groups the nested static classes.
 */
public final class Model_Ai_Baike {

    /**
     * BaikeDetail pairs a tag with its content text; Baike.details carries a repeated list of
     * these, which may be null or empty.
     */
    @RpcKeep
    public static final class BaikeDetail implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String tag;

        @RpcFieldTag(id = 2)
        public String content;

    }

    /**
     * The REPEATED lists may be null when absent, and mediaInfo and mediaInfos are separate
     * fields, so a single media item and a media list can both arrive. showEncyclopediaEntry is a
     * String, not a boolean, so compare it as text. mediaConstraint and mediaConstrainDuration
     * default to false and 0 when they are not sent.
     */
    @RpcKeep
    public static final class Baike implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        // query word
        @RpcFieldTag(id = 1)
        public String query;
        // baike header word
        @RpcFieldTag(id = 2)
        public String content;
        // baike secondary title
        @RpcFieldTag(id = 3)
        public String title;
        // baike picture
        @RpcFieldTag(id = 4)
        @SerializedName("image_url")
        public String imageUrl;
        // render type
        @RpcFieldTag(id = 5)
        @SerializedName("render_type")
        public String renderType;
        // baike label
        @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> tags;
        // nlg info
        @RpcFieldTag(id = 7)
        public ModelAiComm.NlgInfoV2 nlg;
        // baike detail data
        @RpcFieldTag(id = 8, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ai_Baike.BaikeDetail> details;
        // data source
        @RpcFieldTag(id = 9)
        public String source;
        // content abstract
        @RpcFieldTag(id = 10)
        @SerializedName("content_abstract")
        public String contentAbstract;
        // doc id
        @RpcFieldTag(id = 11)
        @SerializedName("doc_id")
        public String docId;
        // whether show encyclopedia portal
        @RpcFieldTag(id = 12)
        @SerializedName("show_encyclopedia_entry")
        public String showEncyclopediaEntry;

        // item gid
        @RpcFieldTag(id = 13)
        public String gid;

        // media info
        @RpcFieldTag(id = 14)
        @SerializedName("media_info")
        public ModelAiComm.Media mediaInfo;

        // multi media info list
        @RpcFieldTag(id = 15, tag = RpcFieldTag.Tag.REPEATED)
        @SerializedName("media_infos")
        public List<ModelAiComm.Media> mediaInfos;

        // media is restricted or not
        @RpcFieldTag(id = 16)
        @SerializedName("media_constraint")
        public boolean mediaConstraint;

        // media constraint duration
        @RpcFieldTag(id = 17)
        @SerializedName("media_constrain_duration")
        public int mediaConstrainDuration;

    }

    /**
     * Unlike Baike, this holder has no query or content text, only a render type plus category and
     * topic structures.
     */
    @RpcKeep
    public static final class Encyclopaedia implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        // encyclopaedia type
        @RpcFieldTag(id = 1)
        @SerializedName("render_type")
        public String renderType;
        // CategoryList
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<ModelEncyclopaedia.CategoryInfo> categories;
        // TopicInfo
        @RpcFieldTag(id = 3)
        public ModelEncyclopaedia.TopicInfoWithCategory topics;

    }
}
