/*
 * Models a learning article and its status: the status enum maps the numbers 0–4 to constants, and
 * the article record keeps its status as a plain int. findByValue turns a number into a constant
 * and getValue turns it back. For the five numbered constants the two methods undo each other.
 */
package com.dalrivo.q.speechsdk.model_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Model_Learning {
    /**
     * With Gson, each numbered constant is written and read as the string in its SerializedName,
     * for example BishenArticleStatus_DONE as "2". UNRECOGNIZED has no SerializedName.
     */
    @RpcKeep
    public enum BishenArticleStatus {
        @SerializedName("0")
        BishenArticleStatus_NOT_USED(0),
        @SerializedName("1")
        BishenArticleStatus_PENDING(1),
        @SerializedName("2")
        BishenArticleStatus_DONE(2),
        @SerializedName("3")
        BishenArticleStatus_FAILED(3),
        @SerializedName("4")
        BishenArticleStatus_UNKNOWN(4),
        UNRECOGNIZED(-1),
        ;

        public static final int BishenArticleStatus_DONE_VALUE = 2;
        public static final int BishenArticleStatus_FAILED_VALUE = 3;
        public static final int BishenArticleStatus_NOT_USED_VALUE = 0;
        public static final int BishenArticleStatus_PENDING_VALUE = 1;
        public static final int BishenArticleStatus_UNKNOWN_VALUE = 4;

        /**
         * Any number outside 0–4, including -1, gives null rather than UNRECOGNIZED, so callers
         * must check for null. For example, 4 gives BishenArticleStatus_UNKNOWN and 5 gives null.
         */
        public static BishenArticleStatus findByValue(int value) {
            if (value == 0) {
                return BishenArticleStatus_NOT_USED;
            }
            if (value == 1) {
                return BishenArticleStatus_PENDING;
            }
            if (value == 2) {
                return BishenArticleStatus_DONE;
            }
            if (value == 3) {
                return BishenArticleStatus_FAILED;
            }
            if (value != 4) {
                return null;
            }
            return BishenArticleStatus_UNKNOWN;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private BishenArticleStatus(int value) {
            this.value = value;
        }

        private final int value;
    }

    @RpcKeep
    public static final class BishenArticle implements Serializable {
        @RpcFieldTag(id = 1)
        public long  articleId;
        @RpcFieldTag(id = 2)
        public String title;
        /**
         * Holds the raw status number rather than the enum, so any int fits here.
         * BishenArticleStatus.findByValue maps 1 to BishenArticleStatus_PENDING and returns null
         * for numbers it does not know.
         */
        @RpcFieldTag(id = 3)
        public int status;
        @RpcFieldTag(id = 4)
        public long createTime;
        @RpcFieldTag(id = 5)
        public String subTitle;
        @RpcFieldTag(id = 6)
        public String reportUrl;
        @RpcFieldTag(id = 7)
        public String bishenArticleId;
        private static final long serialVersionUID = 0L;
    }

}
