/*
 * Models banner advertising data as three number-backed enums and four records. BannerAd holds a
 * BannerDoc and a ResourceUploadInfo, and BannerDoc holds a list of Marquee. The records keep
 * enum-like fields as plain ints, so each enum's findByValue and getValue convert between numbers
 * and constants. In every enum, findByValue returns null for an unknown number and getValue throws
 * on UNRECOGNIZED. Record fields carry RpcFieldTag ids, and list fields are also tagged REPEATED.
 */
package com.dalrivo.q.speechsdk.model_ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Model_Ops {
    /**
     * Gson writes and reads each numbered constant as its SerializedName string, for example
     * BannerModelType_Third as "3". UNRECOGNIZED carries no such name.
     */
    @RpcKeep
    public enum BannerModelType {
        @SerializedName("0")
        BannerModelType_Reserved(0),
        @SerializedName("1")
        BannerModelType_First(1),
        @SerializedName("2")
        BannerModelType_Second(2),
        @SerializedName("3")
        BannerModelType_Third(3),
        @SerializedName("4")
        BannerModelType_Fourth(4),
        @SerializedName("5")
        BannerModelType_Fifth(5),
        @SerializedName("6")
        BannerModelType_Sixth(6),
        /**
         * findByValue never returns UNRECOGNIZED, and getValue throws on it, so getValue never
         * reports its -1.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * These constants are listed alphabetically, not by number. Each must match its
         * constructor argument, for example BannerModelType_Fifth_VALUE 5 with
         * BannerModelType_Fifth(5).
         */
        public static final int BannerModelType_Fifth_VALUE = 5;
        public static final int BannerModelType_First_VALUE = 1;
        public static final int BannerModelType_Fourth_VALUE = 4;
        public static final int BannerModelType_Reserved_VALUE = 0;
        public static final int BannerModelType_Second_VALUE = 2;
        public static final int BannerModelType_Sixth_VALUE = 6;
        public static final int BannerModelType_Third_VALUE = 3;

        /**
         * Switches over the seven known numbers, 0 to 6. Anything else, such as -1 or 7, falls to
         * default and returns null, so callers must check for null.
         */
        public static BannerModelType findByValue(int value) {
            switch (value) {
                case 0:
                    return BannerModelType_Reserved;
                case 1:
                    return BannerModelType_First;
                case 2:
                    return BannerModelType_Second;
                case 3:
                    return BannerModelType_Third;
                case 4:
                    return BannerModelType_Fourth;
                case 5:
                    return BannerModelType_Fifth;
                case 6:
                    return BannerModelType_Sixth;
                default:
                    return null;
            }
        }

        /**
         * The guard keeps the -1 placeholder from being reported as a real number. A known
         * constant returns its constructor value, for example BannerModelType_Sixth gives 6.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private BannerModelType(int value) {
            this.value = value;
        }

        private final int value;
    }

    @RpcKeep
    public enum BannerPreloadType {
        @SerializedName("0")
        BannerPreloadType_Reserved(0),
        @SerializedName("1")
        BannerPreloadType_Show(1),
        @SerializedName("2")
        BannerPreloadType_Hide(2),
        UNRECOGNIZED(-1),
        ;

        public static final int BannerPreloadType_Hide_VALUE = 2;
        public static final int BannerPreloadType_Reserved_VALUE = 0;
        public static final int BannerPreloadType_Show_VALUE = 1;

        /**
         * Checks 0 and 1 first, then maps only 2 to Hide. For example, 2 gives
         * BannerPreloadType_Hide, while 3 or -1 give null.
         */
        public static BannerPreloadType findByValue(int value) {
            if (value == 0) {
                return BannerPreloadType_Reserved;
            }
            if (value == 1) {
                return BannerPreloadType_Show;
            }
            if (value != 2) {
                return null;
            }
            return BannerPreloadType_Hide;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private BannerPreloadType(int value) {
            this.value = value;
        }

        private final int value;
    }

    @RpcKeep
    public enum ResourceCommercialType {
        @SerializedName("0")
        ResourceCommercialType_Reserved(0),
        @SerializedName("1")
        ResourceCommercialType_IsCommercial(1),
        @SerializedName("2")
        ResourceCommercialType_NotCommercial(2),
        UNRECOGNIZED(-1),
        ;

        public static final int ResourceCommercialType_IsCommercial_VALUE = 1;
        public static final int ResourceCommercialType_NotCommercial_VALUE = 2;
        public static final int ResourceCommercialType_Reserved_VALUE = 0;

        /**
         * Follows the same pattern as the other lookups: 0 gives Reserved, 1 gives IsCommercial, 2
         * gives NotCommercial, and every other number gives null.
         */
        public static ResourceCommercialType findByValue(int value) {
            if (value == 0) {
                return ResourceCommercialType_Reserved;
            }
            if (value == 1) {
                return ResourceCommercialType_IsCommercial;
            }
            if (value != 2) {
                return null;
            }
            return ResourceCommercialType_NotCommercial;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private ResourceCommercialType(int value) {
            this.value = value;
        }

        private final int value;
    }

    /**
     * The top-level banner record. uploadInfo and bannerDoc nest two of the other record types,
     * and as object fields they stay null until something assigns them.
     */
    @RpcKeep
    public static final class BannerAd implements Serializable {
        @RpcFieldTag(id = 1)
        public long bannerId;
        @RpcFieldTag(id = 2)
        public int bannerType;
        @RpcFieldTag(id = 3)
        public String imageUrl;
        @RpcFieldTag(id = 4)
        public int linkType;
        @RpcFieldTag(id = 5)
        public String linkeUrl;
        @RpcFieldTag(id = 6)
        public int bannerIndex;
        @RpcFieldTag(id = 7)
        public String scheme;
        @RpcFieldTag(id = 8)
        public String wordInfo;
        @RpcFieldTag(id = 9)
        public int counts;
        @RpcFieldTag(id = 10)
        public long startTime;
        @RpcFieldTag(id = 11)
        public long endTime;
        @RpcFieldTag(id = 12)
        public long imageId;
        /**
         * REPEATED marks this list-valued field. Like the other reference fields, it is null until
         * assigned.
         */
        @RpcFieldTag(id = 13, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> imageUrls;
        @RpcFieldTag(id = 14)
        public int countdownTime;
        @RpcFieldTag(id = 15)
        public int showType;
        @RpcFieldTag(id = 16)
        public long updateTime;
        @RpcFieldTag(id = 17)
        public ResourceUploadInfo uploadInfo;
        @RpcFieldTag(id = 18)
        public BannerDoc  bannerDoc;
        /**
         * Fixed at 0L for Java serialization; every record class in this file declares the same
         * value.
         */
        private static final long serialVersionUID = 0L;
    }

    /**
     * Holds the text and price content of a banner. firstPrice and secondPrice are strings rather
     * than numbers, so no arithmetic is done on them in this class.
     */
    @RpcKeep
    public static final class BannerDoc implements Serializable {
        @RpcFieldTag(id = 1)
        public long  materialId;
        @RpcFieldTag(id = 2)
        public String title;
        @RpcFieldTag(id = 3)
        public String firstText;
        @RpcFieldTag(id = 4)
        public String secondText;
        @RpcFieldTag(id = 5)
        public String firstPrice;
        @RpcFieldTag(id = 6)
        public String secondPrice;
        @RpcFieldTag(id = 7)
        public String buttonStr;
        @RpcFieldTag(id = 8)
        public String opsTag;
        /**
         * A plain int, so any number fits. Read through BannerModelType.findByValue, 0–6 map to
         * constants and any other number yields null.
         */
        @RpcFieldTag(id = 9)
        public int modelType;
        @RpcFieldTag(id = 10)
        public String imageUrl;
        @RpcFieldTag(id = 11)
        public String processText;
        /**
         * Each entry is a Marquee record holding one text and one icon string.
         */
        @RpcFieldTag(id = 12, tag = RpcFieldTag.Tag.REPEATED)
        public List<Marquee> marquees;
        @RpcFieldTag(id = 13)
        public String tag1;
        @RpcFieldTag(id = 14)
        public String tag2;
        @RpcFieldTag(id = 15)
        public String tag3;
        private static final long serialVersionUID = 0L;
    }

    /**
     * isCommercial below is a plain int. ResourceCommercialType.findByValue maps 1 to IsCommercial
     * and 2 to NotCommercial, and gives null outside 0–2.
     */
    @RpcKeep
    public static final class ResourceUploadInfo implements Serializable {
        @RpcFieldTag(id = 1)
        public String knowledge;
        @RpcFieldTag(id = 2)
        public int subject;
        @RpcFieldTag(id = 3)
        public String adTopic;
        @RpcFieldTag(id = 4)
        public int isCommercial;
        @RpcFieldTag(id = 5)
        public String reqId;
        @RpcFieldTag(id = 6)
        public String adItemId;
        private static final long serialVersionUID = 0L;
    }

    /**
     * One marquee entry, held in BannerDoc.marquees, which is tagged REPEATED.
     */
    @RpcKeep
    public static final class Marquee implements Serializable {
        @RpcFieldTag(id = 1)
        public String text;
        @RpcFieldTag(id = 2)
        public String icon;
        private static final long serialVersionUID = 0L;
    }

}
