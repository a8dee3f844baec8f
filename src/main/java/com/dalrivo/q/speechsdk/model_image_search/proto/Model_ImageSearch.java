/*
 * Declares the records and numeric enums that an image-search result is carried in. Each field
 * carries an RpcFieldTag id for the RPC serializer, and some also carry a Gson @SerializedName.
 * Data nests downward from ImageSearchResult to pages, then to items in two shapes. One shape
 * holds frames and render fields; the other holds boxes, sub-items and solve items, down to lists
 * of x/y points. Classification values are stored as raw ints, and the enums convert them:
 * findByValue maps a number to a constant (null when unlisted) and getValue maps back, throwing
 * for UNRECOGNIZED. The types share no state and need no call order, since every record is just
 * public mutable fields.
 */
package com.dalrivo.q.speechsdk.model_image_search.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_item.proto.Model_Item;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Acts only as a namespace: it is final, has no fields or methods of its own, and every type sits
 * inside it as a static nested class or enum, referenced as Model_ImageSearch.X.
 */
public final class Model_ImageSearch {
    /**
     * An ordered list of points. SolveItem, SubSearchItem and CorrectBoxInfo each hold one of
     * these, and ImageSearchItemV2 holds a whole list of them.
     */
    @RpcKeep
    public static final class BasicBox implements Serializable {
        /**
         * Every class in this file fixes serialVersionUID at 0. Java serialization therefore
         * compares equal UIDs across field additions or removals instead of failing on a computed
         * mismatch.
         */
        private static final long serialVersionUID = 0;
        /**
         * REPEATED marks a list-valued field. There is no initializer, so a freshly constructed
         * object has null here and readers must check before iterating.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<ImageSearchPoint> points;
    }

    /**
     * Pairs a BasicBox with a correction outcome and its searchCorrectId. It is the element type
     * of ImageSearchItemV2.correctFrames.
     */
    @RpcKeep
    public static final class CorrectBoxInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public BasicBox box;
        /**
         * Kept as a raw int, so any number the sender uses survives a round trip. Converting it
         * through an enum's findByValue yields null for a number that enum does not list.
         */
        @RpcFieldTag(id = 2)
        public int correctResult;
        @RpcFieldTag(id = 3)
        public long searchCorrectId;
    }

    /**
     * Has the same three-field shape as CorrectBoxInfo but wraps a Frame instead of a BasicBox.
     * ImageSearchItem.correctFrames holds these, while ImageSearchItemV2.correctFrames holds
     * CorrectBoxInfo, so the two same-named lists are not interchangeable.
     */
    @RpcKeep
    public static final class CorrectFrame implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public Frame contentFrame;
        @RpcFieldTag(id = 2)
        public int correctResult;
        @RpcFieldTag(id = 3)
        public long searchCorrectId;
    }

    /**
     * Wraps a single long under tag 1.
     */
    @RpcKeep
    public static final class EHPSubItemExtra implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long wrongItemId;
    }

    /**
     * Points plus a display flag and a correctResult. ImageSearchItem.cutFrame and
     * CorrectFrame.contentFrame both use this type.
     */
    @RpcKeep
    public static final class Frame implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Tag ids here run 3, 2, 1 against declaration order, as they do in many classes in this
         * file. When editing, keep each field's own id and never renumber by position.
         */
        @RpcFieldTag(id = 3)
        public int correctResult;
        @RpcFieldTag(id = 2)
        public boolean display;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<ImageSearchPoint> points;
    }

    /**
     * A numeric algorithm code with a version string. ImageAlgorithmInfo wraps it.
     */
    @RpcKeep
    public static final class ImageAlgorithm implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Raw int. AlgorithmType.findByValue turns 0, 1 and 2 into constants and returns null for
         * any other number.
         */
        @RpcFieldTag(id = 1)
        public int algorithm;
        @RpcFieldTag(id = 2)
        public String version;
    }

    /**
     * One entry of ImagePreProcessAlgorithmInfo.algorithmList. It adds success and use flags and a
     * long usedTime to an ImageAlgorithm.
     */
    @RpcKeep
    public static final class ImageAlgorithmInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public ImageAlgorithm algorithm;
        @RpcFieldTag(id = 3)
        @SerializedName("IsSuccess")
        public boolean isSuccess;
        /**
         * isUsed has tag 2 and isSuccess tag 3, the reverse of their declaration order. Its Gson
         * key is likewise capitalised, as IsUsed.
         */
        @RpcFieldTag(id = 2)
        @SerializedName("IsUsed")
        public boolean isUsed;
        @RpcFieldTag(id = 4)
        public long usedTime;
    }

    /**
     * A list of per-algorithm results plus a platform code. The list is REPEATED and null until
     * set.
     */
    @RpcKeep
    public static final class ImagePreProcessAlgorithmInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<ImageAlgorithmInfo> algorithmList;
        /**
         * Raw int. DevicePlatform lists 0, 1 and 2, and its findByValue gives null for anything
         * else.
         */
        @RpcFieldTag(id = 2)
        public int devicePlatform;
    }

    /**
     * Holds one int under tag 1 and nothing more.
     */
    @RpcKeep
    public static final class ImageSearchABSettings implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int itemVideoStyle;
    }

    /**
     * Element type of ImageSearchPage.items. Tags 1 to 3 carry the identifier triple. The rest
     * bundles a cut frame, correction frames, render fields, nested items, and correction and
     * ask-banner state.
     */
    @RpcKeep
    public static final class ImageSearchItem implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Raw int. AskBannerStatus covers 0 through 3, and findByValue returns null outside that
         * range.
         */
        @RpcFieldTag(id = 19)
        public int askBannerStatus;
        @RpcFieldTag(id = 17)
        public boolean autoCorrected;
        @RpcFieldTag(id = 15)
        public boolean canAddToWrongItem;
        /**
         * Elements are CorrectFrame, each wrapping a Frame. This is not the CorrectBoxInfo list
         * that ImageSearchItemV2 uses under the same name.
         */
        @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
        public List<CorrectFrame> correctFrames;
        /**
         * correctResult, correctStatus and correctType are independent raw ints. ItemCorrectResult
         * lists 0 to 2 and ItemCorrectStatus lists 0 to 1.
         */
        @RpcFieldTag(id = 9)
        public int correctResult;
        @RpcFieldTag(id = 10)
        public int correctStatus;
        @RpcFieldTag(id = 13)
        public int correctType;
        @RpcFieldTag(id = 5)
        public Frame cutFrame;
        @RpcFieldTag(id = 14)
        public boolean display;
        @RpcFieldTag(id = 20)
        public long emMatrixId;
        /**
         * Map fields carry only an id, with no REPEATED tag. Like the lists, the map is null until
         * assigned.
         */
        @RpcFieldTag(id = 22)
        public Map<String, String> extra;
        /**
         * Each ImageSearchRenderField states its own fieldType, so a renderer must switch per
         * field rather than per item.
         */
        @RpcFieldTag(id = 8, tag = RpcFieldTag.Tag.REPEATED)
        public List<ImageSearchRenderField> fields;
        @RpcFieldTag(id = 11)
        public int itemType;
        /**
         * Nested elements of type Model_Item.Item, under tag 7.
         */
        @RpcFieldTag(id = 7, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Item.Item> items;
        @RpcFieldTag(id = 21)
        public String loadAskResultUrl;
        @RpcFieldTag(id = 4)
        public long searchCorrectId;
        /**
         * searchId, searchPageId and searchItemId take tags 1, 2 and 3. ImageSearchItemV2 reuses
         * exactly those three tags for the same three names.
         */
        @RpcFieldTag(id = 1)
        public long searchId;
        @RpcFieldTag(id = 3)
        public long searchItemId;
        @RpcFieldTag(id = 2)
        public long searchPageId;
        @RpcFieldTag(id = 18)
        public boolean showAskBanner;
        @RpcFieldTag(id = 12)
        public int subject;
        @RpcFieldTag(id = 16)
        public long wrongItemId;
    }

    /**
     * One page of a result. It carries the image strings, an optional MatrixPageInfo, a status,
     * and two separate item lists.
     */
    @RpcKeep
    public static final class ImageSearchPage implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 9)
        public Map<String, String> extra;
        @RpcFieldTag(id = 3)
        public String image;
        /**
         * The Gson key is itemV2s with a lowercase s, while the Java field ends in an uppercase S.
         * Incoming JSON must match the annotation, not the field name.
         */
        @RpcFieldTag(id = 7, tag = RpcFieldTag.Tag.REPEATED)
        @SerializedName("itemV2s")
        public List<ImageSearchItemV2> itemV2S;
        /**
         * items (tag 6) and itemV2S (tag 7) are separate lists, and nothing here fills one from
         * the other. Readers must therefore cope with either list being null or empty.
         */
        @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
        public List<ImageSearchItem> items;
        @RpcFieldTag(id = 8)
        public String originImage;
        @RpcFieldTag(id = 5)
        public MatrixPageInfo pageInfo;
        @RpcFieldTag(id = 1)
        public long searchId;
        @RpcFieldTag(id = 2)
        public long searchPageId;
        /**
         * Raw int. ImageSearchStatus covers 0 to 4 plus 100 and 101, and findByValue returns null
         * for the gap between them.
         */
        @RpcFieldTag(id = 4)
        public int status;
    }

    /**
     * A single coordinate pair held as doubles. No range or unit is enforced here.
     */
    @RpcKeep
    public static final class ImageSearchPoint implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public double x;
        @RpcFieldTag(id = 2)
        public double y;
    }

    /**
     * One piece of displayable content: a type code, a title, the content string, free-form extras
     * and a list of tags.
     */
    @RpcKeep
    public static final class ImageSearchRenderField implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 4)
        public String content;
        @RpcFieldTag(id = 5)
        public Map<String, String> extra;
        @RpcFieldTag(id = 2)
        public String fieldTitle;
        /**
         * Raw int. ImageSearchFieldRenderType covers 0 to 14 and 100001 to 100005, so a value such
         * as 15 converts to null.
         */
        @RpcFieldTag(id = 1)
        public int fieldType;
        /**
         * A REPEATED list of plain strings, null until assigned.
         */
        @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> tags;
    }

    /**
     * Top of the nesting: a result owns its pages, and each page owns its items.
     */
    @RpcKeep
    public static final class ImageSearchResult implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 6)
        public String coverImage;
        @RpcFieldTag(id = 5)
        public long creatorId;
        @RpcFieldTag(id = 10)
        public long deviceId;
        /**
         * The only link down to page data. Every page, item and box in a result is reached through
         * this list.
         */
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<ImageSearchPage> pages;
        @RpcFieldTag(id = 1)
        public long searchId;
        /**
         * Raw int. ImageSearchType lists 0 to 3; status alongside uses the ImageSearchStatus
         * numbering.
         */
        @RpcFieldTag(id = 2)
        public int searchType;
        @RpcFieldTag(id = 3)
        public int status;
        @RpcFieldTag(id = 7)
        public long submitTime;
        /**
         * sumItems and sumPages are plain ints set independently. Nothing here keeps them equal to
         * pages.size() or to the item counts.
         */
        @RpcFieldTag(id = 8)
        public int sumItems;
        @RpcFieldTag(id = 9)
        public int sumPages;
    }

    /**
     * The second item shape, found in ImageSearchPage.itemV2S. Instead of frames and render fields
     * it holds a list of boxes, correction box entries and sub-items.
     */
    @RpcKeep
    public static final class ImageSearchItemV2 implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 8)
        public boolean autoCorrected;
        /**
         * A list here, whereas SolveItem.box and SubSearchItem.box each hold a single BasicBox.
         */
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<BasicBox> box;
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<CorrectBoxInfo> correctFrames;
        @RpcFieldTag(id = 9)
        public int correctStatus;
        @RpcFieldTag(id = 7)
        public Map<String, String> extra;
        @RpcFieldTag(id = 1)
        public long searchId;
        @RpcFieldTag(id = 3)
        public long searchItemId;
        @RpcFieldTag(id = 2)
        public long searchPageId;
        /**
         * Each SubSearchItem may carry its own box, a single Model_Item.Item and a list of
         * SolveItem entries.
         */
        @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
        public List<SubSearchItem> subItems;
        @RpcFieldTag(id = 10)
        public int subject;
    }

    /**
     * Flags a page and gives two long identifiers under tags 2 and 3. Declaration order again
     * differs from id order.
     */
    @RpcKeep
    public static final class MatrixPageInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean isMatrixPage;
        @RpcFieldTag(id = 3)
        public long matrixBookId;
        @RpcFieldTag(id = 2)
        public long matrixPageId;
    }

    /**
     * One solved region: its searchCorrectId, a box, render fields, a correctResult and an
     * autoSolveType code.
     */
    @RpcKeep
    public static final class SolveItem implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Raw int. No enum in this file is paired with it by name.
         */
        @RpcFieldTag(id = 5)
        public int autoSolveType;
        @RpcFieldTag(id = 2)
        public BasicBox box;
        @RpcFieldTag(id = 4)
        public int correctResult;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<ImageSearchRenderField> fields;
        @RpcFieldTag(id = 1)
        public long searchCorrectId;
    }

    /**
     * Elements of ImageSearchItemV2.subItems. subItemType says which kind of sub-item this is.
     */
    @RpcKeep
    public static final class SubSearchItem implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 4)
        public BasicBox box;
        @RpcFieldTag(id = 5)
        public Map<String, String> extra;
        @RpcFieldTag(id = 2)
        public Model_Item.Item matrixItem;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<SolveItem> solveItems;
        /**
         * Raw int. SubItemType lists 0, 1 and 2; an unlisted number converts to null.
         */
        @RpcFieldTag(id = 1)
        public int subItemType;
    }

    @RpcKeep
    public enum AlgorithmType {
        @SerializedName("0")
        AlgorithmType_NotUsed(0),
        @SerializedName("1")
        AlgorithmType_ImageRotate(1),
        @SerializedName("2")
        AlgorithmType_Fuzzy_Recognition(2),
        /**
         * UNRECOGNIZED holds -1, but findByValue never returns it and getValue refuses it. It only
         * exists as a sentinel a caller may assign.
         */
        UNRECOGNIZED(-1);
        
        /**
         * These compile-time int constants repeat the constructor arguments, so they can serve as
         * case labels when switching on a raw int field. Keep each one equal to its constant's
         * argument.
         */
        public static final int AlgorithmType_Fuzzy_Recognition_VALUE = 2;
        public static final int AlgorithmType_ImageRotate_VALUE = 1;
        public static final int AlgorithmType_NotUsed_VALUE = 0;
        private final int value;

        AlgorithmType(int i) {
            this.value = i;
        }

        /**
         * Tests each known number in turn. For 2: the first check fails, i != 1 is true, i != 2 is
         * false, so it returns AlgorithmType_Fuzzy_Recognition. Both -1 and 3 return null.
         */
        public static AlgorithmType findByValue(int i) {
            if (i == 0) {
                return AlgorithmType_NotUsed;
            }
            if (i != 1) {
                if (i != 2) {
                    return null;
                }
                return AlgorithmType_Fuzzy_Recognition;
            }
            return AlgorithmType_ImageRotate;
        }

        /**
         * Throws IllegalArgumentException for UNRECOGNIZED. A caller holding a value that might be
         * UNRECOGNIZED must test for it before asking for the number.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Four listed states, 0 through 3, plus the UNRECOGNIZED sentinel.
     */
    @RpcKeep
    public enum AskBannerStatus {
        @SerializedName("0")
        ASK_BANNER_STATUS_NOT_USED(0),
        @SerializedName("1")
        ASK_BANNER_STATUS_NOT_SUBMIT(1),
        @SerializedName("2")
        ASK_BANNER_STATUS_ASKING(2),
        @SerializedName("3")
        ASK_BANNER_STATUS_FINISHED(3),
        UNRECOGNIZED(-1);
        
        public static final int ASK_BANNER_STATUS_ASKING_VALUE = 2;
        public static final int ASK_BANNER_STATUS_FINISHED_VALUE = 3;
        public static final int ASK_BANNER_STATUS_NOT_SUBMIT_VALUE = 1;
        public static final int ASK_BANNER_STATUS_NOT_USED_VALUE = 0;
        private final int value;

        AskBannerStatus(int i) {
            this.value = i;
        }

        /**
         * A flat chain of equality tests. For 3 the first three tests fail and i != 3 is false, so
         * it returns ASK_BANNER_STATUS_FINISHED; 4 returns null.
         */
        public static AskBannerStatus findByValue(int i) {
            if (i == 0) {
                return ASK_BANNER_STATUS_NOT_USED;
            }
            if (i == 1) {
                return ASK_BANNER_STATUS_NOT_SUBMIT;
            }
            if (i == 2) {
                return ASK_BANNER_STATUS_ASKING;
            }
            if (i != 3) {
                return null;
            }
            return ASK_BANNER_STATUS_FINISHED;
        }

        /**
         * Same guard as the other enums: any listed constant returns its number, UNRECOGNIZED
         * throws.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Three listed codes, 0 to 2, used by ImagePreProcessAlgorithmInfo.devicePlatform.
     */
    @RpcKeep
    public enum DevicePlatform {
        @SerializedName("0")
        DevicePlatform_NotUsed(0),
        @SerializedName("1")
        DevicePlatform_Android(1),
        @SerializedName("2")
        DevicePlatform_IOS(2),
        UNRECOGNIZED(-1);
        
        public static final int DevicePlatform_Android_VALUE = 1;
        public static final int DevicePlatform_IOS_VALUE = 2;
        public static final int DevicePlatform_NotUsed_VALUE = 0;
        private final int value;

        DevicePlatform(int i) {
            this.value = i;
        }

        /**
         * Maps 1 to DevicePlatform_Android and 2 to DevicePlatform_IOS; every other number except
         * 0 gives null.
         */
        public static DevicePlatform findByValue(int i) {
            if (i == 0) {
                return DevicePlatform_NotUsed;
            }
            if (i != 1) {
                if (i != 2) {
                    return null;
                }
                return DevicePlatform_IOS;
            }
            return DevicePlatform_Android;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Listed numbers form two ranges, 0 to 14 and 100001 to 100005, with nothing in between.
     */
    @RpcKeep
    public enum ImageSearchFieldRenderType {
        @SerializedName("0")
        ImageSearchFieldRenderType_RENDER_TYPE_NOT_USED(0),
        @SerializedName("1")
        ImageSearchFieldRenderType_ANSWER_TIAN_WORD(1),
        @SerializedName("2")
        ImageSearchFieldRenderType_INTERPRET(2),
        @SerializedName("3")
        ImageSearchFieldRenderType_EXAMPLE_SENTENCE(3),
        @SerializedName("4")
        ImageSearchFieldRenderType_GROUP_WORD(4),
        @SerializedName("5")
        ImageSearchFieldRenderType_SYNONYM_ANTONYM(5),
        @SerializedName("6")
        ImageSearchFieldRenderType_DERIVATION(6),
        @SerializedName("7")
        ImageSearchFieldRenderType_POEM_AD_AN_CONTENT(7),
        @SerializedName("8")
        ImageSearchFieldRenderType_POEM_AUTHOR_BIOGRAPHY(8),
        @SerializedName("9")
        ImageSearchFieldRenderType_POEM_MODERN_TRANSLATION(9),
        @SerializedName("10")
        ImageSearchFieldRenderType_POEM_ANNOTATION(10),
        @SerializedName("11")
        ImageSearchFieldRenderType_ANSWER_RELATED_WORD(11),
        @SerializedName("12")
        ImageSearchFieldRenderType_ANSWER_GENERAL(12),
        @SerializedName("13")
        ImageSearchFieldRenderType_ANSWER_GENERAL_STRING(13),
        @SerializedName("14")
        ImageSearchFieldRenderType_ANSWER_GENERAL_LATEX(14),
        /**
         * The numbering jumps here from 14 to 100001. The Gson string is likewise "100001", not a
         * small index.
         */
        @SerializedName("100001")
        ImageSearchFieldRenderType_ANSWER_AI_SOLVE(100001),
        @SerializedName("100002")
        ImageSearchFieldRenderType_ANSWER_ORAL_AUTO_SOLVE(100002),
        @SerializedName("100003")
        ImageSearchFieldRenderType_ANSWER_ORAL_VIDEO_AUTO_SOLVE(100003),
        @SerializedName("100004")
        ImageSearchFieldRenderType_ANSWER_TAG_SOLVE_PROBLEM(100004),
        @SerializedName("100005")
        ImageSearchFieldRenderType_ANSWER_ORAL(100005),
        UNRECOGNIZED(-1);
        
        public static final int ImageSearchFieldRenderType_ANSWER_AI_SOLVE_VALUE = 100001;
        public static final int ImageSearchFieldRenderType_ANSWER_GENERAL_LATEX_VALUE = 14;
        public static final int ImageSearchFieldRenderType_ANSWER_GENERAL_STRING_VALUE = 13;
        public static final int ImageSearchFieldRenderType_ANSWER_GENERAL_VALUE = 12;
        public static final int ImageSearchFieldRenderType_ANSWER_ORAL_AUTO_SOLVE_VALUE = 100002;
        public static final int ImageSearchFieldRenderType_ANSWER_ORAL_VALUE = 100005;
        public static final int ImageSearchFieldRenderType_ANSWER_ORAL_VIDEO_AUTO_SOLVE_VALUE = 100003;
        public static final int ImageSearchFieldRenderType_ANSWER_RELATED_WORD_VALUE = 11;
        public static final int ImageSearchFieldRenderType_ANSWER_TAG_SOLVE_PROBLEM_VALUE = 100004;
        public static final int ImageSearchFieldRenderType_ANSWER_TIAN_WORD_VALUE = 1;
        public static final int ImageSearchFieldRenderType_DERIVATION_VALUE = 6;
        public static final int ImageSearchFieldRenderType_EXAMPLE_SENTENCE_VALUE = 3;
        public static final int ImageSearchFieldRenderType_GROUP_WORD_VALUE = 4;
        public static final int ImageSearchFieldRenderType_INTERPRET_VALUE = 2;
        public static final int ImageSearchFieldRenderType_POEM_AD_AN_CONTENT_VALUE = 7;
        public static final int ImageSearchFieldRenderType_POEM_ANNOTATION_VALUE = 10;
        public static final int ImageSearchFieldRenderType_POEM_AUTHOR_BIOGRAPHY_VALUE = 8;
        public static final int ImageSearchFieldRenderType_POEM_MODERN_TRANSLATION_VALUE = 9;
        public static final int ImageSearchFieldRenderType_RENDER_TYPE_NOT_USED_VALUE = 0;
        public static final int ImageSearchFieldRenderType_SYNONYM_ANTONYM_VALUE = 5;
        private final int value;

        ImageSearchFieldRenderType(int i) {
            this.value = i;
        }

        /**
         * 100005 is tested first; everything else goes to the switch. For 100003 the outer switch
         * reaches default and the inner switch returns
         * ImageSearchFieldRenderType_ANSWER_ORAL_VIDEO_AUTO_SOLVE; 15 falls through both switches
         * to null.
         */
        public static ImageSearchFieldRenderType findByValue(int i) {
            if (i != 100005) {
                switch (i) {
                    case 0:
                        return ImageSearchFieldRenderType_RENDER_TYPE_NOT_USED;
                    case 1:
                        return ImageSearchFieldRenderType_ANSWER_TIAN_WORD;
                    case 2:
                        return ImageSearchFieldRenderType_INTERPRET;
                    case 3:
                        return ImageSearchFieldRenderType_EXAMPLE_SENTENCE;
                    case 4:
                        return ImageSearchFieldRenderType_GROUP_WORD;
                    case 5:
                        return ImageSearchFieldRenderType_SYNONYM_ANTONYM;
                    case 6:
                        return ImageSearchFieldRenderType_DERIVATION;
                    case 7:
                        return ImageSearchFieldRenderType_POEM_AD_AN_CONTENT;
                    case 8:
                        return ImageSearchFieldRenderType_POEM_AUTHOR_BIOGRAPHY;
                    case 9:
                        return ImageSearchFieldRenderType_POEM_MODERN_TRANSLATION;
                    case 10:
                        return ImageSearchFieldRenderType_POEM_ANNOTATION;
                    case 11:
                        return ImageSearchFieldRenderType_ANSWER_RELATED_WORD;
                    case 12:
                        return ImageSearchFieldRenderType_ANSWER_GENERAL;
                    case 13:
                        return ImageSearchFieldRenderType_ANSWER_GENERAL_STRING;
                    case 14:
                        return ImageSearchFieldRenderType_ANSWER_GENERAL_LATEX;
                    // Only numbers outside 0 to 14 reach this inner switch, which covers 100001 to
                    // 100004.
                    default:
                        switch (i) {
                            case 100001:
                                return ImageSearchFieldRenderType_ANSWER_AI_SOLVE;
                            case 100002:
                                return ImageSearchFieldRenderType_ANSWER_ORAL_AUTO_SOLVE;
                            case 100003:
                                return ImageSearchFieldRenderType_ANSWER_ORAL_VIDEO_AUTO_SOLVE;
                            case 100004:
                                return ImageSearchFieldRenderType_ANSWER_TAG_SOLVE_PROBLEM;
                            default:
                                return null;
                        }
                }
            }
            // Reached only when i equals 100005, because every other path inside the if has
            // already returned.
            return ImageSearchFieldRenderType_ANSWER_ORAL;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Listed numbers are 0 to 4, then 100 and 101; every number from 5 to 99 converts to null.
     */
    @RpcKeep
    public enum ImageSearchStatus {
        @SerializedName("0")
        ImageSearchStatus_UNKNOWN(0),
        @SerializedName("1")
        ImageSearchStatus_SUBMIT(1),
        @SerializedName("2")
        ImageSearchStatus_SERACHING(2),
        @SerializedName("3")
        ImageSearchStatus_CORRECTED(3),
        @SerializedName("4")
        ImageSearchStatus_NO_ANSWER(4),
        @SerializedName("100")
        ImageSearchStatus_EXCEPTION(100),
        @SerializedName("101")
        ImageSearchStatus_EXCEPTION_TIMEOUT(101),
        UNRECOGNIZED(-1);
        
        public static final int ImageSearchStatus_CORRECTED_VALUE = 3;
        public static final int ImageSearchStatus_EXCEPTION_TIMEOUT_VALUE = 101;
        public static final int ImageSearchStatus_EXCEPTION_VALUE = 100;
        public static final int ImageSearchStatus_NO_ANSWER_VALUE = 4;
        public static final int ImageSearchStatus_SERACHING_VALUE = 2;
        public static final int ImageSearchStatus_SUBMIT_VALUE = 1;
        public static final int ImageSearchStatus_UNKNOWN_VALUE = 0;
        private final int value;

        ImageSearchStatus(int i) {
            this.value = i;
        }

        /**
         * Nested inequality tests, one level per listed number. For 100 the tests against 0
         * through 4 all pass into deeper branches, i != 100 is false, so it returns
         * ImageSearchStatus_EXCEPTION; 5 ends at null.
         */
        public static ImageSearchStatus findByValue(int i) {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            if (i != 4) {
                                if (i != 100) {
                                    if (i != 101) {
                                        return null;
                                    }
                                    return ImageSearchStatus_EXCEPTION_TIMEOUT;
                                }
                                return ImageSearchStatus_EXCEPTION;
                            }
                            return ImageSearchStatus_NO_ANSWER;
                        }
                        return ImageSearchStatus_CORRECTED;
                    }
                    return ImageSearchStatus_SERACHING;
                }
                return ImageSearchStatus_SUBMIT;
            }
            return ImageSearchStatus_UNKNOWN;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Four listed codes, 0 to 3, read from ImageSearchResult.searchType.
     */
    @RpcKeep
    public enum ImageSearchType {
        @SerializedName("0")
        ImageSearchType_UNKNOWN(0),
        @SerializedName("1")
        ImageSearchType_PAGE_SEARCH(1),
        @SerializedName("2")
        ImageSearchType_ITEM_SEARCH(2),
        @SerializedName("3")
        ImageSearchType_FINGER_SEARCH(3),
        UNRECOGNIZED(-1);
        
        public static final int ImageSearchType_FINGER_SEARCH_VALUE = 3;
        public static final int ImageSearchType_ITEM_SEARCH_VALUE = 2;
        public static final int ImageSearchType_PAGE_SEARCH_VALUE = 1;
        public static final int ImageSearchType_UNKNOWN_VALUE = 0;
        private final int value;

        ImageSearchType(int i) {
            this.value = i;
        }

        /**
         * Same nested shape as ImageSearchStatus.findByValue. 3 returns
         * ImageSearchType_FINGER_SEARCH and 4 returns null.
         */
        public static ImageSearchType findByValue(int i) {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            return null;
                        }
                        return ImageSearchType_FINGER_SEARCH;
                    }
                    return ImageSearchType_ITEM_SEARCH;
                }
                return ImageSearchType_PAGE_SEARCH;
            }
            return ImageSearchType_UNKNOWN;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Three outcomes, 0 to 2. The correctResult ints in the records above are plain numbers that
     * may fall outside this range.
     */
    @RpcKeep
    public enum ItemCorrectResult {
        @SerializedName("0")
        ItemCorrectResult_NotCorrected(0),
        @SerializedName("1")
        ItemCorrectResult_Right(1),
        @SerializedName("2")
        ItemCorrectResult_Wrong(2),
        UNRECOGNIZED(-1);
        
        public static final int ItemCorrectResult_NotCorrected_VALUE = 0;
        public static final int ItemCorrectResult_Right_VALUE = 1;
        public static final int ItemCorrectResult_Wrong_VALUE = 2;
        private final int value;

        ItemCorrectResult(int i) {
            this.value = i;
        }

        /**
         * 0 returns NotCorrected, 1 returns Right, 2 returns Wrong, and every other number returns
         * null.
         */
        public static ItemCorrectResult findByValue(int i) {
            if (i == 0) {
                return ItemCorrectResult_NotCorrected;
            }
            if (i != 1) {
                if (i != 2) {
                    return null;
                }
                return ItemCorrectResult_Wrong;
            }
            return ItemCorrectResult_Right;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Only two listed values, 0 and 1.
     */
    @RpcKeep
    public enum ItemCorrectStatus {
        @SerializedName("0")
        ItemCorrectStatus_Origin(0),
        @SerializedName("1")
        ItemCorrectStatus_Manual(1),
        UNRECOGNIZED(-1);
        
        public static final int ItemCorrectStatus_Manual_VALUE = 1;
        public static final int ItemCorrectStatus_Origin_VALUE = 0;
        private final int value;

        ItemCorrectStatus(int i) {
            this.value = i;
        }

        /**
         * 0 returns ItemCorrectStatus_Origin and 1 returns ItemCorrectStatus_Manual; any other
         * number, including 2, returns null.
         */
        public static ItemCorrectStatus findByValue(int i) {
            if (i == 0) {
                return ItemCorrectStatus_Origin;
            }
            if (i != 1) {
                return null;
            }
            return ItemCorrectStatus_Manual;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Each number is an index, not degrees: RotateAngleType_270 carries 3, so getValue returns 3,
     * and findByValue(180) returns null.
     */
    @RpcKeep
    public enum RotateAngleType {
        @SerializedName("0")
        RotateAngleType_0(0),
        @SerializedName("1")
        RotateAngleType_90(1),
        @SerializedName("2")
        RotateAngleType_180(2),
        @SerializedName("3")
        RotateAngleType_270(3),
        UNRECOGNIZED(-1);
        
        public static final int RotateAngleType_0_VALUE = 0;
        public static final int RotateAngleType_180_VALUE = 2;
        public static final int RotateAngleType_270_VALUE = 3;
        public static final int RotateAngleType_90_VALUE = 1;
        private final int value;

        RotateAngleType(int i) {
            this.value = i;
        }

        /**
         * Checks 0 and 1 by equality, then 2 and 3 in a nested inequality. For 2, i != 2 is false,
         * so it returns RotateAngleType_180.
         */
        public static RotateAngleType findByValue(int i) {
            if (i == 0) {
                return RotateAngleType_0;
            }
            if (i == 1) {
                return RotateAngleType_90;
            }
            if (i != 2) {
                if (i != 3) {
                    return null;
                }
                return RotateAngleType_270;
            }
            return RotateAngleType_180;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Three listed kinds, 0 to 2, read from SubSearchItem.subItemType.
     */
    @RpcKeep
    public enum SubItemType {
        @SerializedName("0")
        SubItemType_Unknown(0),
        @SerializedName("1")
        SubItemType_Matrix(1),
        @SerializedName("2")
        SubItemType_AutoSolve(2),
        UNRECOGNIZED(-1);
        
        public static final int SubItemType_AutoSolve_VALUE = 2;
        public static final int SubItemType_Matrix_VALUE = 1;
        public static final int SubItemType_Unknown_VALUE = 0;
        private final int value;

        SubItemType(int i) {
            this.value = i;
        }

        /**
         * 1 returns SubItemType_Matrix and 2 returns SubItemType_AutoSolve; anything but 0, 1 or 2
         * returns null.
         */
        public static SubItemType findByValue(int i) {
            if (i == 0) {
                return SubItemType_Unknown;
            }
            if (i != 1) {
                if (i != 2) {
                    return null;
                }
                return SubItemType_AutoSolve;
            }
            return SubItemType_Matrix;
        }

        /**
         * Throws for UNRECOGNIZED like every other enum here; any listed constant returns the
         * number it was built with.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }
}
