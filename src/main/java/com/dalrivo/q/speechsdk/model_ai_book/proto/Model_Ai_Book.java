/*
 * Declares the data model that a tap-to-read picture book is exchanged in. Integer-coded enums
 * cover resource type, reading granularity, reading mode, subject, grade and sentence kind.
 * Serializable records cover the book, its table-of-contents tree, articles, paragraphs, sentences
 * and pages. Records store enum choices as raw int fields, so callers move between the two with
 * findByValue and getValue. Content nests Article to paragraphs to sentences, and each lower level
 * repeats its ancestors' ids as flat long fields. RpcFieldTag ids fix the RPC encoding and
 * SerializedName fixes the Gson JSON keys, so renaming a Java field alone changes neither wire
 * format.
 */
package com.dalrivo.q.speechsdk.model_ai_book.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm;
import com.dalrivo.q.speechsdk.model_book_copyright.proto.Model_Book_Copyright;

import java.io.Serializable;
import java.util.List;

/**
 * 点读绘本
 */
public final class Model_Ai_Book {

    /**
     * Says whether an item's media is audio or video; the resourceType int fields of Article,
     * Paragraph and Sentence hold these numbers rather than the enum itself.
     */
    @RpcKeep
    public enum TapReadBookResourceType {
        /**
         * Each SerializedName gives Gson the decimal string of the constant's number, so JSON
         * carries "1" rather than the constant name.
         */
        @SerializedName("0")
        TapReadBookResourceType_NOT_USED (0),
        // 音频点读
        @SerializedName("1")
        TapReadBookResourceType_Audio (1),
        // 视频点读
        @SerializedName("2")
        TapReadBookResourceType_Video (2),
        /**
         * Sentinel with no wire number of its own; it has no SerializedName, so Gson writes it
         * under its constant name, and getValue refuses it.
         */
        UNRECOGNIZED (-1);

        /**
         * Compile-time copies of the numbers, usable as case labels when switching on a raw int
         * field without first converting it to the enum.
         */
        public static final int TapReadBookResourceType_NOT_USED_VALUE = 0;
        public static final int TapReadBookResourceType_Audio_VALUE = 1;
        public static final int TapReadBookResourceType_Video_VALUE = 2;

        /**
         * Returns the number given to the constructor; calling it on UNRECOGNIZED throws instead
         * of leaking the internal -1.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Maps a wire number back to a constant, for example 2 to TapReadBookResourceType_Video;
         * any other number, including -1, yields null rather than UNRECOGNIZED, so callers must
         * null-check.
         */
        public static TapReadBookResourceType findByValue(int value) {
            switch(value) {
                case 0: return TapReadBookResourceType_NOT_USED;
                case 1: return TapReadBookResourceType_Audio;
                case 2: return TapReadBookResourceType_Video;
                default: return null;
            }
        }

        TapReadBookResourceType(int value) {
            this.value = value;
        }

        /**
         * Holds -1 only for UNRECOGNIZED, and getValue never returns that -1.
         */
        private final int value;
    }

    /**
     * Reading granularity, sentence versus paragraph, encoded the same way as the other enums
     * here.
     */
    @RpcKeep
    public enum TapReadBookType {
        @SerializedName("0")
        TapReadBookType_NOT_USED (0),
        // 句子点读
        @SerializedName("1")
        TapReadBookType_Article (1),
        // 段落点读
        @SerializedName("2")
        TapReadBookType_Paragraph (2),
        /**
         * Same sentinel rule: no Gson string of its own, and getValue throws for it.
         */
        UNRECOGNIZED (-1);

        public static final int TapReadBookType_NOT_USED_VALUE = 0;
        public static final int TapReadBookType_Article_VALUE = 1;
        public static final int TapReadBookType_Paragraph_VALUE = 2;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * For example, findByValue(1) gives TapReadBookType_Article, while 3 or a negative number
         * gives null.
         */
        public static TapReadBookType findByValue(int value) {
            switch(value) {
                case 0: return TapReadBookType_NOT_USED;
                case 1: return TapReadBookType_Article;
                case 2: return TapReadBookType_Paragraph;
                default: return null;
            }
        }

        TapReadBookType(int value) {
            this.value = value;
        }

        private final int value;
    }

    /**
     * Reading mode with four wire numbers, 0 to 3; unlike the two enums above it includes a value
     * 3.
     */
    @RpcKeep
    public enum TapReadBookMode {
        @SerializedName("0")
        TapReadBookMode_NOT_USED (0),
        // 跟读模式
        @SerializedName("1")
        TapReadBookMode_Follow (1),
        // 听读模式
        @SerializedName("2")
        TapReadBookMode_Listen (2),
        // 伴读模式
        @SerializedName("3")
        TapReadBookMode_Deacon (3),
        /**
         * Sentinel excluded from findByValue, so a 4 received from elsewhere becomes null, not
         * this constant.
         */
        UNRECOGNIZED (-1);

        public static final int TapReadBookMode_NOT_USED_VALUE = 0;
        public static final int TapReadBookMode_Follow_VALUE = 1;
        public static final int TapReadBookMode_Listen_VALUE = 2;
        public static final int TapReadBookMode_Deacon_VALUE = 3;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Switch covers 0 through 3 only; adding a mode means adding a constant, a _VALUE field
         * and a case here together.
         */
        public static TapReadBookMode findByValue(int value) {
            switch(value) {
                case 0: return TapReadBookMode_NOT_USED;
                case 1: return TapReadBookMode_Follow;
                case 2: return TapReadBookMode_Listen;
                case 3: return TapReadBookMode_Deacon;
                default: return null;
            }
        }

        TapReadBookMode(int value) {
            this.value = value;
        }

        private final int value;
    }

    /**
     * Subject codes stored in Book.subject as a plain int.
     */
    @RpcKeep
    public enum BookSubject {
        @SerializedName("0")
        BookSubject_NOT_USED (0),
        // 语文
        @SerializedName("1")
        BookSubject_Chinese (1),
        // 数学
        @SerializedName("2")
        BookSubject_Math (2),
        // 英语
        @SerializedName("3")
        BookSubject_English (3),
        UNRECOGNIZED (-1);

        public static final int BookSubject_NOT_USED_VALUE = 0;
        public static final int BookSubject_Chinese_VALUE = 1;
        public static final int BookSubject_Math_VALUE = 2;
        public static final int BookSubject_English_VALUE = 3;

        /**
         * Throws for UNRECOGNIZED, so convert only constants that came from a known number.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * For example, Book.subject 3 resolves to BookSubject_English, and 0 to the NOT_USED
         * placeholder; anything outside 0 to 3 gives null.
         */
        public static BookSubject findByValue(int value) {
            switch(value) {
                case 0: return BookSubject_NOT_USED;
                case 1: return BookSubject_Chinese;
                case 2: return BookSubject_Math;
                case 3: return BookSubject_English;
                default: return null;
            }
        }

        BookSubject(int value) {
            this.value = value;
        }

        private final int value;
    }

    /**
     * School grade 1 to 6; zero is the unused placeholder, so a grade of 0 means unset rather than
     * a real grade.
     */
    @RpcKeep
    public enum BookGrade {
        @SerializedName("0")
        BookGrade_NOT_USED (0),
        // 一年级
        @SerializedName("1")
        BookGrade_One (1),
        // 二年级
        @SerializedName("2")
        BookGrade_Two (2),
        // 三年级
        @SerializedName("3")
        BookGrade_Three (3),
        // 四年级
        @SerializedName("4")
        BookGrade_Four (4),
        // 五年级
        @SerializedName("5")
        BookGrade_Five (5),
        // 六年级
        @SerializedName("6")
        BookGrade_Six (6),
        /**
         * No wire number; findByValue(7) returns null, not this constant.
         */
        UNRECOGNIZED (-1);

        public static final int BookGrade_NOT_USED_VALUE = 0;
        public static final int BookGrade_One_VALUE = 1;
        public static final int BookGrade_Two_VALUE = 2;
        public static final int BookGrade_Three_VALUE = 3;
        public static final int BookGrade_Four_VALUE = 4;
        public static final int BookGrade_Five_VALUE = 5;
        public static final int BookGrade_Six_VALUE = 6;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * The number equals the grade, so findByValue(4) gives BookGrade_Four and no arithmetic is
         * needed.
         */
        public static BookGrade findByValue(int value) {
            switch(value) {
                case 0: return BookGrade_NOT_USED;
                case 1: return BookGrade_One;
                case 2: return BookGrade_Two;
                case 3: return BookGrade_Three;
                case 4: return BookGrade_Four;
                case 5: return BookGrade_Five;
                case 6: return BookGrade_Six;
                default: return null;
            }
        }

        BookGrade(int value) {
            this.value = value;
        }

        private final int value;
    }

    /**
     * Kinds of tappable text; Sentence.type stores these numbers, so this enum also covers words,
     * titles, page numbers and other non-sentence items.
     */
    @RpcKeep
    public enum TapReadBookSentenceType {
        @SerializedName("0")
        TapReadBookSentenceType_NOT_USED (0),
        // 句子
        @SerializedName("1")
        TapReadBookSentenceType_Sentence (1),
        // 词语
        @SerializedName("2")
        TapReadBookSentenceType_Word (2),
        // 标题
        @SerializedName("3")
        TapReadBookSentenceType_Title (3),
        // 板块
        @SerializedName("4")
        TapReadBookSentenceType_Module (4),
        // 页码
        @SerializedName("5")
        TapReadBookSentenceType_Page_Number (5),
        // 短语
        @SerializedName("6")
        TapReadBookSentenceType_Phrase (6),
        // 字母
        @SerializedName("7")
        TapReadBookSentenceType_Alphabet (7),
        // 抬头(其他)
        @SerializedName("8")
        TapReadBookSentenceType_Header (8),
        // 卡片
        @SerializedName("9")
        TapReadBookSentenceType_GogokidCard (9),
        // 歌曲
        @SerializedName("10")
        TapReadBookSentenceType_Song (10),
        // 普通文字
        @SerializedName("11")
        TapReadBookSentenceType_Plain_Text (11),
        /**
         * Keeps the usual sentinel contract: getValue throws and findByValue never produces it.
         */
        UNRECOGNIZED (-1);

        public static final int TapReadBookSentenceType_NOT_USED_VALUE = 0;
        public static final int TapReadBookSentenceType_Sentence_VALUE = 1;
        public static final int TapReadBookSentenceType_Word_VALUE = 2;
        public static final int TapReadBookSentenceType_Title_VALUE = 3;
        public static final int TapReadBookSentenceType_Module_VALUE = 4;
        public static final int TapReadBookSentenceType_Page_Number_VALUE = 5;
        public static final int TapReadBookSentenceType_Phrase_VALUE = 6;
        public static final int TapReadBookSentenceType_Alphabet_VALUE = 7;
        public static final int TapReadBookSentenceType_Header_VALUE = 8;
        public static final int TapReadBookSentenceType_GogokidCard_VALUE = 9;
        public static final int TapReadBookSentenceType_Song_VALUE = 10;
        public static final int TapReadBookSentenceType_Plain_Text_VALUE = 11;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Twelve cases, 0 to 11; for example, a Sentence.type of 10 resolves to
         * TapReadBookSentenceType_Song, and 12 resolves to null.
         */
        public static TapReadBookSentenceType findByValue(int value) {
            switch(value) {
                case 0: return TapReadBookSentenceType_NOT_USED;
                case 1: return TapReadBookSentenceType_Sentence;
                case 2: return TapReadBookSentenceType_Word;
                case 3: return TapReadBookSentenceType_Title;
                case 4: return TapReadBookSentenceType_Module;
                case 5: return TapReadBookSentenceType_Page_Number;
                case 6: return TapReadBookSentenceType_Phrase;
                case 7: return TapReadBookSentenceType_Alphabet;
                case 8: return TapReadBookSentenceType_Header;
                case 9: return TapReadBookSentenceType_GogokidCard;
                case 10: return TapReadBookSentenceType_Song;
                case 11: return TapReadBookSentenceType_Plain_Text;
                default: return null;
            }
        }

        TapReadBookSentenceType(int value) {
            this.value = value;
        }

        private final int value;
    }

    /**
     * One node of a book's contents tree: nodes are linked by parentId, tied to a book by bookId
     * and cover the pages from noStart to noEnd, with sort as the sibling order key.
     */
    @RpcKeep
    public static final class BookTree implements Serializable {
        /**
         * A fixed serialVersionUID keeps Java serialization from deriving the id from the class
         * shape, so adding fields does not by itself break reading older serialized objects.
         */
        private static final long serialVersionUID = 0;

        // 绘本树 id
        @RpcFieldTag(id = 1)
        @SerializedName("book_tree_id")
        public long bookTreeId;
        // 绘本 id
        @RpcFieldTag(id = 2)
        @SerializedName("book_id")
        public long bookId;
        // 绘本树名称
        @RpcFieldTag(id = 3)
        @SerializedName("book_tree_name")
        public String bookTreeName;
        // 起始页码
        @RpcFieldTag(id = 4)
        @SerializedName("no_start")
        public int noStart;
        // 结束页码
        @RpcFieldTag(id = 5)
        @SerializedName("no_end")
        public int noEnd;
        // 父亲 id
        @RpcFieldTag(id = 6)
        @SerializedName("parent_id")
        public long parentId;
        // sort
        @RpcFieldTag(id = 7)
        public int sort;
    }

    @RpcKeep
    public static final class Book implements Serializable {
        /**
         * Same fixed serialVersionUID rule as the other records.
         */
        private static final long serialVersionUID = 0;

        // 绘本 id
        @RpcFieldTag(id = 1)
        @SerializedName("book_id")
        public long bookId;
        // 绘本名称
        @RpcFieldTag(id = 2)
        @SerializedName("book_name")
        public String bookName;
        // isbn 号
        @RpcFieldTag(id = 3)
        public String isbn;
        // 出版社
        @RpcFieldTag(id = 4)
        public String press;
        // 封面 uri
        @RpcFieldTag(id = 5)
        @SerializedName("cover_uri")
        public String coverUri;
        // 科目
        @RpcFieldTag(id = 6)
        public int subject;
        // 对应点读绘本里展示的名称
        @RpcFieldTag(id = 7)
        @SerializedName("tap_read_book_name")
        public String tapReadBookName;
        // 版权信息
        @RpcFieldTag(id = 8)
        @SerializedName("copyright_meta")
        public Model_Book_Copyright.BookCopyrightMeta copyrightMeta;
    }

    /**
     * Top of the content hierarchy: paragraphs is a repeated field (RpcFieldTag REPEATED) whose
     * elements carry this articleId, and resourceType holds a TapReadBookResourceType number
     * alongside separate audio, video and cover fields.
     */
    @RpcKeep
    public static final class Article implements Serializable {
        /**
         * Fixed serialVersionUID, as in every record here.
         */
        private static final long serialVersionUID = 0;

        // 文章 id
        @RpcFieldTag(id = 1)
        @SerializedName("article_id")
        public long articleId;
        // 文章名称
        @RpcFieldTag(id = 2)
        @SerializedName("article_name")
        public String articleName;
        // 绘本 id
        @RpcFieldTag(id = 3)
        @SerializedName("book_id")
        public long bookId;
        // 段落
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<Paragraph> paragraphs;
        // 资源类型
        @RpcFieldTag(id = 5)
        @SerializedName("resource_type")
        public int resourceType;
        // 文章音频
        @RpcFieldTag(id = 6)
        public ModelAiComm.Media audio;
        // 文章视频
        @RpcFieldTag(id = 7)
        public ModelAiComm.Media video;
        // 封面
        @RpcFieldTag(id = 8)
        public ModelAiComm.Image cover;
        // 投稿人姓名
        @RpcFieldTag(id = 9)
        @SerializedName("contributor_name")
        public String contributorName;
    }

    /**
     * Middle level: it carries the same book and article ids as its parent plus a pageId, and
     * sentences is repeated; its media fields and the resourceType number mirror those of Article.
     */
    @RpcKeep
    public static final class Paragraph implements Serializable {
        private static final long serialVersionUID = 0;

        //段落 id
        @RpcFieldTag(id = 1)
        @SerializedName("paragraph_id")
        public long paragraphId;
        //绘本 id
        @RpcFieldTag(id = 2)
        @SerializedName("book_id")
        public long bookId;
        //文章 id
        @RpcFieldTag(id = 3)
        @SerializedName("article_id")
        public long articleId;
        //页码 id
        @RpcFieldTag(id = 4)
        @SerializedName("page_id")
        public long pageId;
        //句子
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<Sentence> sentences;
        //资源类型
        @RpcFieldTag(id = 6)
        @SerializedName("resource_type")
        public int resourceType;
        //段落音频
        @RpcFieldTag(id = 7)
        public ModelAiComm.Media audio;
        //段落视频
        @RpcFieldTag(id = 8)
        public ModelAiComm.Media video;
        //段落封面图片
        @RpcFieldTag(id = 9)
        public ModelAiComm.Image cover;
        // 版权信息
        @RpcFieldTag(id = 10)
        @SerializedName("copyright_meta")
        public Model_Book_Copyright.ParagraphCopyrightMeta copyrightMeta;
    }

    /**
     * Leaf unit: content is the text, sort orders sentences for display, type holds a
     * TapReadBookSentenceType number, and resourceType, audio, video and cover follow the same
     * pattern as the parent levels.
     */
    @RpcKeep
    public static final class Sentence implements Serializable {
        /**
         * Fixed serialVersionUID like the other records; the int type field must go through
         * findByValue, which can return null.
         */
        private static final long serialVersionUID = 0;

        //句子 id
        @RpcFieldTag(id = 1)
        @SerializedName("sentence_id")
        public long sentenceId;
        // 绘本 id
        @RpcFieldTag(id = 2)
        @SerializedName("book_id")
        public long bookId;
        //文章 id
        @RpcFieldTag(id = 3)
        @SerializedName("article_id")
        public long articleId;
        //段落 id
        @RpcFieldTag(id = 4)
        @SerializedName("paragraph_id")
        public long paragraphId;
        // 句子内容
        @RpcFieldTag(id = 5)
        public String content;
        //展示顺序 sort
        @RpcFieldTag(id = 6)
        public int sort;
        //点读对象
        @RpcFieldTag(id = 7)
        public String role;
        //对照文本
        @RpcFieldTag(id = 8)
        public String translation;
        //句子类型，对应枚举 TapReadBookSentenceType
        @RpcFieldTag(id = 9)
        public int type;
        //资源类型
        @RpcFieldTag(id = 10)
        @SerializedName("resource_type")
        public int resourceType;
        // 句子音频
        @RpcFieldTag(id = 11)
        public ModelAiComm.Media audio;
        // 句子视频
        @RpcFieldTag(id = 12)
        public ModelAiComm.Media video;
        // 句子封面图片
        @RpcFieldTag(id = 13)
        public ModelAiComm.Image cover;
    }

    /**
     * A page keeps two numbers: no is the number shown outside, realNo is the actual one, and the
     * two can differ; pageId is what Paragraph.pageId points at.
     */
    @RpcKeep
    public static final class Page implements Serializable {
        /**
         * Fixed serialVersionUID as in the other records.
         */
        private static final long serialVersionUID = 0;

        // 页码 id
        @RpcFieldTag(id = 1)
        @SerializedName("page_id")
        public long pageId;
        // 对外的页码
        @RpcFieldTag(id = 2)
        public int no;
        // 实际页码
        @RpcFieldTag(id = 3)
        @SerializedName("real_no")
        public int realNo;
        //名称，标题
        @RpcFieldTag(id = 4)
        public String name;
    }

}
