/*
 * Defines the wire types for user-generated content, goal program, search, vote, comment, exam
 * review and video course calls. It holds two kinds of nested type. The first is integer-backed
 * enums: each one maps its constants to fixed numbers with getValue and `*_VALUE` constants, maps
 * a number back with findByValue, and is read and written by Gson under the numeric strings in
 * @SerializedName. The second is plain request and response holders with public fields and no
 * behaviour. Every `*Resp` class carries its payload beside a PB_Base.BaseResp. Shared holders
 * such as UgcCountInfo, UgcInteractionInfo, WechatUgcDetailModel, UgcCell and UgcDetailModel are
 * nested inside several responses, so a change to one of them reaches every message that embeds
 * it.
 */
package com.dalrivo.q.speechsdk.ugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base;
import com.dalrivo.q.speechsdk.model_book_knowledge.proto.Model_Book_Knowledge;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common;
import com.dalrivo.q.speechsdk.model_course.proto.Model_Course;
import com.dalrivo.q.speechsdk.model_goal.proto.Model_Goal;
import com.dalrivo.q.speechsdk.model_learning.proto.Model_Learning;
import com.dalrivo.q.speechsdk.model_program.proto.Model_Program;
import com.dalrivo.q.speechsdk.model_school.proto.Model_School;
import com.dalrivo.q.speechsdk.model_ugc_comment.proto.Model_Ugc_Comment;
import com.dalrivo.q.speechsdk.model_ugc_item.proto.Model_Ugc_Item;
import com.dalrivo.q.speechsdk.model_ugc_user.proto.Model_Ugc_User;
import com.dalrivo.q.speechsdk.model_ugc_vote.proto.Model_Ugc_Vote;
import com.dalrivo.q.speechsdk.model_user.proto.Model_User;
import com.dalrivo.q.speechsdk.model_wechat_ugc.proto.Model_Wechat_Ugc;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Final outer class with no fields or methods of its own. Every enum and message is a static
 * nested member, so other code names them as PB_Ugc.ExamFeedBack, PB_Ugc.UgcCell and so on, and no
 * PB_Ugc instance is ever needed.
 */
public final class PB_Ugc {

    @RpcKeep
    public enum ExamFeedBack {
        @SerializedName("0")
        ExamFeedBack_NOT_USED(0),
        @SerializedName("1")
        ExamFeedBack_SATISFIED(1),
        @SerializedName("2")
        ExamFeedBack_NOT_SATISFIED(2),
        UNRECOGNIZED(-1);

        /**
         * Compile-time copies of the numbers passed to the constructors above, usable as case
         * labels in a switch on a raw int. Nothing ties them to the constructor arguments, so
         * changing one without the other makes the two disagree silently.
         */
        public static final int ExamFeedBack_NOT_SATISFIED_VALUE = 2;
        public static final int ExamFeedBack_NOT_USED_VALUE = 0;
        public static final int ExamFeedBack_SATISFIED_VALUE = 1;
        /**
         * The number given at construction. ordinal() matches it only by position:
         * ExamFeedBack_SATISFIED has ordinal 1 and value 1, but UNRECOGNIZED has ordinal 3 and
         * value -1. Store or send getValue, never ordinal().
         */
        private final int value;

        /**
         * Turns a wire number back into a constant by testing 0, then 1, then falling through. For
         * 2, both equality tests fail, the i != 2 check is false, and ExamFeedBack_NOT_SATISFIED
         * is returned. For 3 or -1 the method returns null, not UNRECOGNIZED, so every caller must
         * handle null.
         */
        public static ExamFeedBack findByValue(int i) {
            if (i == 0) {
                return ExamFeedBack_NOT_USED;
            }
            if (i == 1) {
                return ExamFeedBack_SATISFIED;
            }
            if (i != 2) {
                return null;
            }
            return ExamFeedBack_NOT_SATISFIED;
        }

        private ExamFeedBack(int i) {
            this.value = i;
        }

        /**
         * Gives back the stored number for the three listed constants. For UNRECOGNIZED it throws
         * IllegalArgumentException instead of returning -1, so any path that may hold UNRECOGNIZED
         * must test for it first.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Four scene constants numbered 0 to 3, plus UNRECOGNIZED. Gson writes them as "0" to "3", and
     * only the number, not the constant name, reaches JSON for the listed four.
     */
    @RpcKeep
    public enum GetTagScene {
        @SerializedName("0")
        GetTagScene_DEFAULT(0),
        @SerializedName("1")
        GetTagScene_HOMEPAGE(1),
        @SerializedName("2")
        GetTagScene_POSTPAGE(2),
        @SerializedName("3")
        GetTagScene_HOMEPAGE_V2(3),
        UNRECOGNIZED(-1);

        public static final int GetTagScene_DEFAULT_VALUE = 0;
        /**
         * The constants are listed by name, not by number: GetTagScene_HOMEPAGE_V2_VALUE (3) sits
         * above GetTagScene_HOMEPAGE_VALUE (1). Read the assigned number rather than the position.
         */
        public static final int GetTagScene_HOMEPAGE_V2_VALUE = 3;
        public static final int GetTagScene_HOMEPAGE_VALUE = 1;
        public static final int GetTagScene_POSTPAGE_VALUE = 2;
        private final int value;

        /**
         * Walks 0, 1 and 2 with equality tests. For 3, all three fail, the i != 3 check is false,
         * and GetTagScene_HOMEPAGE_V2 is returned. For 4 or any negative input the method returns
         * null.
         */
        public static GetTagScene findByValue(int i) {
            if (i == 0) {
                return GetTagScene_DEFAULT;
            }
            if (i == 1) {
                return GetTagScene_HOMEPAGE;
            }
            if (i == 2) {
                return GetTagScene_POSTPAGE;
            }
            if (i != 3) {
                return null;
            }
            return GetTagScene_HOMEPAGE_V2;
        }

        private GetTagScene(int i) {
            this.value = i;
        }

        /**
         * Same guard as every enum in this class: listed constants return their number, and
         * UNRECOGNIZED throws IllegalArgumentException rather than exposing -1.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Two-state type whose constants have the short names DEFAULT and BANNER. They are referred to
     * as LauncherItemType.DEFAULT, and Gson writes them as "0" and "1".
     */
    @RpcKeep
    public enum LauncherItemType {
        @SerializedName("0")
        DEFAULT(0),
        @SerializedName("1")
        BANNER(1),
        UNRECOGNIZED(-1);

        public static final int BANNER_VALUE = 1;
        public static final int DEFAULT_VALUE = 0;
        private final int value;

        /**
         * Only 0 and 1 map to constants. For 0 the first test returns DEFAULT. For 1 the i != 1
         * check is false, so BANNER comes back. For 2 the method returns null.
         */
        public static LauncherItemType findByValue(int i) {
            if (i == 0) {
                return DEFAULT;
            }
            if (i != 1) {
                return null;
            }
            return BANNER;
        }

        private LauncherItemType(int i) {
            this.value = i;
        }

        /**
         * Throws for UNRECOGNIZED. For DEFAULT it returns 0, which matches DEFAULT_VALUE.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Document type numbers 0 to 3. Zero is the UNUSED constant, so an int field left at its
     * default of 0 converts to UNUSED rather than to null.
     */
    @RpcKeep
    public enum ReviewDocumentType {
        @SerializedName("0")
        UNUSED(0),
        @SerializedName("1")
        EVALUATION(1),
        @SerializedName("2")
        PAPER1(2),
        @SerializedName("3")
        PAPER2(3),
        UNRECOGNIZED(-1);

        public static final int EVALUATION_VALUE = 1;
        public static final int PAPER1_VALUE = 2;
        public static final int PAPER2_VALUE = 3;
        public static final int UNUSED_VALUE = 0;
        private final int value;

        /**
         * For 2, the 0 and 1 tests fail and the 2 test returns PAPER1. For 3, the chain reaches
         * the i != 3 check, which is false, and PAPER2 comes back. Any other number yields null.
         */
        public static ReviewDocumentType findByValue(int i) {
            if (i == 0) {
                return UNUSED;
            }
            if (i == 1) {
                return EVALUATION;
            }
            if (i == 2) {
                return PAPER1;
            }
            if (i != 3) {
                return null;
            }
            return PAPER2;
        }

        private ReviewDocumentType(int i) {
            this.value = i;
        }

        /**
         * For PAPER2 the result is 3, equal to PAPER2_VALUE. For UNRECOGNIZED the method throws.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Review status numbers 0 to 3, with zero reserved as ExamReviewStatus_NOT_USED. Gson writes
     * each constant as its number in string form.
     */
    @RpcKeep
    public enum ExamReviewStatus {
        @SerializedName("0")
        ExamReviewStatus_NOT_USED(0),
        @SerializedName("1")
        ExamReviewStatus_NOT_UPLOAD(1),
        @SerializedName("2")
        ExamReviewStatus_REVIEWING(2),
        @SerializedName("3")
        ExamReviewStatus_REVIEWED(3),
        UNRECOGNIZED(-1);

        /**
         * Alphabetical order again: NOT_UPLOAD (1) is listed before NOT_USED (0), and REVIEWED (3)
         * before REVIEWING (2).
         */
        public static final int ExamReviewStatus_NOT_UPLOAD_VALUE = 1;
        public static final int ExamReviewStatus_NOT_USED_VALUE = 0;
        public static final int ExamReviewStatus_REVIEWED_VALUE = 3;
        public static final int ExamReviewStatus_REVIEWING_VALUE = 2;
        private final int value;

        /**
         * For 1, the second test returns ExamReviewStatus_NOT_UPLOAD. For 3, the chain ends at the
         * i != 3 check and returns ExamReviewStatus_REVIEWED. For -1 it returns null, never
         * UNRECOGNIZED.
         */
        public static ExamReviewStatus findByValue(int i) {
            if (i == 0) {
                return ExamReviewStatus_NOT_USED;
            }
            if (i == 1) {
                return ExamReviewStatus_NOT_UPLOAD;
            }
            if (i == 2) {
                return ExamReviewStatus_REVIEWING;
            }
            if (i != 3) {
                return null;
            }
            return ExamReviewStatus_REVIEWED;
        }

        private ExamReviewStatus(int i) {
            this.value = i;
        }

        /**
         * Callers comparing a status against a raw int can use getValue() ==
         * ExamReviewStatus_REVIEWED_VALUE, but that call throws when the constant is UNRECOGNIZED.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Nine genre constants numbered 0 to 8. The suffixes are used exactly as written. Gson writes
     * them as the strings "0" to "8".
     */
    @RpcKeep
    public enum BishenArticleGenre {
        @SerializedName("0")
        BishenArticleGenre_NOT_USED(0),
        @SerializedName("1")
        BishenArticleGenre_XIEREN(1),
        @SerializedName("2")
        BishenArticleGenre_XIEJING(2),
        @SerializedName("3")
        BishenArticleGenre_XUSHI(3),
        @SerializedName("4")
        BishenArticleGenre_ZHUANGWU(4),
        @SerializedName("5")
        BishenArticleGenre_XIANGXIANG(5),
        @SerializedName("6")
        BishenArticleGenre_SHUOMING(6),
        @SerializedName("7")
        BishenArticleGenre_YILUN(7),
        @SerializedName("8")
        BishenArticleGenre_QITA(8),
        UNRECOGNIZED(-1);

        /**
         * The `*_VALUE` constants are sorted by name, so BishenArticleGenre_QITA_VALUE (8) appears
         * second. Do not infer the numbers from their order here.
         */
        public static final int BishenArticleGenre_NOT_USED_VALUE = 0;
        public static final int BishenArticleGenre_QITA_VALUE = 8;
        public static final int BishenArticleGenre_SHUOMING_VALUE = 6;
        public static final int BishenArticleGenre_XIANGXIANG_VALUE = 5;
        public static final int BishenArticleGenre_XIEJING_VALUE = 2;
        public static final int BishenArticleGenre_XIEREN_VALUE = 1;
        public static final int BishenArticleGenre_XUSHI_VALUE = 3;
        public static final int BishenArticleGenre_YILUN_VALUE = 7;
        public static final int BishenArticleGenre_ZHUANGWU_VALUE = 4;
        private final int value;

        /**
         * Uses a switch rather than an if-chain but follows the same rule. Each case from 0 to 8
         * returns one constant; for example 8 returns BishenArticleGenre_QITA and 4 returns
         * BishenArticleGenre_ZHUANGWU. The default branch returns null for 9, -1 or anything else.
         */
        public static BishenArticleGenre findByValue(int i) {
            switch (i) {
                case 0:
                    return BishenArticleGenre_NOT_USED;
                case 1:
                    return BishenArticleGenre_XIEREN;
                case 2:
                    return BishenArticleGenre_XIEJING;
                case 3:
                    return BishenArticleGenre_XUSHI;
                case 4:
                    return BishenArticleGenre_ZHUANGWU;
                case 5:
                    return BishenArticleGenre_XIANGXIANG;
                case 6:
                    return BishenArticleGenre_SHUOMING;
                case 7:
                    return BishenArticleGenre_YILUN;
                case 8:
                    return BishenArticleGenre_QITA;
                default:
                    return null;
            }
        }

        private BishenArticleGenre(int i) {
            this.value = i;
        }

        /**
         * Throws for UNRECOGNIZED. Every other constant returns the number its case label in
         * findByValue maps back to it.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Here zero is a real outcome, ArticleRejectType_NORMAL, not a not-used slot. An int field
     * left at 0 therefore converts to NORMAL, unlike enums in this class whose zero is NOT_USED or
     * Reserved.
     */
    @RpcKeep
    public enum ArticleRejectType {
        @SerializedName("0")
        ArticleRejectType_NORMAL(0),
        @SerializedName("1")
        ArticleRejectType_NOT_ARTICLE(1),
        @SerializedName("2")
        ArticleRejectType_GARBLED(2),
        @SerializedName("3")
        ArticleRejectType_INCOMPLETE(3),
        @SerializedName("4")
        ArticleRejectType_SENSITIVE(4),
        @SerializedName("5")
        ArticleRejectType_UNRELATED_IMAGE(5),
        @SerializedName("6")
        ArticleRejectType_ENGLISH_ARTICLE(6),
        @SerializedName("7")
        ArticleRejectType_WORD_EXCEEDED(7),
        UNRECOGNIZED(-1);

        public static final int ArticleRejectType_ENGLISH_ARTICLE_VALUE = 6;
        public static final int ArticleRejectType_GARBLED_VALUE = 2;
        public static final int ArticleRejectType_INCOMPLETE_VALUE = 3;
        public static final int ArticleRejectType_NORMAL_VALUE = 0;
        public static final int ArticleRejectType_NOT_ARTICLE_VALUE = 1;
        public static final int ArticleRejectType_SENSITIVE_VALUE = 4;
        public static final int ArticleRejectType_UNRELATED_IMAGE_VALUE = 5;
        public static final int ArticleRejectType_WORD_EXCEEDED_VALUE = 7;
        private final int value;

        /**
         * The switch covers 0 through 7. For 7 it returns ArticleRejectType_WORD_EXCEEDED, for 5
         * ArticleRejectType_UNRELATED_IMAGE, and for 8 or above it falls to default and returns
         * null.
         */
        public static ArticleRejectType findByValue(int i) {
            switch (i) {
                case 0:
                    return ArticleRejectType_NORMAL;
                case 1:
                    return ArticleRejectType_NOT_ARTICLE;
                case 2:
                    return ArticleRejectType_GARBLED;
                case 3:
                    return ArticleRejectType_INCOMPLETE;
                case 4:
                    return ArticleRejectType_SENSITIVE;
                case 5:
                    return ArticleRejectType_UNRELATED_IMAGE;
                case 6:
                    return ArticleRejectType_ENGLISH_ARTICLE;
                case 7:
                    return ArticleRejectType_WORD_EXCEEDED;
                default:
                    return null;
            }
        }

        private ArticleRejectType(int i) {
            this.value = i;
        }

        /**
         * For ArticleRejectType_NORMAL this returns 0, which is also the default of an unset int.
         * A 0 read back from the wire cannot tell NORMAL apart from a field that was never set.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Two report types: zero is WechatUgcReportType_Undefined and one is
     * WechatUgcReportType_WatchItem. Constant names use mixed case after the underscore and must
     * be kept as written.
     */
    @RpcKeep
    public enum WechatUgcReportType {
        @SerializedName("0")
        WechatUgcReportType_Undefined(0),
        @SerializedName("1")
        WechatUgcReportType_WatchItem(1),
        UNRECOGNIZED(-1);

        public static final int WechatUgcReportType_Undefined_VALUE = 0;
        public static final int WechatUgcReportType_WatchItem_VALUE = 1;
        private final int value;

        /**
         * For 0 it returns WechatUgcReportType_Undefined. For 1 the i != 1 check is false, giving
         * WechatUgcReportType_WatchItem. For 2 or more it returns null.
         */
        public static WechatUgcReportType findByValue(int i) {
            if (i == 0) {
                return WechatUgcReportType_Undefined;
            }
            if (i != 1) {
                return null;
            }
            return WechatUgcReportType_WatchItem;
        }

        private WechatUgcReportType(int i) {
            this.value = i;
        }

        /**
         * For WechatUgcReportType_WatchItem the result is 1. For UNRECOGNIZED it throws
         * IllegalArgumentException.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Cell type numbers for the WeChat UGC feed cells: 0 is DEFAULT and 1 is ITEM, each written by
     * Gson as its number string.
     */
    @RpcKeep
    public enum WechatUgcCellType {
        @SerializedName("0")
        WechatUgcCellType_DEFAULT(0),
        @SerializedName("1")
        WechatUgcCellType_ITEM(1),
        UNRECOGNIZED(-1);

        public static final int WechatUgcCellType_DEFAULT_VALUE = 0;
        public static final int WechatUgcCellType_ITEM_VALUE = 1;
        private final int value;

        /**
         * Two-step lookup: 0 gives WechatUgcCellType_DEFAULT, 1 gives WechatUgcCellType_ITEM, and
         * anything else, including -1, gives null.
         */
        public static WechatUgcCellType findByValue(int i) {
            if (i == 0) {
                return WechatUgcCellType_DEFAULT;
            }
            if (i != 1) {
                return null;
            }
            return WechatUgcCellType_ITEM;
        }

        private WechatUgcCellType(int i) {
            this.value = i;
        }

        /**
         * For WechatUgcCellType_ITEM the result is 1. For UNRECOGNIZED the method throws.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Action numbers 0 (DEFAULT) and 1 (POST). The layout is the same as WechatUgcCellType but the
     * type is separate, so constants from the two enums cannot be mixed even though their numbers
     * coincide.
     */
    @RpcKeep
    public enum WechatUgcActionType {
        @SerializedName("0")
        WechatUgcActionType_DEFAULT(0),
        @SerializedName("1")
        WechatUgcActionType_POST(1),
        UNRECOGNIZED(-1);

        public static final int WechatUgcActionType_DEFAULT_VALUE = 0;
        public static final int WechatUgcActionType_POST_VALUE = 1;
        private final int value;

        /**
         * For 1 the i != 1 check is false and WechatUgcActionType_POST is returned. For 5 the
         * method returns null.
         */
        public static WechatUgcActionType findByValue(int i) {
            if (i == 0) {
                return WechatUgcActionType_DEFAULT;
            }
            if (i != 1) {
                return null;
            }
            return WechatUgcActionType_POST;
        }

        private WechatUgcActionType(int i) {
            this.value = i;
        }

        /**
         * Returns 0 or 1 for the listed constants. For UNRECOGNIZED it throws.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Search tag kinds numbered 0 to 2: DEFAULT, HOTWORD and NEWWORD.
     */
    @RpcKeep
    public enum WechatUgcSearchTagType {
        @SerializedName("0")
        WechatUgcSearchTagType_DEFAULT(0),
        @SerializedName("1")
        WechatUgcSearchTagType_HOTWORD(1),
        @SerializedName("2")
        WechatUgcSearchTagType_NEWWORD(2),
        UNRECOGNIZED(-1);

        public static final int WechatUgcSearchTagType_DEFAULT_VALUE = 0;
        public static final int WechatUgcSearchTagType_HOTWORD_VALUE = 1;
        public static final int WechatUgcSearchTagType_NEWWORD_VALUE = 2;
        private final int value;

        /**
         * For 2, the 0 and 1 tests fail, the i != 2 check is false, and
         * WechatUgcSearchTagType_NEWWORD comes back. For 3 the method returns null.
         */
        public static WechatUgcSearchTagType findByValue(int i) {
            if (i == 0) {
                return WechatUgcSearchTagType_DEFAULT;
            }
            if (i == 1) {
                return WechatUgcSearchTagType_HOTWORD;
            }
            if (i != 2) {
                return null;
            }
            return WechatUgcSearchTagType_NEWWORD;
        }

        private WechatUgcSearchTagType(int i) {
            this.value = i;
        }

        /**
         * For WechatUgcSearchTagType_HOTWORD this returns 1. For UNRECOGNIZED it throws.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Four-state setting value with generic constant names (INVALID, YES, NO, UNTOUCHED), so
     * references must be qualified as SettingStatus.YES. Zero is INVALID, so converting an unset
     * int gives INVALID rather than null.
     */
    @RpcKeep
    public enum SettingStatus {
        @SerializedName("0")
        INVALID(0),
        @SerializedName("1")
        YES(1),
        @SerializedName("2")
        NO(2),
        @SerializedName("3")
        UNTOUCHED(3),
        UNRECOGNIZED(-1);

        /**
         * Sorted by name: INVALID 0, NO 2, UNTOUCHED 3, YES 1. The numbers, not this order, define
         * the mapping.
         */
        public static final int INVALID_VALUE = 0;
        public static final int NO_VALUE = 2;
        public static final int UNTOUCHED_VALUE = 3;
        public static final int YES_VALUE = 1;
        private final int value;

        /**
         * For 3, the three equality tests fail, the i != 3 check is false, and UNTOUCHED is
         * returned. For 4 or any negative value the method returns null.
         */
        public static SettingStatus findByValue(int i) {
            if (i == 0) {
                return INVALID;
            }
            if (i == 1) {
                return YES;
            }
            if (i == 2) {
                return NO;
            }
            if (i != 3) {
                return null;
            }
            return UNTOUCHED;
        }

        private SettingStatus(int i) {
            this.value = i;
        }

        /**
         * For NO this returns 2. Converting that result back with findByValue(2) returns NO again.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Vote failure numbers 0 to 3, with zero as UgcVoteFailCode_Default. The constants share a
     * prefix and mixed-case suffixes that must be written exactly.
     */
    @RpcKeep
    public enum UgcVoteFailCode {
        @SerializedName("0")
        UgcVoteFailCode_Default(0),
        @SerializedName("1")
        UgcVoteFailCode_Selected(1),
        @SerializedName("2")
        UgcVoteFailCode_Timeout(2),
        @SerializedName("3")
        UgcVoteFailCode_VoteTypeErr(3),
        UNRECOGNIZED(-1);

        public static final int UgcVoteFailCode_Default_VALUE = 0;
        public static final int UgcVoteFailCode_Selected_VALUE = 1;
        public static final int UgcVoteFailCode_Timeout_VALUE = 2;
        public static final int UgcVoteFailCode_VoteTypeErr_VALUE = 3;
        private final int value;

        /**
         * For 2 the third test returns UgcVoteFailCode_Timeout. For 3 the chain ends at the i != 3
         * check and returns UgcVoteFailCode_VoteTypeErr. For 4 it returns null.
         */
        public static UgcVoteFailCode findByValue(int i) {
            if (i == 0) {
                return UgcVoteFailCode_Default;
            }
            if (i == 1) {
                return UgcVoteFailCode_Selected;
            }
            if (i == 2) {
                return UgcVoteFailCode_Timeout;
            }
            if (i != 3) {
                return null;
            }
            return UgcVoteFailCode_VoteTypeErr;
        }

        private UgcVoteFailCode(int i) {
            this.value = i;
        }

        /**
         * For UgcVoteFailCode_Selected this returns 1. For UNRECOGNIZED it throws.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Course list kinds: 0 is not used, 1 is HOMEPAGE_COURSE and 2 is RECOMMEND_COURSE.
     */
    @RpcKeep
    public enum VideoCourseListType {
        @SerializedName("0")
        VideoCourseListType_NOT_USED(0),
        @SerializedName("1")
        VideoCourseListType_HOMEPAGE_COURSE(1),
        @SerializedName("2")
        VideoCourseListType_RECOMMEND_COURSE(2),
        UNRECOGNIZED(-1);

        public static final int VideoCourseListType_HOMEPAGE_COURSE_VALUE = 1;
        public static final int VideoCourseListType_NOT_USED_VALUE = 0;
        public static final int VideoCourseListType_RECOMMEND_COURSE_VALUE = 2;
        private final int value;

        /**
         * For 1 the second test returns VideoCourseListType_HOMEPAGE_COURSE. For 2 the i != 2
         * check is false, giving VideoCourseListType_RECOMMEND_COURSE. For 3 it returns null.
         */
        public static VideoCourseListType findByValue(int i) {
            if (i == 0) {
                return VideoCourseListType_NOT_USED;
            }
            if (i == 1) {
                return VideoCourseListType_HOMEPAGE_COURSE;
            }
            if (i != 2) {
                return null;
            }
            return VideoCourseListType_RECOMMEND_COURSE;
        }

        private VideoCourseListType(int i) {
            this.value = i;
        }

        /**
         * For VideoCourseListType_RECOMMEND_COURSE this returns 2. For UNRECOGNIZED it throws.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Constant names here are lower_snake_case, unlike most enums in this class. They are
     * referenced exactly as written, for example CutMethod.fix_size, and Gson still writes them as
     * the strings "0" to "8".
     */
    @RpcKeep
    public enum CutMethod {
        @SerializedName("0")
        not_used(0),
        @SerializedName("1")
        gauss_padding_reserve_score(1),
        @SerializedName("2")
        fix_size(2),
        @SerializedName("3")
        fix_size_pad_cut_text(3),
        @SerializedName("4")
        gauss_padding(4),
        @SerializedName("5")
        gauss_padding_resize(5),
        @SerializedName("6")
        only_gauss_pad(6),
        @SerializedName("7")
        fix_size_color_quantization_when_cut_text(7),
        @SerializedName("8")
        remove_edge(8),
        UNRECOGNIZED(-1);

        /**
         * Listed by name, so fix_size_VALUE (2) and
         * fix_size_color_quantization_when_cut_text_VALUE (7) sit together at the top. The numbers
         * do not follow the listing order.
         */
        public static final int fix_size_VALUE = 2;
        public static final int fix_size_color_quantization_when_cut_text_VALUE = 7;
        public static final int fix_size_pad_cut_text_VALUE = 3;
        public static final int gauss_padding_VALUE = 4;
        public static final int gauss_padding_reserve_score_VALUE = 1;
        public static final int gauss_padding_resize_VALUE = 5;
        public static final int not_used_VALUE = 0;
        public static final int only_gauss_pad_VALUE = 6;
        public static final int remove_edge_VALUE = 8;
        private final int value;

        /**
         * Switch from 0 to 8. For 7 it returns fix_size_color_quantization_when_cut_text, for 8
         * remove_edge, and for 9 or -1 the default branch returns null.
         */
        public static CutMethod findByValue(int i) {
            switch (i) {
                case 0:
                    return not_used;
                case 1:
                    return gauss_padding_reserve_score;
                case 2:
                    return fix_size;
                case 3:
                    return fix_size_pad_cut_text;
                case 4:
                    return gauss_padding;
                case 5:
                    return gauss_padding_resize;
                case 6:
                    return only_gauss_pad;
                case 7:
                    return fix_size_color_quantization_when_cut_text;
                case 8:
                    return remove_edge;
                default:
                    return null;
            }
        }

        private CutMethod(int i) {
            this.value = i;
        }

        /**
         * For only_gauss_pad this returns 6. For UNRECOGNIZED it throws.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Three states numbered 0 to 2, with zero as UserItemStatus_NOT_USED.
     */
    @RpcKeep
    public enum UserItemStatus {
        @SerializedName("0")
        UserItemStatus_NOT_USED(0),
        @SerializedName("1")
        UserItemStatus_NEVER_PUBLISH_ITEM(1),
        @SerializedName("2")
        UserItemStatus_HAS_PUBLISH_ITEM(2),
        UNRECOGNIZED(-1);

        public static final int UserItemStatus_HAS_PUBLISH_ITEM_VALUE = 2;
        public static final int UserItemStatus_NEVER_PUBLISH_ITEM_VALUE = 1;
        public static final int UserItemStatus_NOT_USED_VALUE = 0;
        private final int value;

        /**
         * For 1 it returns UserItemStatus_NEVER_PUBLISH_ITEM. For 2 the i != 2 check is false,
         * giving UserItemStatus_HAS_PUBLISH_ITEM. For 3 it returns null.
         */
        public static UserItemStatus findByValue(int i) {
            if (i == 0) {
                return UserItemStatus_NOT_USED;
            }
            if (i == 1) {
                return UserItemStatus_NEVER_PUBLISH_ITEM;
            }
            if (i != 2) {
                return null;
            }
            return UserItemStatus_HAS_PUBLISH_ITEM;
        }

        private UserItemStatus(int i) {
            this.value = i;
        }

        /**
         * For UserItemStatus_HAS_PUBLISH_ITEM this returns 2. For UNRECOGNIZED it throws.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Like kinds numbered 0 to 3. Constant names have no underscore between prefix and suffix, for
     * example UgcItemLikeTypeEmotion.
     */
    @RpcKeep
    public enum UgcItemLikeType {
        @SerializedName("0")
        UgcItemLikeTypeNotUsed(0),
        @SerializedName("1")
        UgcItemLikeTypeEmotion(1),
        @SerializedName("2")
        UgcItemLikeTypePronounce(2),
        @SerializedName("3")
        UgcItemLikeTypeEffort(3),
        UNRECOGNIZED(-1);

        public static final int UgcItemLikeTypeEffort_VALUE = 3;
        public static final int UgcItemLikeTypeEmotion_VALUE = 1;
        public static final int UgcItemLikeTypeNotUsed_VALUE = 0;
        public static final int UgcItemLikeTypePronounce_VALUE = 2;
        private final int value;

        /**
         * For 2 the third test returns UgcItemLikeTypePronounce. For 3 the final check returns
         * UgcItemLikeTypeEffort. For 4 or -1 it returns null.
         */
        public static UgcItemLikeType findByValue(int i) {
            if (i == 0) {
                return UgcItemLikeTypeNotUsed;
            }
            if (i == 1) {
                return UgcItemLikeTypeEmotion;
            }
            if (i == 2) {
                return UgcItemLikeTypePronounce;
            }
            if (i != 3) {
                return null;
            }
            return UgcItemLikeTypeEffort;
        }

        private UgcItemLikeType(int i) {
            this.value = i;
        }

        /**
         * For UgcItemLikeTypeEffort this returns 3. For UNRECOGNIZED it throws.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Five count kinds numbered 0 to 4, with zero as COUNT_TYPE_NOT_USED.
     */
    @RpcKeep
    public enum CountType {
        @SerializedName("0")
        COUNT_TYPE_NOT_USED(0),
        @SerializedName("1")
        PROGRAM_TYPE(1),
        @SerializedName("2")
        UGC_ITEM_TYPE(2),
        @SerializedName("3")
        PROGRAM_FINISH_TYPE(3),
        @SerializedName("4")
        PROGRAM_DOING_TYPE(4),
        UNRECOGNIZED(-1);

        public static final int COUNT_TYPE_NOT_USED_VALUE = 0;
        public static final int PROGRAM_DOING_TYPE_VALUE = 4;
        public static final int PROGRAM_FINISH_TYPE_VALUE = 3;
        public static final int PROGRAM_TYPE_VALUE = 1;
        public static final int UGC_ITEM_TYPE_VALUE = 2;
        private final int value;

        /**
         * The longest if-chain in this class: 0, 1, 2 and 3 each have an equality test. For 4 the
         * chain reaches the i != 4 check, which is false, and PROGRAM_DOING_TYPE is returned. For
         * 5 it returns null.
         */
        public static CountType findByValue(int i) {
            if (i == 0) {
                return COUNT_TYPE_NOT_USED;
            }
            if (i == 1) {
                return PROGRAM_TYPE;
            }
            if (i == 2) {
                return UGC_ITEM_TYPE;
            }
            if (i == 3) {
                return PROGRAM_FINISH_TYPE;
            }
            if (i != 4) {
                return null;
            }
            return PROGRAM_DOING_TYPE;
        }

        private CountType(int i) {
            this.value = i;
        }

        /**
         * For PROGRAM_FINISH_TYPE this returns 3. For UNRECOGNIZED it throws.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Zero is TIME_DESC, so an unset int converts to a real ordering rather than to a not-used
     * marker. TIME_ASC is 1.
     */
    @RpcKeep
    public enum CommentSortType {
        @SerializedName("0")
        TIME_DESC(0),
        @SerializedName("1")
        TIME_ASC(1),
        UNRECOGNIZED(-1);

        public static final int TIME_ASC_VALUE = 1;
        public static final int TIME_DESC_VALUE = 0;
        private final int value;

        /**
         * For 0 it returns TIME_DESC. For 1 the i != 1 check is false, giving TIME_ASC. For 2 or
         * more it returns null.
         */
        public static CommentSortType findByValue(int i) {
            if (i == 0) {
                return TIME_DESC;
            }
            if (i != 1) {
                return null;
            }
            return TIME_ASC;
        }

        private CommentSortType(int i) {
            this.value = i;
        }

        /**
         * For TIME_ASC this returns 1. For UNRECOGNIZED it throws.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Five like choices numbered 0 to 4. The constant names spell "Burry" and "UnBurry" as written
     * and must be referenced that way.
     */
    @RpcKeep
    public enum UgcItemLikeChoice {
        @SerializedName("0")
        UgcItemLikeChoice_NOUSED(0),
        @SerializedName("1")
        UgcItemLikeChoiceLike(1),
        @SerializedName("2")
        UgcItemLikeChoiceUnLike(2),
        @SerializedName("3")
        UgcItemLikeChoiceBurry(3),
        @SerializedName("4")
        UgcItemLikeChoiceUnBurry(4),
        UNRECOGNIZED(-1);

        /**
         * Sorted by name: Burry 3, Like 1, UnBurry 4, UnLike 2, and the _NOUSED constant 0 last.
         */
        public static final int UgcItemLikeChoiceBurry_VALUE = 3;
        public static final int UgcItemLikeChoiceLike_VALUE = 1;
        public static final int UgcItemLikeChoiceUnBurry_VALUE = 4;
        public static final int UgcItemLikeChoiceUnLike_VALUE = 2;
        public static final int UgcItemLikeChoice_NOUSED_VALUE = 0;
        private final int value;

        /**
         * For 3 the fourth test returns UgcItemLikeChoiceBurry. For 4 the i != 4 check is false,
         * giving UgcItemLikeChoiceUnBurry. For 5 it returns null.
         */
        public static UgcItemLikeChoice findByValue(int i) {
            if (i == 0) {
                return UgcItemLikeChoice_NOUSED;
            }
            if (i == 1) {
                return UgcItemLikeChoiceLike;
            }
            if (i == 2) {
                return UgcItemLikeChoiceUnLike;
            }
            if (i == 3) {
                return UgcItemLikeChoiceBurry;
            }
            if (i != 4) {
                return null;
            }
            return UgcItemLikeChoiceUnBurry;
        }

        private UgcItemLikeChoice(int i) {
            this.value = i;
        }

        /**
         * For UgcItemLikeChoiceUnLike this returns 2. For UNRECOGNIZED it throws.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Cell kinds numbered 0 to 2: UgcCellTypeReserved, UgcCellTypeProgram and
     * UgcCellTypeProgramInfo.
     */
    @RpcKeep
    public enum UgcCellType {
        @SerializedName("0")
        UgcCellTypeReserved(0),
        @SerializedName("1")
        UgcCellTypeProgram(1),
        @SerializedName("2")
        UgcCellTypeProgramInfo(2),
        UNRECOGNIZED(-1);

        public static final int UgcCellTypeProgramInfo_VALUE = 2;
        public static final int UgcCellTypeProgram_VALUE = 1;
        public static final int UgcCellTypeReserved_VALUE = 0;
        private final int value;

        /**
         * For 1 the second test returns UgcCellTypeProgram. For 2 the final check returns
         * UgcCellTypeProgramInfo. For 3 it returns null.
         */
        public static UgcCellType findByValue(int i) {
            if (i == 0) {
                return UgcCellTypeReserved;
            }
            if (i == 1) {
                return UgcCellTypeProgram;
            }
            if (i != 2) {
                return null;
            }
            return UgcCellTypeProgramInfo;
        }

        private UgcCellType(int i) {
            this.value = i;
        }

        /**
         * For UgcCellTypeProgramInfo this returns 2. For UNRECOGNIZED it throws.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Two read states: 0 is Reserved and 1 is Read.
     */
    @RpcKeep
    public enum UgcPersonalFeedItemReadStatus {
        @SerializedName("0")
        UgcPersonalFeedItemReadStatusReserved(0),
        @SerializedName("1")
        UgcPersonalFeedItemReadStatusRead(1),
        UNRECOGNIZED(-1);

        public static final int UgcPersonalFeedItemReadStatusRead_VALUE = 1;
        public static final int UgcPersonalFeedItemReadStatusReserved_VALUE = 0;
        private final int value;

        /**
         * Only 0 and 1 map to constants. For 1 the i != 1 check is false and
         * UgcPersonalFeedItemReadStatusRead is returned. For 2 it returns null.
         */
        public static UgcPersonalFeedItemReadStatus findByValue(int i) {
            if (i == 0) {
                return UgcPersonalFeedItemReadStatusReserved;
            }
            if (i != 1) {
                return null;
            }
            return UgcPersonalFeedItemReadStatusRead;
        }

        private UgcPersonalFeedItemReadStatus(int i) {
            this.value = i;
        }

        /**
         * For UgcPersonalFeedItemReadStatusRead this returns 1. For UNRECOGNIZED it throws.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Direction numbers 0 to 2: Reserved, Next and Last.
     */
    @RpcKeep
    public enum UgcInternalFlowDirection {
        @SerializedName("0")
        UgcInternalFlowDirectionReserved(0),
        @SerializedName("1")
        UgcInternalFlowDirectionNext(1),
        @SerializedName("2")
        UgcInternalFlowDirectionLast(2),
        UNRECOGNIZED(-1);

        public static final int UgcInternalFlowDirectionLast_VALUE = 2;
        public static final int UgcInternalFlowDirectionNext_VALUE = 1;
        public static final int UgcInternalFlowDirectionReserved_VALUE = 0;
        private final int value;

        /**
         * For 1 it returns UgcInternalFlowDirectionNext. For 2 the final check returns
         * UgcInternalFlowDirectionLast. For 3 it returns null.
         */
        public static UgcInternalFlowDirection findByValue(int i) {
            if (i == 0) {
                return UgcInternalFlowDirectionReserved;
            }
            if (i == 1) {
                return UgcInternalFlowDirectionNext;
            }
            if (i != 2) {
                return null;
            }
            return UgcInternalFlowDirectionLast;
        }

        private UgcInternalFlowDirection(int i) {
            this.value = i;
        }

        /**
         * For UgcInternalFlowDirectionLast this returns 2. For UNRECOGNIZED it throws.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Scene numbers 0 to 3: Reserved, Home, Program and Personal.
     */
    @RpcKeep
    public enum UgcInternalFlowScene {
        @SerializedName("0")
        UgcInternalFlowSceneReserved(0),
        @SerializedName("1")
        UgcInternalFlowSceneHome(1),
        @SerializedName("2")
        UgcInternalFlowSceneProgram(2),
        @SerializedName("3")
        UgcInternalFlowScenePersonal(3),
        UNRECOGNIZED(-1);

        public static final int UgcInternalFlowSceneHome_VALUE = 1;
        public static final int UgcInternalFlowScenePersonal_VALUE = 3;
        public static final int UgcInternalFlowSceneProgram_VALUE = 2;
        public static final int UgcInternalFlowSceneReserved_VALUE = 0;
        private final int value;

        /**
         * For 2 the third test returns UgcInternalFlowSceneProgram. For 3 the i != 3 check is
         * false, giving UgcInternalFlowScenePersonal. For 4 it returns null.
         */
        public static UgcInternalFlowScene findByValue(int i) {
            if (i == 0) {
                return UgcInternalFlowSceneReserved;
            }
            if (i == 1) {
                return UgcInternalFlowSceneHome;
            }
            if (i == 2) {
                return UgcInternalFlowSceneProgram;
            }
            if (i != 3) {
                return null;
            }
            return UgcInternalFlowScenePersonal;
        }

        private UgcInternalFlowScene(int i) {
            this.value = i;
        }

        /**
         * For UgcInternalFlowSceneHome this returns 1. For UNRECOGNIZED it throws.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Item status numbers 0 to 3, where PRIVATE, PUBLIC and DELETED are upper-case suffixes on a
     * mixed-case prefix.
     */
    @RpcKeep
    public enum UgcItemUserStatus {
        @SerializedName("0")
        UgcItemUserStatusReserved(0),
        @SerializedName("1")
        UgcItemUserStatusPRIVATE(1),
        @SerializedName("2")
        UgcItemUserStatusPUBLIC(2),
        @SerializedName("3")
        UgcItemUserStatusDELETED(3),
        UNRECOGNIZED(-1);

        public static final int UgcItemUserStatusDELETED_VALUE = 3;
        public static final int UgcItemUserStatusPRIVATE_VALUE = 1;
        public static final int UgcItemUserStatusPUBLIC_VALUE = 2;
        public static final int UgcItemUserStatusReserved_VALUE = 0;
        private final int value;

        /**
         * For 2 the third test returns UgcItemUserStatusPUBLIC. For 3 the chain ends at
         * UgcItemUserStatusDELETED. For 4 it returns null.
         */
        public static UgcItemUserStatus findByValue(int i) {
            if (i == 0) {
                return UgcItemUserStatusReserved;
            }
            if (i == 1) {
                return UgcItemUserStatusPRIVATE;
            }
            if (i == 2) {
                return UgcItemUserStatusPUBLIC;
            }
            if (i != 3) {
                return null;
            }
            return UgcItemUserStatusDELETED;
        }

        private UgcItemUserStatus(int i) {
            this.value = i;
        }

        /**
         * For UgcItemUserStatusDELETED this returns 3. For UNRECOGNIZED it throws.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * The type is named UgcFeedType but every constant carries the prefix UgcStreamType.
     * References must use the constant names exactly as written, for example
     * UgcFeedType.UgcStreamTypeHomePage.
     */
    @RpcKeep
    public enum UgcFeedType {
        @SerializedName("0")
        UgcStreamTypeReserved(0),
        @SerializedName("1")
        UgcStreamTypeProgram(1),
        @SerializedName("2")
        UgcStreamTypePersonalProgram(2),
        @SerializedName("3")
        UgcStreamTypePersonal(3),
        @SerializedName("4")
        UgcStreamTypeProgramExcellent(4),
        @SerializedName("5")
        UgcStreamTypeHomePage(5),
        @SerializedName("6")
        UgcStreamTypeChildPage(6),
        @SerializedName("7")
        UgcStreamTypeRelationTab(7),
        UNRECOGNIZED(-1);

        /**
         * The `*_VALUE` constants use the UgcStreamType prefix too, and they are sorted by name:
         * ChildPage 6 comes first and Reserved 0 comes last.
         */
        public static final int UgcStreamTypeChildPage_VALUE = 6;
        public static final int UgcStreamTypeHomePage_VALUE = 5;
        public static final int UgcStreamTypePersonalProgram_VALUE = 2;
        public static final int UgcStreamTypePersonal_VALUE = 3;
        public static final int UgcStreamTypeProgramExcellent_VALUE = 4;
        public static final int UgcStreamTypeProgram_VALUE = 1;
        public static final int UgcStreamTypeRelationTab_VALUE = 7;
        public static final int UgcStreamTypeReserved_VALUE = 0;
        private final int value;

        /**
         * Switch from 0 to 7. For 5 it returns UgcStreamTypeHomePage, for 7
         * UgcStreamTypeRelationTab, and for 8 the default branch returns null.
         */
        public static UgcFeedType findByValue(int i) {
            switch (i) {
                case 0:
                    return UgcStreamTypeReserved;
                case 1:
                    return UgcStreamTypeProgram;
                case 2:
                    return UgcStreamTypePersonalProgram;
                case 3:
                    return UgcStreamTypePersonal;
                case 4:
                    return UgcStreamTypeProgramExcellent;
                case 5:
                    return UgcStreamTypeHomePage;
                case 6:
                    return UgcStreamTypeChildPage;
                case 7:
                    return UgcStreamTypeRelationTab;
                default:
                    return null;
            }
        }

        private UgcFeedType(int i) {
            this.value = i;
        }

        /**
         * For UgcStreamTypeProgramExcellent this returns 4. For UNRECOGNIZED it throws.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Three direction values whose constants use the UgcStream prefix: 0 is reserved, 1 is
     * UgcStreamRefresh and 2 is UgcStreamLoadMore.
     */
    @RpcKeep
    public enum UgcFeedDirection {
        @SerializedName("0")
        UgcStreamDirectionReserved(0),
        @SerializedName("1")
        UgcStreamRefresh(1),
        @SerializedName("2")
        UgcStreamLoadMore(2),
        UNRECOGNIZED(-1);

        public static final int UgcStreamDirectionReserved_VALUE = 0;
        public static final int UgcStreamLoadMore_VALUE = 2;
        public static final int UgcStreamRefresh_VALUE = 1;
        private final int value;

        /**
         * For 1 it returns UgcStreamRefresh. For 2 the i != 2 check is false, giving
         * UgcStreamLoadMore. For 3 it returns null.
         */
        public static UgcFeedDirection findByValue(int i) {
            if (i == 0) {
                return UgcStreamDirectionReserved;
            }
            if (i == 1) {
                return UgcStreamRefresh;
            }
            if (i != 2) {
                return null;
            }
            return UgcStreamLoadMore;
        }

        private UgcFeedDirection(int i) {
            this.value = i;
        }

        /**
         * For UgcStreamLoadMore this returns 2. For UNRECOGNIZED it throws.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * DESC is 1 and ASC is 2, with zero as NOT_USED. Converting an unset int therefore gives
     * NOT_USED, not a sort order.
     */
    @RpcKeep
    public enum ScanDirection {
        @SerializedName("0")
        NOT_USED(0),
        @SerializedName("1")
        DESC(1),
        @SerializedName("2")
        ASC(2),
        UNRECOGNIZED(-1);

        public static final int ASC_VALUE = 2;
        public static final int DESC_VALUE = 1;
        public static final int NOT_USED_VALUE = 0;
        private final int value;

        /**
         * For 1 it returns DESC. For 2 the final check returns ASC. For 3 or -1 it returns null.
         */
        public static ScanDirection findByValue(int i) {
            if (i == 0) {
                return NOT_USED;
            }
            if (i == 1) {
                return DESC;
            }
            if (i != 2) {
                return null;
            }
            return ASC;
        }

        private ScanDirection(int i) {
            this.value = i;
        }

        /**
         * For ASC this returns 2. For UNRECOGNIZED it throws, as in every enum above.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Lesson summary nested in UgcItemDetailResp and UgcDetailModel. It holds data only, with
     * public fields that callers read and write directly.
     */
    @RpcKeep
    public static final class LessonAction implements Serializable {
        /**
         * Fixed at 0 so Java serialization does not derive a UID from the class shape. Adding or
         * removing fields keeps the same UID, and on reading, Java serialization gives defaults to
         * absent fields and skips unknown ones. Every message class below uses the same value.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> avatars;
        @RpcFieldTag(id = 1)
        public long lessonId;
        @RpcFieldTag(id = 2)
        public String lessonName;
        /**
         * A plain int, so the count is capped at Integer.MAX_VALUE and starts at 0 in a new
         * instance.
         */
        @RpcFieldTag(id = 3)
        public int participantCount;
    }

    /**
     * Request whose scheduleDay list starts null. Callers that want days sent must assign a
     * List<Long>.
     */
    @RpcKeep
    public static final class RegisterGoalProgramReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> scheduleDay;
        @RpcFieldTag(id = 1)
        public long programId = 0;
        @RpcFieldTag(id = 3)
        public long informTime = 0;
        @RpcFieldTag(id = 4)
        public long registerId = 0;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * Returns two ids. UpdateGoalProgramInformTimeReq later takes a field named refId, and
     * RegisterGoalProgramReq takes one named registerId.
     */
    @RpcKeep
    public static final class RegisterGoalProgramResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long refId = 0;
        @RpcFieldTag(id = 2)
        public long registerId = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    @RpcKeep
    public static final class LoadGoalProgramDetailReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long programId = 0;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * The payload sits at id 2 and no id 1 is declared. Ids need not be dense, and a new field
     * should use an unused id rather than fill a gap whose number a peer may already use.
     */
    @RpcKeep
    public static final class LoadGoalProgramDetailResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 2)
        public Model_Goal.GoalProgramPack program = null;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
        /**
         * Boolean flag that starts false, so a response without it reads as false.
         */
        @RpcFieldTag(id = 3)
        public boolean programPageOptimized = false;
    }

    @RpcKeep
    public static final class QuitGoalProgramReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long programId = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class QuitGoalProgramResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * order and direction are free-form strings here, not ScanDirection numbers, so no findByValue
     * step applies to them. page is an int while pageSize is a long.
     */
    @RpcKeep
    public static final class ScanGoalProgramReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String order = null;
        @RpcFieldTag(id = 2)
        public String direction = null;
        @RpcFieldTag(id = 3)
        public int page = 0;
        @RpcFieldTag(id = 4)
        public long pageSize = 0;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * Same field ids as ScanGoalProgramRespV2, but the list holds Model_Goal.GoalProgramBasic
     * rather than GoalProgramPack. Moving a caller between the two responses means changing the
     * element type it reads.
     */
    @RpcKeep
    public static final class ScanGoalProgramResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Goal.GoalProgramBasic> programs;
        @RpcFieldTag(id = 2)
        public boolean hasMore = false;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Carries only a list of item ids besides the base request. The list starts null, and this
     * class does not check for empty or duplicate ids.
     */
    @RpcKeep
    public static final class MExposeItemReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> itemIdList;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class MExposeItemResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Pages with offset and limit, plus a beginTime and a firstFeed flag. feedType is a raw int,
     * so any number passes through unchecked.
     */
    @RpcKeep
    public static final class WechatUgcFeedV2Req implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long feedId = 0;
        @RpcFieldTag(id = 2)
        public long offset = 0;
        @RpcFieldTag(id = 3)
        public long limit = 0;
        @RpcFieldTag(id = 4)
        public long beginTime = 0;
        @RpcFieldTag(id = 5)
        public boolean firstFeed = false;
        @RpcFieldTag(id = 6)
        public int feedType = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * Each element of cellList is a WechatUgcCell wrapping a WechatUgcDetailModel. totalCount is a
     * long and is declared after baseResp although its id is 2.
     */
    @RpcKeep
    public static final class WechatUgcFeedV2Resp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<WechatUgcCell> cellList;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
        @RpcFieldTag(id = 2)
        public long totalCount = 0;
    }

    /**
     * Shares offset, limit, beginTime, firstFeed and feedType with WechatUgcFeedV2Req, but keys on
     * tagId instead of feedId. It also adds sortType, groupId and itemTypeList filters.
     */
    @RpcKeep
    public static final class WechatUgcFeedReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long tagId = 0;
        @RpcFieldTag(id = 2)
        public long offset = 0;
        @RpcFieldTag(id = 3)
        public long limit = 0;
        @RpcFieldTag(id = 4)
        public long beginTime = 0;
        @RpcFieldTag(id = 5)
        public boolean firstFeed = false;
        @RpcFieldTag(id = 6)
        public int feedType = 0;
        @RpcFieldTag(id = 7)
        public int sortType = 0;
        @RpcFieldTag(id = 8)
        public long groupId = 0;
        /**
         * Repeated Integer values are boxed. Code that unboxes an element into an int throws
         * NullPointerException if the list holds a null.
         */
        @RpcFieldTag(id = 9, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> itemTypeList;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * Returns detail models directly. WechatUgcFeedV2Resp instead wraps each one in a
     * WechatUgcCell with cell and action numbers.
     */
    @RpcKeep
    public static final class WechatUgcFeedResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<WechatUgcDetailModel> wechatUgcDetailList;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
        @RpcFieldTag(id = 2)
        public long totalCount = 0;
    }

    /**
     * Posts one Model_Wechat_Ugc.WechatUgcItem. WechatUgcModifyItemReq has the same shape, and
     * WechatUgcPostItemResp returns the new itemId.
     */
    @RpcKeep
    public static final class WechatUgcPostItemReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public Model_Wechat_Ugc.WechatUgcItem item = null;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class WechatUgcPostItemResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long itemId = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    @RpcKeep
    public static final class WechatUgcItemDetailReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long itemId = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * Single-item form of the detail model. MGetWechatUgcItemResp, WechatUgcFeedResp and
     * GetWechatUgcRecommendItemsResp carry lists of the same type.
     */
    @RpcKeep
    public static final class WechatUgcItemDetailResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public WechatUgcDetailModel wechatUgcDetail = null;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Detail shape shared by this class's WeChat feed, detail, batch-get, launcher and recommend
     * responses, so a field added here appears in all of them. user and userInfoV2 are two
     * separate user shapes, and each may be set or null independently.
     */
    @RpcKeep
    public static final class WechatUgcDetailModel implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 2)
        public Model_Wechat_Ugc.WechatUgcItem item = null;
        @RpcFieldTag(id = 3)
        public Model_User.LiteUserInfo user = null;
        @RpcFieldTag(id = 4)
        public UgcCountInfo count = null;
        @RpcFieldTag(id = 5)
        public UgcInteractionInfo interaction = null;
        @RpcFieldTag(id = 6)
        public Model_Ugc_User.UgcLiteUserInfo userInfoV2 = null;
        /**
         * ugcItemId takes id 1 though it is declared last, while the full item object sits at id
         * 2.
         */
        @RpcFieldTag(id = 1)
        public long ugcItemId = 0;
    }

    /**
     * Wraps one detail model with cellType and actionType numbers. Both are plain ints; turning
     * them into enum constants goes through findByValue, which returns null for numbers the enum
     * does not list.
     */
    @RpcKeep
    public static final class WechatUgcCell implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int cellType = 0;
        @RpcFieldTag(id = 2)
        public int actionType = 0;
        @RpcFieldTag(id = 3)
        public WechatUgcDetailModel itemDetail = null;
        /**
         * reqId and extra take ids 101 and 102, leaving a range unused after id 3 in which further
         * core fields could be added.
         */
        @RpcFieldTag(id = 101)
        public String reqId = null;
        @RpcFieldTag(id = 102)
        public CellExtra extra = null;
    }

    /**
     * First link of a nested chain: WechatUgcCell.extra, then CellExtra.searchParams, then
     * SearchParams.attachedInfo, then AttachedInfo.searchAttachedInfo. Any link may be null, so
     * reading the final string needs a null check at every step.
     */
    @RpcKeep
    public static final class CellExtra implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public SearchParams searchParams = null;
    }

    @RpcKeep
    public static final class SearchParams implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Map of strings that starts null. No key or value format is enforced by this class.
         */
        @RpcFieldTag(id = 1)
        public Map<String, String> highlights;
        @RpcFieldTag(id = 101)
        public AttachedInfo attachedInfo = null;
    }

    @RpcKeep
    public static final class AttachedInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String searchAttachedInfo = null;
    }

    @RpcKeep
    public static final class GetHotWordReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * Gson reads and writes words under the key "Words", and each HotWord's text fields under
     * "Word" and "Display". A JSON body using the lower-case Java names would not fill them.
     */
    @RpcKeep
    public static final class GetHotWordResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        @SerializedName("Words")
        public List<HotWord> words;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    @RpcKeep
    public static final class HotWord implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        @SerializedName("Word")
        public String word = null;
        @RpcFieldTag(id = 2)
        @SerializedName("Display")
        public String display = null;
        @RpcFieldTag(id = 3)
        public int searchTagType = 0;
    }

    /**
     * Pages with offset and limit, and carries a searchId string. WechatUgcSearchResp has a field
     * of the same name and type.
     */
    @RpcKeep
    public static final class WechatUgcSearchReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String query = null;
        @RpcFieldTag(id = 2)
        public long offset = 0;
        @RpcFieldTag(id = 3)
        public long limit = 0;
        @RpcFieldTag(id = 4)
        public String searchId = null;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * Returns cells of the same WechatUgcCell shape used by the V2 feed, plus a tokens list,
     * totalCount, hasMore and searchId. tokens is declared second but takes id 4.
     */
    @RpcKeep
    public static final class WechatUgcSearchResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<WechatUgcCell> cellList;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> tokens;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
        @RpcFieldTag(id = 2)
        public long totalCount = 0;
        @RpcFieldTag(id = 3)
        public boolean hasMore = false;
        @RpcFieldTag(id = 5)
        public String searchId = null;
    }

    /**
     * Names the question item and the user to invite. Both ids are longs that start at 0 when a
     * caller leaves them unset.
     */
    @RpcKeep
    public static final class InviteAnswerUgcQuestionReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long ugcItemId = 0;
        @RpcFieldTag(id = 2)
        public long inviteUserId = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class InviteAnswerUgcQuestionResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    @RpcKeep
    public static final class CheckIsUserInvitedAtQuestionReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long ugcItemId = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * The single boolean result starts false, so a default instance reads as not invited.
     */
    @RpcKeep
    public static final class CheckIsUserInvitedAtQuestionResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean result = false;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    @RpcKeep
    public static final class ScanRecommendUserListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class ScanRecommendUserListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ugc_User.UgcLiteUserInfo> users;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    @RpcKeep
    public static final class ScanUgcQuestionInviteListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long ugcItemId = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * users and invitedUserIds are separate lists. Nothing in this class requires each invited id
     * to appear among users, or the reverse.
     */
    @RpcKeep
    public static final class ScanUgcQuestionInviteListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ugc_User.UgcLiteUserInfo> users;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> invitedUserIds;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Saving and loading both carry the same UGCUserSettings holder, so a field added there
     * travels in both directions.
     */
    @RpcKeep
    public static final class SaveUgcUserSettingsReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public UGCUserSettings settings = null;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class SaveUgcUserSettingsResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    @RpcKeep
    public static final class LoadUgcUserSettingsReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class LoadUgcUserSettingsResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public UGCUserSettings settings = null;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Two int settings, each 0 by default. Neither is checked against an enum here, so any number
     * can be stored.
     */
    @RpcKeep
    public static final class UGCUserSettings implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int displayChildInfo = 0;
        @RpcFieldTag(id = 2)
        public int customizedLearningContent = 0;
    }

    /**
     * Repeated URI strings with a long validDuration and a tplArgs string. The list starts null.
     */
    @RpcKeep
    public static final class GenUgcUrlListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> uriList;
        @RpcFieldTag(id = 2)
        public long validDuration = 0;
        @RpcFieldTag(id = 3)
        public String tplArgs = null;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * Returns Model_Common.Image objects. Nothing in this class pairs each image with an entry of
     * the request's uriList by index.
     */
    @RpcKeep
    public static final class GenUgcUrlListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> imageList;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    @RpcKeep
    public static final class LoadUgcUserTypeReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * userType is a raw int that starts at 0.
     */
    @RpcKeep
    public static final class LoadUgcUserTypeResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int userType = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    @RpcKeep
    public static final class CountUserItemReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long userId = 0;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * enablePersonalTab is declared first but takes id 2. counts (id 1) and countsV2 (id 3) are
     * separate maps from Integer to Integer that both start null. Mapping a key to an enum
     * constant needs findByValue and a null check for unknown numbers.
     */
    @RpcKeep
    public static final class CountUserItemResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 2)
        public boolean enablePersonalTab = false;
        @RpcFieldTag(id = 1)
        public Map<Integer, Integer> counts;
        @RpcFieldTag(id = 3)
        public Map<Integer, Integer> countsV2;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Updates a registration found by refId. informTime and calendarEventId are longs left at 0
     * unless set.
     */
    @RpcKeep
    public static final class UpdateGoalProgramInformTimeReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long refId = 0;
        @RpcFieldTag(id = 2)
        public long informTime = 0;
        @RpcFieldTag(id = 3)
        public long calendarEventId = 0;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class UpdateGoalProgramInformTimeResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Compared with UgcItemLikeReq, this adds ugcLikeType and has no authorId. Both requests carry
     * ugcItemType, ugcItemId and likeChoice as plain ints and longs.
     */
    @RpcKeep
    public static final class UgcStudentItemLikeReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int ugcItemType = 0;
        @RpcFieldTag(id = 2)
        public long ugcItemId = 0;
        @RpcFieldTag(id = 3)
        public int ugcLikeType = 0;
        @RpcFieldTag(id = 4)
        public int likeChoice = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class UgcStudentItemLikeResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    @RpcKeep
    public static final class LoadUserGoalProgramDetailReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long programId = 0;
        @RpcFieldTag(id = 2)
        public long lessonId = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * programs holds Model_Program.ProgramBasicInfo here. The V2 response below keeps every id and
     * field name but holds Model_Goal.GoalProgramPack in the same slot.
     */
    @RpcKeep
    public static final class LoadUserGoalProgramDetailResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 2)
        public long nextLessonId = 0;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Goal.LessonPack> materials;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Program.ProgramBasicInfo> programs;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
        @RpcFieldTag(id = 5)
        public Model_Program.ProgramBasicInfo currentProgramInfo = null;
        @RpcFieldTag(id = 6)
        public long nextTaskId = 0;
        /**
         * userRegisterStatus takes id 1 though it is declared last. It is a raw int with no enum
         * check.
         */
        @RpcFieldTag(id = 1)
        public int userRegisterStatus = 0;
    }

    /**
     * Identical to LoadUserGoalProgramDetailResp except for the element type of programs. A client
     * must know which of the two it expects, because the shared ids do not tell them apart.
     */
    @RpcKeep
    public static final class LoadUserGoalProgramDetailRespV2 implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 2)
        public long nextLessonId = 0;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Goal.LessonPack> materials;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Goal.GoalProgramPack> programs;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
        @RpcFieldTag(id = 5)
        public Model_Program.ProgramBasicInfo currentProgramInfo = null;
        @RpcFieldTag(id = 6)
        public long nextTaskId = 0;
        @RpcFieldTag(id = 1)
        public int userRegisterStatus = 0;
    }

    /**
     * count is an int request size with no bounds checked in this class.
     */
    @RpcKeep
    public static final class UgcLessonOutstandingItemReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long lessonId = 0;
        @RpcFieldTag(id = 2)
        public int count = 0;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class UgcLessonOutstandingItemResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Returns UgcCell entries, the same cell type UgcFeedResp returns.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<UgcCell> cells;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    @RpcKeep
    public static final class GetWechatUgcTagReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long tagId = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class GetWechatUgcTagResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public Model_Wechat_Ugc.WechatUgcTag tagInfo = null;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Two booleans that start false, plus a raw tagScene number that starts at 0.
     */
    @RpcKeep
    public static final class WechatUgcGetLauncherReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean needTopItem = false;
        @RpcFieldTag(id = 2)
        public boolean removeBanner = false;
        @RpcFieldTag(id = 3)
        public int tagScene = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * Four independent lists: launcher items, tags, top detail models and a second tag list named
     * jinGangTagList. Each starts null and may be absent on its own.
     */
    @RpcKeep
    public static final class WechatUgcGetLauncherResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<LauncherItem> launcherItemList;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Wechat_Ugc.WechatUgcTag> tagList;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<WechatUgcDetailModel> topWechatUgcDetailList;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Wechat_Ugc.WechatUgcTag> jinGangTagList;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Fields are declared in alphabetical order, while their ids run from 1 for schema to 9 for
     * params. type is a raw int and params is a map that starts null.
     */
    @RpcKeep
    public static final class LauncherItem implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 6)
        public String ehpSchema = null;
        @RpcFieldTag(id = 3)
        public String iconImage = null;
        @RpcFieldTag(id = 7)
        public String iconImageTosKey = null;
        @RpcFieldTag(id = 4)
        public String note = null;
        @RpcFieldTag(id = 8)
        public String pageName = null;
        @RpcFieldTag(id = 9)
        public Map<String, String> params;
        @RpcFieldTag(id = 1)
        public String schema = null;
        @RpcFieldTag(id = 2)
        public String title = null;
        @RpcFieldTag(id = 5)
        public int type = 0;
    }

    /**
     * Same shape as WechatUgcPostItemReq, but its response carries only baseResp, with no item id.
     */
    @RpcKeep
    public static final class WechatUgcModifyItemReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public Model_Wechat_Ugc.WechatUgcItem item = null;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class WechatUgcModifyItemResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Sets a raw status number on one item. Compared with ModifyUgcItemStatusReq, it has no
     * channel or passConfigControl fields.
     */
    @RpcKeep
    public static final class ModifyWechatUgcItemStatusReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long ugcItemId = 0;
        @RpcFieldTag(id = 2)
        public int status = 0;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class ModifyWechatUgcItemStatusResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Carries only a raw reportType int beside the base request.
     */
    @RpcKeep
    public static final class WechatUgcReportReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int reportType = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class WechatUgcReportResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Batch lookup by a list of ids. Nothing in this class requires the response list to follow
     * the request order or to match its length.
     */
    @RpcKeep
    public static final class MGetWechatUgcItemReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> ugcItemIds;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class MGetWechatUgcItemResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<WechatUgcDetailModel> wechatUgcDetailList;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Holds one itemId. It is nested in GetWechatUgcRecommendItemsReq as itemDetailParams, which
     * starts null.
     */
    @RpcKeep
    public static final class ItemDetailRecommendParams implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long itemId = 0;
    }

    /**
     * recommendScene is a raw int. itemDetailParams may stay null when no item context is sent.
     */
    @RpcKeep
    public static final class GetWechatUgcRecommendItemsReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int recommendScene = 0;
        @RpcFieldTag(id = 2)
        public ItemDetailRecommendParams itemDetailParams = null;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class GetWechatUgcRecommendItemsResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<WechatUgcDetailModel> wechatUgcDetailList;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Batch vote lookup by id list. UgcCommentListReq, UgcCommentSingleReq, UgcPostCommentReq,
     * UgcReplyListReq and UgcPostReplyReq also carry a voteIdList.
     */
    @RpcKeep
    public static final class MGetUgcVoteReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> voteIdList;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class MGetUgcVoteResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ugc_Vote.VoteInfo> voteList;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Pairs a raw errCode int with an errMsg string. Converting errCode to a constant goes through
     * an enum's findByValue, and an unlisted number gives null.
     */
    @RpcKeep
    public static final class UgcVoteFailReason implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int errCode = 0;
        @RpcFieldTag(id = 2)
        public String errMsg = null;
    }

    /**
     * Casts a vote on voteId with a list of chosen option ids and a createTime long. The list
     * starts null.
     */
    @RpcKeep
    public static final class UgcVoteReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long voteId = 0;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> optionIdList;
        @RpcFieldTag(id = 3)
        public long createTime = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * failReason and voteInfo are separate fields, and this class does not require either one to
     * be set. Readers must null-check both.
     */
    @RpcKeep
    public static final class UgcVoteResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public UgcVoteFailReason failReason = null;
        @RpcFieldTag(id = 2)
        public Model_Ugc_Vote.VoteInfo voteInfo = null;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Carries only a grade number and a base field.
     */
    @RpcKeep
    public static final class HomePageProgramListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int grade = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    @RpcKeep
    public static final class HomePageProgramListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Goal.GoalProgramPack> programs;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Looks up by uid. The response nests Model_Ugc_User.UgcUserInfo, which is distinct from the
     * UgcLiteUserInfo used in user lists elsewhere here.
     */
    @RpcKeep
    public static final class LoadUgcUserInfoReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long uid = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class LoadUgcUserInfoResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public Model_Ugc_User.UgcUserInfo userInfo = null;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Carries two article ids of different types: articleId is a long and bishenArticleId is a
     * String. It also carries rejectType and code as raw ints, and timeStamp, nonce and sign as
     * plain fields. Nothing in this class computes or checks sign.
     */
    @RpcKeep
    public static final class SetCorrectionResultReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long uid = 0;
        @RpcFieldTag(id = 2)
        public long articleId = 0;
        @RpcFieldTag(id = 3)
        public int rejectType = 0;
        @RpcFieldTag(id = 4)
        public String reportUrl = null;
        @RpcFieldTag(id = 5)
        public int code = 0;
        @RpcFieldTag(id = 6)
        public String status = null;
        @RpcFieldTag(id = 7)
        public long timeStamp = 0;
        @RpcFieldTag(id = 8)
        public String nonce = null;
        @RpcFieldTag(id = 9)
        public String sign = null;
        @RpcFieldTag(id = 10)
        public String bishenArticleId = null;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class SetCorrectionResultResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    @RpcKeep
    public static final class ScanBishenArticleListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * remainingTimes is an int, and article and exampleArticle are two separate lists of the same
     * element type, each starting null.
     */
    @RpcKeep
    public static final class ScanBishenArticleListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int remainingTimes = 0;
        @RpcFieldTag(id = 2)
        public String introduction = null;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Learning.BishenArticle> article;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Learning.BishenArticle> exampleArticle;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Submits image URLs with grade and genre as raw ints. genre is not checked against
     * BishenArticleGenre here.
     */
    @RpcKeep
    public static final class SubmitBishenArticleReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> imageUrls;
        @RpcFieldTag(id = 2)
        public int grade = 0;
        @RpcFieldTag(id = 3)
        public int genre = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class SubmitBishenArticleResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    @RpcKeep
    public static final class GetUserExamReviewPapersReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * Returns the exam id together with the paper nodes. The same Model_Course.ReviewContentNode
     * type is sent in UploadExamPapersReq.papers.
     */
    @RpcKeep
    public static final class GetUserExamReviewPapersResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long examId = 0;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Course.ReviewContentNode> papers;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    @RpcKeep
    public static final class GetUserExamReviewStatusReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class GetUserExamReviewStatusResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Raw status int that starts at 0.
         */
        @RpcFieldTag(id = 1)
        public int status = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    @RpcKeep
    public static final class ExamFeedBackReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Raw feedBack int. GetUserExamReviewResp carries a field of the same name and type.
         */
        @RpcFieldTag(id = 1)
        public int feedBack = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class ExamFeedBackResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    @RpcKeep
    public static final class GetUserExamReviewReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * reviewComment and reviewAudit are single nodes, while reviewFiles is a list of the same node
     * type. Any of them may be null.
     */
    @RpcKeep
    public static final class GetUserExamReviewResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public Model_Course.ReviewContentNode reviewComment = null;
        @RpcFieldTag(id = 2)
        public Model_Course.ReviewContentNode reviewAudit = null;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Course.ReviewContentNode> reviewFiles;
        @RpcFieldTag(id = 4)
        public int feedBack = 0;
        @RpcFieldTag(id = 5)
        public long examId = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Sends paper nodes plus a materialId. The response returns the examId under id 1.
     */
    @RpcKeep
    public static final class UploadExamPapersReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Course.ReviewContentNode> papers;
        @RpcFieldTag(id = 2)
        public long materialId = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class UploadExamPapersResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long examId = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Program list holding GoalProgramPack elements, plus a hasMore flag. It has the same ids as
     * ScanGoalProgramResp but a different element type.
     */
    @RpcKeep
    public static final class ScanGoalProgramRespV2 implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Goal.GoalProgramPack> programs;
        @RpcFieldTag(id = 2)
        public boolean hasMore = false;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Adds an int count beside the programs list and hasMore. Both are declared after baseResp but
     * take ids 2 and 3.
     */
    @RpcKeep
    public static final class ScanRegisterGoalProgramRespV2 implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Goal.GoalProgramPack> programs;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
        @RpcFieldTag(id = 2)
        public boolean hasMore = false;
        @RpcFieldTag(id = 3)
        public int count = 0;
    }

    /**
     * tagId is a list of longs despite its singular name. The request pages with long offset and
     * limit, and userRegistered starts false.
     */
    @RpcKeep
    public static final class ProgramListWithTagReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int grade = 0;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> tagId;
        @RpcFieldTag(id = 3)
        public long offset = 0;
        @RpcFieldTag(id = 4)
        public long limit = 0;
        @RpcFieldTag(id = 5)
        public boolean userRegistered = false;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * Returns newCursor as a long alongside hasMore, and echoes a userRegistered flag under id 4.
     */
    @RpcKeep
    public static final class ProgramListWithTagResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Goal.GoalProgramPack> programs;
        @RpcFieldTag(id = 2)
        public boolean hasMore = false;
        @RpcFieldTag(id = 3)
        public long newCursor = 0;
        @RpcFieldTag(id = 4)
        public boolean userRegistered = false;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Pages with long offset and limit filtered by an int grade.
     */
    @RpcKeep
    public static final class ProgramTagListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int grade = 0;
        @RpcFieldTag(id = 2)
        public long offset = 0;
        @RpcFieldTag(id = 3)
        public long limit = 0;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class ProgramTagListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Program.ProgramTag> programTagList;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    @RpcKeep
    public static final class UserPostUgcCountReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * Two long counters and a raw status int. Both counters start at 0.
     */
    @RpcKeep
    public static final class UserPostUgcCountResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int status = 0;
        @RpcFieldTag(id = 2)
        public long postUgcUserCount = 0;
        @RpcFieldTag(id = 3)
        public long userPostUgcCount = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Has no base request field. Within this class it is used only as the element type of
     * BatchImageSmartCutReq.requests, so it always travels inside that batch.
     */
    @RpcKeep
    public static final class ImageSmartCutReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String imageUrl = null;
        @RpcFieldTag(id = 2)
        public int width = 0;
        @RpcFieldTag(id = 3)
        public int height = 0;
        @RpcFieldTag(id = 4)
        public int cutMethod = 0;
    }

    /**
     * width, height and cutMethod appear both on this batch and on each nested ImageSmartCutReq.
     * Nothing in this class decides which level takes precedence when the two differ.
     */
    @RpcKeep
    public static final class BatchImageSmartCutReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<ImageSmartCutReq> requests;
        @RpcFieldTag(id = 2)
        public int width = 0;
        @RpcFieldTag(id = 3)
        public int height = 0;
        @RpcFieldTag(id = 4)
        public int cutMethod = 0;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * Returns plain URL strings. Nothing in this class pairs each result with a request entry by
     * index.
     */
    @RpcKeep
    public static final class BatchImageSmartCutResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> imageUrl;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * grade and listType are raw ints. listType is not checked against VideoCourseListType here.
     */
    @RpcKeep
    public static final class VideoCourseListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int grade = 0;
        @RpcFieldTag(id = 2)
        public int listType = 0;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * title and subTitle take ids 2 and 3 though they are declared after baseResp.
     */
    @RpcKeep
    public static final class VideoCourseListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Course.CourseCell> cells;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
        @RpcFieldTag(id = 2)
        public String title = null;
        @RpcFieldTag(id = 3)
        public String subTitle = null;
    }

    /**
     * Reports a list of item ids with a raw exposureScene int. The list starts null.
     */
    @RpcKeep
    public static final class ReportVideoCourseExposureReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> itemIds;
        @RpcFieldTag(id = 2)
        public int exposureScene = 0;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class ReportVideoCourseExposureResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Looks up one course item by itemId with an int index.
     */
    @RpcKeep
    public static final class VideoCourseDetailReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long itemId = 0;
        @RpcFieldTag(id = 2)
        public int index = 0;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class VideoCourseDetailResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public Model_Course.VideoCourseItem item = null;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * subject is a Model_Course.Subject object here, while VideoCourseRecommendListReq.subject is
     * a raw int. The two fields share a name but not a type.
     */
    @RpcKeep
    public static final class RelatedCourseReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long itemId = 0;
        @RpcFieldTag(id = 2)
        public int grade = 0;
        @RpcFieldTag(id = 3)
        public Model_Course.Subject subject = null;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * Returns an spuId long and a cover image, which may be null.
     */
    @RpcKeep
    public static final class RelatedCourseResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long spuId = 0;
        @RpcFieldTag(id = 2)
        public Model_Common.Image cover = null;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    @RpcKeep
    public static final class VideoCourseRecommendListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int grade = 0;
        @RpcFieldTag(id = 2)
        public int subject = 0;
        @RpcFieldTag(id = 3)
        public long itemId = 0;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class VideoCourseRecommendListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Course.CourseCell> cells;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Program item cell whose fields are declared alphabetically, while their ids run from 1 for
     * item to 13 for canPlay. The six booleans all start false, and the four object fields start
     * null.
     */
    @RpcKeep
    public static final class UgcProgramCell implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 13)
        public boolean canPlay = false;
        @RpcFieldTag(id = 3)
        public UgcCountInfo count = null;
        @RpcFieldTag(id = 7)
        public UgcInteractionInfo interaction = null;
        @RpcFieldTag(id = 8)
        public boolean isAuditing = false;
        @RpcFieldTag(id = 10)
        public boolean isExcellent = false;
        @RpcFieldTag(id = 12)
        public boolean isOnlySelfVisible = false;
        @RpcFieldTag(id = 6)
        public boolean isProcessing = false;
        @RpcFieldTag(id = 5)
        public boolean isTodayBest = false;
        @RpcFieldTag(id = 1)
        public Model_Ugc_Item.UgcItem item = null;
        @RpcFieldTag(id = 11)
        public Model_Book_Knowledge.LessonContent lesson = null;
        @RpcFieldTag(id = 4)
        public Model_School.SchoolBase school = null;
        @RpcFieldTag(id = 9)
        public String ugcBooth = null;
        @RpcFieldTag(id = 2)
        public Model_User.LiteUserInfo user = null;
    }

    /**
     * Wraps a single GoalProgramPack, which may be null.
     */
    @RpcKeep
    public static final class ProgramInfoCell implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public Model_Goal.GoalProgramPack programInfo = null;
    }

    /**
     * A cell carries a raw cellType plus two slots, programCell at id 10 and programInfoCell at id
     * 11. Nothing in this class forces exactly one slot to be set or ties the slot to the number,
     * so readers must null-check both.
     */
    @RpcKeep
    public static final class UgcCell implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long cellId = 0;
        @RpcFieldTag(id = 2)
        public int cellType = 0;
        @RpcFieldTag(id = 3)
        public long displayTime = 0;
        /**
         * logPb and scheme are plain strings that start null.
         */
        @RpcFieldTag(id = 4)
        public String logPb = null;
        @RpcFieldTag(id = 5)
        public String scheme = null;
        @RpcFieldTag(id = 10)
        public UgcProgramCell programCell = null;
        @RpcFieldTag(id = 11)
        public ProgramInfoCell programInfoCell = null;
    }

    /**
     * Marks one item for a deviceUserId with a raw status int.
     */
    @RpcKeep
    public static final class MarkUgcPersonalFeedItemReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long itemId = 0;
        @RpcFieldTag(id = 2)
        public long deviceUserId = 0;
        @RpcFieldTag(id = 3)
        public int status = 0;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class MarkUgcPersonalFeedItemResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Requests a feed page by direction, maxTime and minTime, with feedType, feedId, an opaque
     * feedExtInfo string, appId and an isRecommend flag. UgcFeedResp has maxTime, minTime and
     * feedExtInfo fields of the same names and types.
     */
    @RpcKeep
    public static final class UgcFeedReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int direction = 0;
        @RpcFieldTag(id = 2)
        public long maxTime = 0;
        @RpcFieldTag(id = 3)
        public long minTime = 0;
        @RpcFieldTag(id = 4)
        public int feedType = 0;
        @RpcFieldTag(id = 5)
        public long feedId = 0;
        @RpcFieldTag(id = 6)
        public String feedExtInfo = null;
        @RpcFieldTag(id = 7)
        public int appId = 0;
        @RpcFieldTag(id = 8)
        public boolean isRecommend = false;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * Four independent booleans, all false by default. Setting one does not clear the others in
     * this class.
     */
    @RpcKeep
    public static final class UgcInteractionInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean isLike = false;
        @RpcFieldTag(id = 2)
        public boolean isEmotionLike = false;
        @RpcFieldTag(id = 3)
        public boolean isPronounceLike = false;
        @RpcFieldTag(id = 4)
        public boolean isEffortLike = false;
    }

    /**
     * Each int count has a String twin, such as likeCount and likeCountStr. The two are separate
     * fields, and nothing here derives one from the other, so updating a count leaves its string
     * unchanged. popularity is a long while the other counts are ints.
     */
    @RpcKeep
    public static final class UgcCountInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int likeCount = 0;
        @RpcFieldTag(id = 2)
        public String likeCountStr = null;
        @RpcFieldTag(id = 3)
        public int commentCount = 0;
        @RpcFieldTag(id = 4)
        public String commentCountStr = null;
        @RpcFieldTag(id = 5)
        public long popularity = 0;
        @RpcFieldTag(id = 6)
        public int emotionLikeCount = 0;
        @RpcFieldTag(id = 7)
        public String emotionLikeCountStr = null;
        @RpcFieldTag(id = 8)
        public int pronounceLikeCount = 0;
        @RpcFieldTag(id = 9)
        public String pronounceLikeCountStr = null;
        @RpcFieldTag(id = 10)
        public int effortLikeCount = 0;
        @RpcFieldTag(id = 11)
        public String effortLikeCountStr = null;
        @RpcFieldTag(id = 12)
        public int readCount = 0;
        @RpcFieldTag(id = 13)
        public int answerCount = 0;
    }

    /**
     * Besides the cells and hasMore, it carries clearOld and three display flags, all false by
     * default, plus a settings object that may be null.
     */
    @RpcKeep
    public static final class UgcFeedResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<UgcCell> cells;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
        @RpcFieldTag(id = 2)
        public boolean hasMore = false;
        @RpcFieldTag(id = 3)
        public boolean clearOld = false;
        @RpcFieldTag(id = 4)
        public long maxTime = 0;
        @RpcFieldTag(id = 5)
        public long minTime = 0;
        @RpcFieldTag(id = 6)
        public String feedExtInfo = null;
        @RpcFieldTag(id = 7)
        public boolean isContentDisplayOpen = false;
        @RpcFieldTag(id = 8)
        public boolean isTeamOpen = false;
        @RpcFieldTag(id = 9)
        public boolean showCoverModel = false;
        @RpcFieldTag(id = 10)
        public Model_Ugc_Item.UgcFeedSettings settings = null;
    }

    /**
     * appId is an int and childUserId a long. Both start at 0 when a caller leaves them unset.
     */
    @RpcKeep
    public static final class UgcItemDetailReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long ugcItemId = 0;
        @RpcFieldTag(id = 2)
        public int appId = 0;
        @RpcFieldTag(id = 3)
        public long childUserId = 0;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * Uses the same field names, types and ids 1 to 14 as UgcDetailModel. Data can be copied field
     * by field between the two, but they remain distinct classes.
     */
    @RpcKeep
    public static final class UgcItemDetailResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 2)
        public Model_Ugc_Item.UgcItem item = null;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
        @RpcFieldTag(id = 3)
        public Model_User.LiteUserInfo user = null;
        @RpcFieldTag(id = 4)
        public UgcCountInfo count = null;
        @RpcFieldTag(id = 9)
        public UgcInteractionInfo interaction = null;
        @RpcFieldTag(id = 7)
        public Model_Book_Knowledge.LessonContent lesson = null;
        @RpcFieldTag(id = 6)
        public int authorProgramItemCount = 0;
        @RpcFieldTag(id = 5)
        public Model_School.SchoolBase school = null;
        @RpcFieldTag(id = 1)
        public long ugcItemId = 0;
        @RpcFieldTag(id = 8)
        public boolean visible = false;
        @RpcFieldTag(id = 10)
        public String shareLink = null;
        @RpcFieldTag(id = 11)
        public LessonAction lessonAction = null;
        @RpcFieldTag(id = 12)
        public Model_Ugc_Item.UgcDetailSettings settings = null;
        /**
         * direction is a raw int here, not a UgcInternalFlowDirection constant.
         */
        @RpcFieldTag(id = 13)
        public int direction = 0;
        @RpcFieldTag(id = 14)
        public boolean isOnlySelfVisible = false;
    }

    /**
     * Deletes by commentId with a raw commentType int.
     */
    @RpcKeep
    public static final class UgcCommentDeleteReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long commentId = 0;
        @RpcFieldTag(id = 2)
        public int commentType = 0;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class UgcCommentDeleteResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Compared with UgcItemLikeReq, this targets a comment and adds commentType and parentId.
     * likeChoice is still a raw int.
     */
    @RpcKeep
    public static final class UgcCommentLikeReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long commentId = 0;
        @RpcFieldTag(id = 2)
        public int likeChoice = 0;
        @RpcFieldTag(id = 3)
        public int commentType = 0;
        @RpcFieldTag(id = 4)
        public long parentId = 0;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class UgcCommentLikeResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * likeChoice is a raw int. Converting it with UgcItemLikeChoice.findByValue yields null for
     * numbers that enum does not list.
     */
    @RpcKeep
    public static final class UgcItemLikeReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int ugcItemType = 0;
        @RpcFieldTag(id = 2)
        public long ugcItemId = 0;
        @RpcFieldTag(id = 3)
        public int likeChoice = 0;
        @RpcFieldTag(id = 4)
        public long authorId = 0;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class UgcItemLikeResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * offset and limit are ints here, while the WeChat feed requests use longs. sortType is a raw
     * int, and voteIdList starts null.
     */
    @RpcKeep
    public static final class UgcCommentListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long groupId = 0;
        @RpcFieldTag(id = 2)
        public int offset = 0;
        @RpcFieldTag(id = 3)
        public int limit = 0;
        @RpcFieldTag(id = 4)
        public int sortType = 0;
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> voteIdList;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * total is an int count beside the page of comments and the hasMore flag.
     */
    @RpcKeep
    public static final class UgcCommentListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ugc_Comment.UgcComment> comments;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
        @RpcFieldTag(id = 2)
        public boolean hasMore = false;
        @RpcFieldTag(id = 3)
        public int total = 0;
    }

    @RpcKeep
    public static final class UgcCommentSingleReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long commentId = 0;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> voteIdList;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * Returns one comment with an int total. The comment may be null.
     */
    @RpcKeep
    public static final class UgcCommentSingleResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public Model_Ugc_Comment.UgcComment comment = null;
        @RpcFieldTag(id = 2)
        public int total = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Posts text to a groupId, with an optional list of vote ids that starts null.
     */
    @RpcKeep
    public static final class UgcPostCommentReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long groupId = 0;
        @RpcFieldTag(id = 2)
        public String text = null;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> voteIdList;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class UgcPostCommentResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public Model_Ugc_Comment.UgcComment comment = null;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Pages replies under one commentId with int offset and limit and a raw sortType.
     */
    @RpcKeep
    public static final class UgcReplyListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long commentId = 0;
        @RpcFieldTag(id = 2)
        public int offset = 0;
        @RpcFieldTag(id = 3)
        public int limit = 0;
        @RpcFieldTag(id = 4)
        public int sortType = 0;
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> voteIdList;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class UgcReplyListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ugc_Comment.UgcReply> comments;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
        @RpcFieldTag(id = 2)
        public boolean hasMore = false;
        @RpcFieldTag(id = 3)
        public int total = 0;
    }

    /**
     * Targets a comment and can also carry replyToReplyId and replyToUserId. Each is 0 unless set,
     * and groupId is declared after text with id 5.
     */
    @RpcKeep
    public static final class UgcPostReplyReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long commentId = 0;
        @RpcFieldTag(id = 2)
        public long replyToReplyId = 0;
        @RpcFieldTag(id = 3)
        public long replyToUserId = 0;
        @RpcFieldTag(id = 4)
        public String text = null;
        @RpcFieldTag(id = 5)
        public long groupId = 0;
        @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> voteIdList;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class UgcPostReplyResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public Model_Ugc_Comment.UgcReply reply = null;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    @RpcKeep
    public static final class UgcPostItemReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public Model_Ugc_Item.UgcItem item = null;
        @RpcFieldTag(id = 2)
        public boolean isVideoWithSound = false;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * postedMsg is read and written by Gson under the key "PostedMsg". itemId takes id 1 though it
     * is declared last.
     */
    @RpcKeep
    public static final class UgcPostItemResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 2)
        @SerializedName("PostedMsg")
        public String postedMsg = null;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
        @RpcFieldTag(id = 1)
        public long itemId = 0;
    }

    @RpcKeep
    public static final class UgcSettingReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * Five booleans and an int fullAmountGroup, all false or 0 when not set.
     */
    @RpcKeep
    public static final class UgcSettingResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean enableProgramTab = false;
        @RpcFieldTag(id = 2)
        public boolean inWhiteList = false;
        @RpcFieldTag(id = 3)
        public boolean fromBeijing = false;
        @RpcFieldTag(id = 4)
        public int fullAmountGroup = 0;
        @RpcFieldTag(id = 5)
        public boolean showCoverModel = false;
        @RpcFieldTag(id = 6)
        public boolean inAppStoreReview = false;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Adds channel and passConfigControl to the fields ModifyWechatUgcItemStatusReq has. status is
     * a raw int in both.
     */
    @RpcKeep
    public static final class ModifyUgcItemStatusReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long ugcItemId = 0;
        @RpcFieldTag(id = 2)
        public int status = 0;
        @RpcFieldTag(id = 3)
        public int channel = 0;
        @RpcFieldTag(id = 4)
        public boolean passConfigControl = false;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class ModifyUgcItemStatusResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Reports one item with a free-text reportReason that starts null.
     */
    @RpcKeep
    public static final class UgcItemReportReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long ugcItemId = 0;
        @RpcFieldTag(id = 2)
        public String reportReason = null;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    @RpcKeep
    public static final class UgcItemReportResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
    }

    /**
     * Ids run 1, 2, 3, 5, 6 and 7 with no field at 4. limit, offset and direction are ints, and
     * needCount starts false.
     */
    @RpcKeep
    public static final class ScanRegisterGoalProgramReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int limit = 0;
        @RpcFieldTag(id = 2)
        public int offset = 0;
        @RpcFieldTag(id = 3)
        public int direction = 0;
        @RpcFieldTag(id = 5)
        public int status = 0;
        @RpcFieldTag(id = 6)
        public boolean needCount = false;
        @RpcFieldTag(id = 7)
        public long userId = 0;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * Same layout as ScanRegisterGoalProgramRespV2, except the list holds GoalProgramBasic rather
     * than GoalProgramPack.
     */
    @RpcKeep
    public static final class ScanRegisterGoalProgramResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Goal.GoalProgramBasic> programs;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
        @RpcFieldTag(id = 2)
        public boolean hasMore = false;
        @RpcFieldTag(id = 3)
        public int count = 0;
    }

    /**
     * scene and direction are raw ints, next to a ugcItemId, publishTime, programId and authorId.
     * count and amountRecord are ints, and flowExtInfo is an opaque string that the response also
     * carries.
     */
    @RpcKeep
    public static final class UgcVideoInternalFlowReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int scene = 0;
        @RpcFieldTag(id = 2)
        public int direction = 0;
        @RpcFieldTag(id = 3)
        public long ugcItemId = 0;
        @RpcFieldTag(id = 4)
        public long publishTime = 0;
        @RpcFieldTag(id = 5)
        public long programId = 0;
        @RpcFieldTag(id = 6)
        public long authorId = 0;
        @RpcFieldTag(id = 7)
        public int count = 0;
        @RpcFieldTag(id = 8)
        public int amountRecord = 0;
        @RpcFieldTag(id = 9)
        public String flowExtInfo = null;
        @RpcFieldTag(id = 10)
        public int appId = 0;
        @RpcFieldTag(id = 225)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq = null;
    }

    /**
     * Returns detail models with a new flowExtInfo, hasMore and an int index. The ids are 1, 3, 2
     * and 4 in declaration order.
     */
    @RpcKeep
    public static final class UgcVideoInternalFlowResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<UgcDetailModel> detailModels;
        @RpcFieldTag(id = 3)
        public String flowExtInfo = null;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp = null;
        @RpcFieldTag(id = 2)
        public boolean hasMore = false;
        @RpcFieldTag(id = 4)
        public int index = 0;
    }

    /**
     * Same field set and ids as UgcItemDetailResp but without baseResp, so it can sit as a list
     * element inside UgcVideoInternalFlowResp.
     */
    @RpcKeep
    public static final class UgcDetailModel implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 2)
        public Model_Ugc_Item.UgcItem item = null;
        @RpcFieldTag(id = 3)
        public Model_User.LiteUserInfo user = null;
        @RpcFieldTag(id = 4)
        public UgcCountInfo count = null;
        @RpcFieldTag(id = 9)
        public UgcInteractionInfo interaction = null;
        @RpcFieldTag(id = 7)
        public Model_Book_Knowledge.LessonContent lesson = null;
        @RpcFieldTag(id = 6)
        public int authorProgramItemCount = 0;
        @RpcFieldTag(id = 5)
        public Model_School.SchoolBase school = null;
        @RpcFieldTag(id = 1)
        public long ugcItemId = 0;
        @RpcFieldTag(id = 8)
        public boolean visible = false;
        @RpcFieldTag(id = 10)
        public String shareLink = null;
        @RpcFieldTag(id = 11)
        public LessonAction lessonAction = null;
        @RpcFieldTag(id = 12)
        public Model_Ugc_Item.UgcDetailSettings settings = null;
        @RpcFieldTag(id = 13)
        public int direction = 0;
        @RpcFieldTag(id = 14)
        public boolean isOnlySelfVisible = false;
    }
}
