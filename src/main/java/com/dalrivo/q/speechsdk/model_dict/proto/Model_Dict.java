/*
 * Declares dictionary entry types sent over RPC and read or written by Gson. These are full
 * ChineseWordInfo and EnglishWordInfo records, lighter preview records that reuse their tag ids,
 * and the level, part-of-speech, semantic and textbook-grade pieces a Chinese entry nests. It also
 * declares a DictInfo holding one entry per language and a TranslationGroup of ids. All are
 * mutable holders with public fields and no behavior; each field carries a numeric tag id, list
 * fields are marked repeated, and richer content such as NLG text, media and videos comes from
 * shared model types in other packages.
 */
package com.dalrivo.q.speechsdk.model_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm;
import com.dalrivo.q.speechsdk.model_ai_video.proto.Model_Ai_Video;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;

/**
 * Acts only as a namespace for the nested entry types and has no members of its own.
 */
public final class Model_Dict {

    /**
     * Fields are declared alphabetically, while the tag ids fill 1 to 34 for core content and 101
     * to 104 for the NLG and default-flag group. Keep every id unchanged when adding or moving
     * fields, and give a new field an id that no other field here already uses.
     */
    @RpcKeep
    public static final class ChineseWordInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 20)
        public String allegorical;
        @RpcFieldTag(id = 9)
        public String antonym;
        @RpcFieldTag(id = 16)
        public String characteristic;
        @RpcFieldTag(id = 28)
        public String childInterpret;
        /**
         * Gson reads and writes this field under the snake_case key given in SerializedName
         * instead of its Java name. The same holds for interprets_nlg, is_default and media_info,
         * while fields without the annotation follow whatever naming Gson is configured with.
         */
        @SerializedName("child_interprets_nlg")
        @RpcFieldTag(id = 103)
        public ModelAiComm.NlgInfoV2 childInterpretsNlg;
        @RpcFieldTag(id = 26)
        public String derivation;
        @RpcFieldTag(id = 23)
        public String english;
        @RpcFieldTag(id = 19)
        public String errorProne;
        @RpcFieldTag(id = 5)
        public String groupWords;
        @RpcFieldTag(id = 17)
        public String homonym;
        @RpcFieldTag(id = 1)
        public long id;
        @RpcFieldTag(id = 6)
        public String interpret;
        @RpcFieldTag(id = 7)
        public String interpretCidian;
        @SerializedName("interprets_nlg")
        @RpcFieldTag(id = 102)
        public ModelAiComm.NlgInfoV2 interpretsNlg;
        @SerializedName("is_default")
        @RpcFieldTag(id = 104)
        public boolean isDefault;
        /**
         * A repeated field in which each entry ties one part of speech and one semantic sense to
         * an int level.
         */
        @RpcFieldTag(id = 30, tag = RpcFieldTag.Tag.REPEATED)
        public List<LevelSemanticPos> meaningPosLevelInfo;
        @SerializedName("media_info")
        @RpcFieldTag(id = 34)
        public ModelAiComm.Media mediaInfo;
        @RpcFieldTag(id = 27)
        public long modifyTime;
        /**
         * One of three NlgInfoV2 fields, alongside interpretsNlg and childInterpretsNlg; nothing
         * here decides which is filled or read.
         */
        @RpcFieldTag(id = 101)
        public ModelAiComm.NlgInfoV2 nlg;
        @RpcFieldTag(id = 3)
        public String pinyin;
        @RpcFieldTag(id = 4)
        public String pinyinEng;
        @RpcFieldTag(id = 33)
        public String pinyinSpecial;
        @RpcFieldTag(id = 22)
        public String puzzle;
        @RpcFieldTag(id = 14)
        public String radical;
        @RpcFieldTag(id = 10)
        public String refWords;
        @RpcFieldTag(id = 11)
        public String sentence;
        @RpcFieldTag(id = 18)
        public String similar;
        @RpcFieldTag(id = 24)
        public int source;
        /**
         * status, stroke, source and wordType are raw ints with no enum in this file, so any
         * number is stored as given.
         */
        @RpcFieldTag(id = 12)
        public int status;
        @RpcFieldTag(id = 13)
        public int stroke;
        @RpcFieldTag(id = 15)
        public String structure;
        @RpcFieldTag(id = 8)
        public String synonym;
        @RpcFieldTag(id = 31, tag = RpcFieldTag.Tag.REPEATED)
        public List<TextbookGradeInfo> textbookGradeInfos;
        @RpcFieldTag(id = 29)
        public Model_Ai_Video.Video video;
        @RpcFieldTag(id = 2)
        public String word;
        @RpcFieldTag(id = 25)
        public int wordType;
        @RpcFieldTag(id = 21)
        public String writing;
        @RpcFieldTag(id = 32, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Video> writingVideos;
    }

    @RpcKeep
    public static final class ChineseWordPreview implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 5)
        public String groupWords;
        @RpcFieldTag(id = 1)
        public long id;
        @RpcFieldTag(id = 6)
        public String interpret;
        @RpcFieldTag(id = 3)
        public String pinyin;
        @RpcFieldTag(id = 2)
        public String word;
    }

    @RpcKeep
    public static final class LevelSemanticPos implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 3)
        public int level;
        @RpcFieldTag(id = 1)
        public Pos pos;
        @RpcFieldTag(id = 2)
        public SemanticInfo semanticInfo;
    }

    @RpcKeep
    public static final class Pos implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int id;
        @RpcFieldTag(id = 2)
        public String name;
    }

    @RpcKeep
    public static final class SemanticInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long id;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> tags;
    }

    @RpcKeep
    public static final class TextbookGradeInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int grade;
        @RpcFieldTag(id = 3)
        public String name;
        @RpcFieldTag(id = 2)
        public int term;
    }

    @RpcKeep
    public static final class EnglishWordInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 24)
        public String americanAudio;
        @RpcFieldTag(id = 23)
        public String americanPhonetic;
        @RpcFieldTag(id = 25)
        public String americanResources;
        @RpcFieldTag(id = 13)
        public String antonym;
        @RpcFieldTag(id = 21)
        public String audioUrl;
        @RpcFieldTag(id = 16)
        public String baike;
        @RpcFieldTag(id = 8)
        public String examples;
        @RpcFieldTag(id = 15)
        public String expand;
        @RpcFieldTag(id = 1)
        public long id;
        @RpcFieldTag(id = 6)
        public String interpret;
        @RpcFieldTag(id = 18)
        public long modifyTime;
        @RpcFieldTag(id = 20)
        public int pageType;
        @RpcFieldTag(id = 3)
        public String phonetic;
        @RpcFieldTag(id = 9)
        public String phrase;
        /**
         * pronVideos is the only list field in this record; every other field is a single value.
         */
        @RpcFieldTag(id = 22, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Video> pronVideos;
        @RpcFieldTag(id = 4)
        public String property;
        @RpcFieldTag(id = 12)
        public String refWords;
        @RpcFieldTag(id = 5)
        public String resources;
        @RpcFieldTag(id = 11)
        public int source;
        @RpcFieldTag(id = 10)
        public int status;
        @RpcFieldTag(id = 14)
        public String synonym;
        @RpcFieldTag(id = 7)
        public String transform;
        @RpcFieldTag(id = 17)
        public String usages;
        @RpcFieldTag(id = 2)
        public String word;
        @RpcFieldTag(id = 19)
        public int wordType;
    }

    @RpcKeep
    public static final class EnglishWordPreview implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 23)
        public String americanPhonetic;
        @RpcFieldTag(id = 6)
        public String interpret;
        @RpcFieldTag(id = 3)
        public String phonetic;
        @RpcFieldTag(id = 4)
        public String property;
        @RpcFieldTag(id = 2)
        public String word;
    }

    @RpcKeep
    public static final class DictInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public ChineseWordInfo chineseWordInfo;
        @RpcFieldTag(id = 2)
        public EnglishWordInfo englishWordInfo;
    }

    @RpcKeep
    public static final class TranslationGroup implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 2)
        public String chinesePinyin;
        @RpcFieldTag(id = 1)
        public String chineseWord;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> idList;
    }
}
