/*
 * Plain data holders describe encyclopaedia content for RPC transport and Gson JSON mapping, and
 * the only behaviour is the EntryType number lookup. Nesting runs outward to inward:
 * TopicInfoWithCategory holds a Category and TopicInfo list, each TopicInfo holds a Topic and its
 * Entry list, and each Entry carries an id, a numeric type and both a VideoResource and a
 * BaikeResource field. CategoryInfo pairs a Category with bare Topic summaries instead. Every
 * instance field is public, and by Java defaults unset objects and lists start as null and numbers
 * as 0.
 */
package com.dalrivo.q.speechsdk.model_encyclopaedia.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm;
import com.dalrivo.q.speechsdk.model_ai_video.proto.Model_Ai_Video;

import java.io.Serializable;
import java.util.List;

/**
 * 网课百科
 */
public final class ModelEncyclopaedia {

    /**
     * Gson writes and reads each known constant as its quoted number, so Video appears in JSON as
     * "1" rather than "Video"; UNRECOGNIZED has no such name and uses its constant name.
     */
    @RpcKeep
    public enum EntryType {
        @SerializedName("0")
        Unknown(0),
        @SerializedName("1")
        Video(1),
        @SerializedName("2")
        Baike(2),
        UNRECOGNIZED(-1),
        ;

        /**
         * These repeat the constructor numbers as compile-time constants usable as switch labels,
         * so they must stay equal to the values passed above.
         */
        public final static int Unknown_VALUE = 0;
        public final static int Video_VALUE = 1;
        public final static int Baike_VALUE = 2;
        private final int value;

        private EntryType(int value) {
            this.value = value;
        }

        /**
         * @return The number of this enum value.
         * @throws IllegalArgumentException if this is <code>UNRECOGNIZED</code>.
         */
        public final int getValue() {
            // UNRECOGNIZED holds -1 only to fill the field, so asking it for a number throws
            // instead of passing -1 on.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Returns the constant with the given wire value, or <code>null</code> if no
         * such field exists.
         *
         * @param value Value read from the wire
         * @return The resulting field, or <code>null</code> if no such field exists.
         */
        public static EntryType findByValue(int value) {
            switch (value) {
                case 0:
                    return Unknown;
                case 1:
                    return Video;
                case 2:
                    return Baike;
                default:
                    // Numbers outside 0 to 2 give null, not UNRECOGNIZED: findByValue(5) and
                    // findByValue(-1) both return null, so callers must check before calling
                    // getValue.
                    return null;
            }
        }
    }

    @RpcKeep
    public static final class Category implements Serializable {
        /**
         * Every class here fixes serialVersionUID at 0, so Java serialization does not reject a
         * changed class up front; a changed field type instead fails while reading old streams.
         */
        private static final long serialVersionUID = 0L;

        // 标签id
        @RpcFieldTag(id = 1)
        public long id;

        // 标签名称
        @RpcFieldTag(id = 2)
        public String title;

        // 标签副标题
        @RpcFieldTag(id = 3)
        public String subtitle;

        // icon封面
        @RpcFieldTag(id = 4)
        public String cover;

        // 糊封面
        @RpcFieldTag(id = 5)
        @SerializedName("blur_cover")
        public String blurCover;
    }

    @RpcKeep
    public static final class Topic implements Serializable {
        private static final long serialVersionUID = 0L;

        // 专题id
        @RpcFieldTag(id = 1)
        public long id;

        // 专题名称
        @RpcFieldTag(id = 2)
        public String title;

        // 专题封面
        @RpcFieldTag(id = 3)
        public String cover;
    }

    /**
     * Only Topic summaries appear here; per-topic entries come through TopicInfo inside
     * TopicInfoWithCategory.
     */
    @RpcKeep
    public static final class CategoryInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        // 分类标签
        @RpcFieldTag(id = 1)
        public Category category;

        // 专题
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Topic> topics;
    }

    @RpcKeep
    public static final class VideoResource implements Serializable {
        private static final long serialVersionUID = 0L;

        // 视频模型
        @RpcFieldTag(id = 1)
        public Model_Ai_Video.Video video;

        // 视频名称
        @RpcFieldTag(id = 2)
        public String name;

        // 视频段落
        @RpcFieldTag(id = 3)
        @SerializedName("media_info")
        public ModelAiComm.Media mediaInfo;
    }

    @RpcKeep
    public static final class BaikeResource implements Serializable {
        private static final long serialVersionUID = 0L;

        // 标准名称
        @RpcFieldTag(id = 1)
        @SerializedName("query_text")
        public String queryText;
        // 名称
        @RpcFieldTag(id = 2)
        public String name;
        // 封面
        @RpcFieldTag(id = 3)
        public String cover;
    }

    /**
     * type is a plain int, not an EntryType: EntryType.findByValue(type) turns 2 into Baike and
     * any number other than 0, 1 or 2 into null.
     */
    @RpcKeep
    public static final class Entry implements Serializable{
        private static final long serialVersionUID = 0L;

        // id
        @RpcFieldTag(id = 1)
        public long id;

        // 类别
        @RpcFieldTag(id = 2)
        public int type;

        // 视频资源
        @RpcFieldTag(id = 3)
        public VideoResource video;

        // 百科词条
        @RpcFieldTag(id = 4)
        public BaikeResource baike;
    }

    @RpcKeep
    public static final class TopicInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        // 专题
        @RpcFieldTag(id = 1)
        public Topic topic;

        // 专题词条
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Entry> entries;
    }

    @RpcKeep
    public static final class TopicInfoWithCategory implements Serializable {
        private static final long serialVersionUID = 0L;

        // 标签
        @RpcFieldTag(id = 1)
        public Category category;
        // 专题
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<TopicInfo> topics;
    }
}
