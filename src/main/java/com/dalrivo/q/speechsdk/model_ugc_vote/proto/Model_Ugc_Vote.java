/*
 * Holders for a vote and its options, plus two int-backed enums that give meaning to the numeric
 * style and type fields of VoteInfo. VoteInfo keeps voteStyle and voteType as raw ints, and a
 * caller turns them into constants through findByValue. Each OptionInfo in optionList carries its
 * own count and selected flag, next to the vote-wide participate and participantCount.
 */
package com.dalrivo.q.speechsdk.model_ugc_vote.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Model_Ugc_Vote {
    @RpcKeep
    public enum VoteStyle {
        /**
         * Gson writes and reads each constant as its quoted number, so VoteStyle_PK becomes "2",
         * while UNRECOGNIZED has no such name and falls back to its constant name.
         */
        @SerializedName(value = "0")
        VoteStyle_Unknown(0),
        @SerializedName(value = "1")
        VoteStyle_Default(1),
        @SerializedName(value = "2")
        VoteStyle_PK(2),
        UNRECOGNIZED(-1);
        /**
         * Maps a wire number back to a constant, so 2 gives VoteStyle_PK. Any number without a
         * case, such as 3 or -1, gives null rather than UNRECOGNIZED, so callers must check for
         * null.
         */
        public static VoteStyle findByValue(int value) {
            switch (value) {
                case 0: {
                    return VoteStyle_Unknown;
                }
                case 1: {
                    return VoteStyle_Default;
                }
                case 2: {
                    return VoteStyle_PK;
                }
            }
            return null;
        }

        public static final int VoteStyle_Unknown_VALUE = 0;
        public static final int VoteStyle_Default_VALUE = 1;
        public static final int VoteStyle_PK_VALUE = 2;


        /**
         * Throws for UNRECOGNIZED so that its -1 never comes out as a real number, and every other
         * constant returns the number from its declaration.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return value;
            }
        }

        private final int value;

        private VoteStyle(int value) {
            this.value = value;
        }
    }


    @RpcKeep
    public static final class VoteInfo implements Serializable {

        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long voteId;
        @RpcFieldTag(id = 2)
        public String title;
        @RpcFieldTag(id = 3)
        public String desc;
        /**
         * Raw VoteStyle number, which VoteStyle.findByValue turns into a constant only for 0 to 2
         * and into null otherwise.
         */
        @RpcFieldTag(id = 4)
        public int voteStyle;
        /**
         * Raw VoteType number, where only 0 and 1 map to constants through VoteType.findByValue.
         */
        @RpcFieldTag(id = 5)
        public int voteType;
        @RpcFieldTag(id = 6)
        public long createTime;
        @RpcFieldTag(id = 7)
        public long duration;
        @RpcFieldTag(id = 8)
        public long relativeId;
        @RpcFieldTag(id = 50)
        public boolean participate;
        @RpcFieldTag(id = 51)
        public long participantCount;
        @RpcFieldTag(id = 100, tag = RpcFieldTag.Tag.REPEATED)
        public List<OptionInfo> optionList;
        @RpcFieldTag(id = 255)
        public String extra;
    }

    @RpcKeep
    public static final class OptionInfo implements Serializable {

        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long optionId;
        @RpcFieldTag(id = 2)
        public String text;
        @RpcFieldTag(id = 3)
        public String desc;
        @RpcFieldTag(id = 4)
        public long count;
        @RpcFieldTag(id = 5)
        public boolean selected;
        @RpcFieldTag(id = 255)
        public String extra;
    }

    @RpcKeep
    public enum VoteType {
        @SerializedName(value = "0")
        VoteType_Unknown(0),
        @SerializedName(value = "1")
        VoteType_SingleUnique(1),
        UNRECOGNIZED(-1);
        /**
         * Follows the same scheme as VoteStyle.findByValue, so 1 gives VoteType_SingleUnique and
         * any number other than 0 or 1 gives null.
         */
        public static VoteType findByValue(int value) {
            switch (value) {
                case 0: {
                    return VoteType_Unknown;
                }
                case 1: {
                    return VoteType_SingleUnique;
                }
            }
            return null;
        }

        public static final int VoteType_Unknown_VALUE = 0;
        public static final int VoteType_SingleUnique_VALUE = 1;


        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return value;
            }
        }


        private final int value;

        private VoteType(int value) {
            this.value = value;
        }
    }

}
