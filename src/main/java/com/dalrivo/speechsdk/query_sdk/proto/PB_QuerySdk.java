/*
 * Defines the message types for a set of RPC calls as public static nested classes of one final
 * holder, plus integer-coded enums. Each field is bound twice: RpcFieldTag gives its number on the
 * RPC wire, with REPEATED marking list fields, and Gson's SerializedName, where present, gives its
 * JSON key. Most requests carry a PB_Base.BaseReq at tag 255 and share auth_key, product_info and
 * client_info. Responses report status either through PB_Base.BaseResp at tag 255 or through the
 * local BaseResult at tag 199. Small records such as ClientInfo, SessionInfo, Image, IPoint and
 * Attribute are reused across many messages, and only the enums hold logic, converting between
 * constants and numbers through getValue and findByValue.
 */
package com.dalrivo.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base;
import com.dalrivo.q.speechsdk.model_ai_book.proto.Model_Ai_Book;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict;
import com.dalrivo.q.speechsdk.model_ai_dictation.proto.Model_AI_Dictation;
import com.dalrivo.q.speechsdk.model_ai_poem.proto.Model_Ai_Poem;
import com.dalrivo.q.speechsdk.model_book_copyright.proto.Model_Book_Copyright;
import com.dalrivo.q.speechsdk.model_encyclopaedia.proto.ModelEncyclopaedia;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Acts only as a namespace. Every member is a static nested type, so an instance of, say,
 * PB_QuerySdk.ClientInfo holds no reference to an outer object and can be created, filled and
 * serialized on its own.
 */
public final class PB_QuerySdk {
    /**
     * Answers a SKU listing with the SKU entries and two account-level totals. couponNum and
     * privilegePrice are primitive longs, so when the peer leaves them out they stay 0, and a zero
     * that was really sent looks the same. bookSkuList is a reference and stays null rather than
     * empty when absent, so iterate it only after a null check.
     */
    @RpcKeep
    public static final class GetBookSKUListResp implements Serializable {
        /**
         * Each message class here pins serialVersionUID to 0. Java serialization therefore does
         * not reject a stored instance merely because fields were added or removed since it was
         * written; fields missing from the stream take their defaults. Changing this number would
         * make instances serialized under 0 fail to load with InvalidClassException.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "coupon_num"
        )
        public long couponNum;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "privilege_price"
        )
        public long privilegePrice;
        /**
         * REPEATED marks a list on the RPC wire; in JSON it is an array under book_sku_list. Order
         * is kept as received, and nothing here sorts, filters or drops duplicate SKUs.
         */
        @RpcFieldTag(
                id = 3,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName(
                value = "book_sku_list"
        )
        public List<UserBookSKU> bookSkuList;
        /**
         * Tag 255 holds the shared PB_Base status block in each response that has one, clear of
         * the message's own low tags, so a new field in this class must not reuse 255. The JSON
         * key is the capitalized BaseResp, unlike the snake_case keys of its siblings, and it must
         * stay that way for JSON peers to match it.
         */
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        /**
         * The public no-arg constructor lets Gson instantiate the class directly before it writes
         * the public fields by reflection. Replacing it with a constructor that requires arguments
         * changes how Gson creates instances.
         */
        public GetBookSKUListResp() {
        }
    }

    /**
     * One purchasable SKU: the books it covers, display data, prices and purchase state. A SKU can
     * span several books because bookId is a list, while bookMeta is a separate long-keyed map.
     * Nothing ties the map's keys to the list, so a lookup such as bookMeta.get(bookId.get(0)) can
     * return null and must be handled.
     */
    @RpcKeep
    public static final class UserBookSKU implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Elements are boxed Long values. Unboxing a null element into a long loop variable throws
         * NullPointerException, so code that may see sparse input iterates with Long.
         */
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName(
                value = "book_id"
        )
        public List<Long> bookId;
        /**
         * There is no SerializedName here, so the JSON key is the Java field name under Gson's
         * default naming policy. Renaming the field therefore changes the JSON contract while its
         * RPC tag 2 stays the same.
         */
        @RpcFieldTag(
                id = 2
        )
        public String name;
        /**
         * ModelAiComm.Image is a different class from the Image declared in this file. Neither is
         * assignable to the other, so moving an image between a response like this one and a
         * request such as TapReadBookReq needs an explicit conversion.
         */
        @RpcFieldTag(
                id = 3
        )
        public ModelAiComm.Image image;
        @RpcFieldTag(
                id = 4
        )
        public String brief;
        /**
         * This is a map field with no REPEATED tag. JSON object keys are strings, so Gson parses
         * each key back into a Long; a key that is not a valid number makes deserialization of the
         * whole response fail.
         */
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "book_meta"
        )
        public Map<Long, Model_Book_Copyright.BookCopyrightMeta> bookMeta;
        /**
         * Held as a raw int rather than an enum, so any number from the peer is kept unchanged.
         * For example, UserBookSKUType in this file has no constant for 2, so
         * UserBookSKUType.findByValue(2) returns null. Code that maps such a number to a constant
         * must handle that null.
         */
        @RpcFieldTag(
                id = 6
        )
        @SerializedName(
                value = "sku_type"
        )
        public int skuType;
        @RpcFieldTag(
                id = 7
        )
        @SerializedName(
                value = "sku_id"
        )
        public long skuId;
        /**
         * sku_code is a String while sku_id at tag 7 is a long. The two identifiers travel side by
         * side, and nothing here derives one from the other.
         */
        @RpcFieldTag(
                id = 8
        )
        @SerializedName(
                value = "sku_code"
        )
        public String skuCode;
        /**
         * A whole-number long with no unit or currency field beside it; this class does no scaling
         * or formatting of it.
         */
        @RpcFieldTag(
                id = 9
        )
        public long price;
        @RpcFieldTag(
                id = 10
        )
        @SerializedName(
                value = "sku_template_id"
        )
        public String skuTemplateId;
        /**
         * A raw int that stays 0 when the peer omits it. No range check is made, so negative or
         * unknown numbers pass through untouched.
         */
        @RpcFieldTag(
                id = 11
        )
        @SerializedName(
                value = "purchase_status"
        )
        public int purchaseStatus;
        /**
         * A primitive boolean, so a missing allow_use_coupon key leaves it false. A reader cannot
         * tell an explicit false from an omitted field.
         */
        @RpcFieldTag(
                id = 12
        )
        @SerializedName(
                value = "allow_use_coupon"
        )
        public boolean allowUseCoupon;
        /**
         * Declared last with tag 13. On the RPC wire fields are identified by tag and in JSON by
         * key, so moving declarations around changes neither encoding, while changing the tag or
         * the key does.
         */
        @RpcFieldTag(
                id = 13
        )
        @SerializedName(
                value = "preferential_price"
        )
        public long preferentialPrice;

        public UserBookSKU() {
        }
    }

    /**
     * Request for a SKU listing. BaseReq is declared first yet tagged 255, and grade jumps to tag
     * 11, so tags 4 to 10 are unused in this message.
     */
    @RpcKeep
    public static final class GetBookSKUListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        /**
         * Primitive int tagged 11. An unset grade goes out as 0, the same as an explicit 0, so the
         * receiver cannot tell the two apart.
         */
        @RpcFieldTag(
                id = 11
        )
        public int grade;

        public GetBookSKUListReq() {
        }
    }

    /**
     * Uses the same coupon_num and privilege_price JSON keys as GetBookSKUListResp, but at tags 2
     * and 3 instead of 1 and 2. The JSON shapes agree while the RPC numbering does not, so binary
     * data for one class would put values into the wrong fields of the other.
     */
    @RpcKeep
    public static final class GetUserBookListResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * The user's books as UserBookProperty records, in the order received. The list is null
         * when absent.
         */
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName(
                value = "user_book"
        )
        public List<UserBookProperty> userBook;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "coupon_num"
        )
        public long couponNum;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "privilege_price"
        )
        public long privilegePrice;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public GetUserBookListResp() {
        }
    }

    @RpcKeep
    public static final class UserBookProperty implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * name, image, brief, source, period and subject have no SerializedName, so their JSON
         * keys are the Java names. Renaming any of them changes the JSON key even though the tag
         * stays put.
         */
        @RpcFieldTag(
                id = 1
        )
        public String name;
        @RpcFieldTag(
                id = 2
        )
        public ModelAiComm.Image image;
        @RpcFieldTag(
                id = 3
        )
        public String brief;
        /**
         * A raw int kept without range checks. UserBookPropertySource below assigns numbers 0 to
         * 2, and its findByValue returns null for any other number.
         */
        @RpcFieldTag(
                id = 4
        )
        public int source;
        /**
         * A nested period object that is null when the peer sends none, so read periodType or the
         * timestamps only after a null check.
         */
        @RpcFieldTag(
                id = 5
        )
        public UserBookPropertyPeriod period;
        @RpcFieldTag(
                id = 6
        )
        public int subject;
        @RpcFieldTag(
                id = 21
        )
        @SerializedName(
                value = "book_id"
        )
        public long bookId;
        /**
         * extra_info is an opaque String in this class; any structure inside it is parsed
         * elsewhere.
         */
        @RpcFieldTag(
                id = 22
        )
        @SerializedName(
                value = "extra_info"
        )
        public String extraInfo;
        @RpcFieldTag(
                id = 23
        )
        @SerializedName(
                value = "book_meta"
        )
        public Model_Book_Copyright.BookCopyrightMeta bookMeta;

        public UserBookProperty() {
        }
    }

    /**
     * A validity window made of a type plus two long values keyed begin_at_sec and end_at_sec.
     * Nothing checks that beginAtSec does not exceed endAtSec. An omitted end reads as 0, so a
     * test like now <= endAtSec fails for every positive now when the end is missing.
     */
    @RpcKeep
    public static final class UserBookPropertyPeriod implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * A raw int; UserBookPropertyPeriodType below numbers its constants 0 to 2.
         */
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "period_type"
        )
        public int periodType;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "begin_at_sec"
        )
        public long beginAtSec;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "end_at_sec"
        )
        public long endAtSec;

        public UserBookPropertyPeriod() {
        }
    }

    /**
     * Carries only the common identity fields: BaseReq at 255, auth_key at 1, client_info at 2 and
     * product_info at 3. There is no paging or filter field, and GetUserBookListResp has no paging
     * field either.
     */
    @RpcKeep
    public static final class GetUserBookListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;

        public GetUserBookListReq() {
        }
    }

    /**
     * Describes a place in a book as separate Model_Ai_Book objects (book, page, article,
     * paragraph and sentence) plus parentTree and a property block. Each is an independent
     * reference that may be null. Nothing here ties, say, sentence to the paragraph beside it, so
     * callers check every level they read.
     */
    @RpcKeep
    public static final class TapReadBookResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * read_type and read_mode reuse the JSON keys of TapReadBookReq, but sit at tags 1 and 2
         * here versus 14 and 15 in the request. Copying by key works for JSON; copying by tag does
         * not.
         */
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "read_type"
        )
        public int readType;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "read_mode"
        )
        public int readMode;
        @RpcFieldTag(
                id = 3
        )
        public Model_Ai_Book.Book book;
        @RpcFieldTag(
                id = 4
        )
        public Model_Ai_Book.Page page;
        @RpcFieldTag(
                id = 5
        )
        public Model_Ai_Book.Article article;
        @RpcFieldTag(
                id = 6
        )
        public Model_Ai_Book.Paragraph paragraph;
        @RpcFieldTag(
                id = 7
        )
        public Model_Ai_Book.Sentence sentence;
        @RpcFieldTag(
                id = 8
        )
        @SerializedName(
                value = "parent_tree"
        )
        public Model_Ai_Book.BookTree parentTree;
        /**
         * The book's property and grade as a TapReadBookProperty; null when absent.
         */
        @RpcFieldTag(
                id = 9
        )
        @SerializedName(
                value = "book_property"
        )
        public TapReadBookProperty bookProperty;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public TapReadBookResp() {
        }
    }

    /**
     * Two raw ints with no SerializedName, so their JSON keys are property and grade.
     * TapReadBookPropertyType below numbers its constants 0 to 3, but this class neither checks
     * nor converts the number.
     */
    @RpcKeep
    public static final class TapReadBookProperty implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public int property;
        @RpcFieldTag(
                id = 2
        )
        public int grade;

        public TapReadBookProperty() {
        }
    }

    /**
     * Tap request with an image, a finger_point, a crop mode and two optional region blocks.
     * Fields jump from tag 3 to 11. A request can carry up to three images: image itself,
     * roiCbir.image and roiOcr.image.
     */
    @RpcKeep
    public static final class TapReadBookReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        /**
         * The Image type declared in this file, with text, URL, binary and URI variants. It is a
         * different class from the ModelAiComm.Image used in TapReadBookResp.
         */
        @RpcFieldTag(
                id = 11
        )
        public Image image;
        /**
         * An IPoint that is null when not set, not a point at (0, 0).
         */
        @RpcFieldTag(
                id = 12
        )
        @SerializedName(
                value = "finger_point"
        )
        public IPoint fingerPoint;
        /**
         * A raw int; the Crop enum below numbers CROP_NONE 0, CROP_BORDER 1 and CROP_ROI 2. An
         * unset field goes out as 0.
         */
        @RpcFieldTag(
                id = 13
        )
        public int crop;
        @RpcFieldTag(
                id = 14
        )
        @SerializedName(
                value = "read_type"
        )
        public int readType;
        @RpcFieldTag(
                id = 15
        )
        @SerializedName(
                value = "read_mode"
        )
        public int readMode;
        @RpcFieldTag(
                id = 16
        )
        @SerializedName(
                value = "extra_info"
        )
        public String extraInfo;
        /**
         * roi_cbir at tag 17 and roi_ocr at 18 are separate ROI objects, each with its own Image,
         * focus point, top-left point and scale. Setting one does not fill the other.
         */
        @RpcFieldTag(
                id = 17
        )
        @SerializedName(
                value = "roi_cbir"
        )
        public ROI roiCbir;
        @RpcFieldTag(
                id = 18
        )
        @SerializedName(
                value = "roi_ocr"
        )
        public ROI roiOcr;

        public TapReadBookReq() {
        }
    }

    /**
     * Holds a trace id, a result string at tag 51 and the status block. imageSearchResult is a
     * plain String, so any structure inside it is parsed by the caller.
     */
    @RpcKeep
    public static final class TapSolveProblemResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "trace_id"
        )
        public String traceId;
        @RpcFieldTag(
                id = 51
        )
        @SerializedName(
                value = "image_search_result"
        )
        public String imageSearchResult;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public TapSolveProblemResp() {
        }
    }

    /**
     * Same shape as TapReadSentenceReq, except that it also carries a SessionInfo at tag 4, which
     * the sentence request lacks.
     */
    @RpcKeep
    public static final class TapSolveProblemReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "session_info"
        )
        public SessionInfo sessionInfo;
        @RpcFieldTag(
                id = 11
        )
        public Image image;
        @RpcFieldTag(
                id = 12
        )
        @SerializedName(
                value = "finger_point"
        )
        public IPoint fingerPoint;
        @RpcFieldTag(
                id = 13
        )
        @SerializedName(
                value = "extra_info"
        )
        public String extraInfo;

        public TapSolveProblemReq() {
        }
    }

    /**
     * Sentence result with a language int and two lists, ch_result at 11 and en_result at 12.
     * Nothing here enforces that only the list matching language is filled, and either list may be
     * null, so a reader checks both.
     */
    @RpcKeep
    public static final class TapReadSentenceResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "trace_id"
        )
        public String traceId;
        /**
         * A raw int. TapReadSentenceLanguage below numbers Reserved 0, CH 1 and EN 2, and its
         * findByValue returns null for anything else.
         */
        @RpcFieldTag(
                id = 2
        )
        public int language;
        @RpcFieldTag(
                id = 11,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName(
                value = "ch_result"
        )
        public List<TapReadSentenceCnResult> chResult;
        @RpcFieldTag(
                id = 12,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName(
                value = "en_result"
        )
        public List<TapReadSentenceEnResult> enResult;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public TapReadSentenceResp() {
        }
    }

    /**
     * English sentence result. Compared with TapReadSentenceCnResult it adds translation at tag 2,
     * which moves nlg to 3 and guide to 4. The two classes therefore cannot share tag numbers even
     * though three of their field names match.
     */
    @RpcKeep
    public static final class TapReadSentenceEnResult implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public String text;
        @RpcFieldTag(
                id = 2
        )
        public String translation;
        @RpcFieldTag(
                id = 3
        )
        public ModelAiComm.NlgInfoV2 nlg;
        @RpcFieldTag(
                id = 4
        )
        public String guide;

        public TapReadSentenceEnResult() {
        }
    }

    /**
     * Chinese sentence result with text at 1, nlg at 2 and guide at 3, and no translation field.
     */
    @RpcKeep
    public static final class TapReadSentenceCnResult implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public String text;
        @RpcFieldTag(
                id = 2
        )
        public ModelAiComm.NlgInfoV2 nlg;
        @RpcFieldTag(
                id = 3
        )
        public String guide;

        public TapReadSentenceCnResult() {
        }
    }

    /**
     * Sentence request made of the identity fields, an Image at 11, a finger_point at 12 and
     * extra_info at 13, with no session field.
     */
    @RpcKeep
    public static final class TapReadSentenceReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 11
        )
        public Image image;
        @RpcFieldTag(
                id = 12
        )
        @SerializedName(
                value = "finger_point"
        )
        public IPoint fingerPoint;
        @RpcFieldTag(
                id = 13
        )
        @SerializedName(
                value = "extra_info"
        )
        public String extraInfo;

        public TapReadSentenceReq() {
        }
    }

    /**
     * Carries only the status block, so a caller learns the outcome only from baseResp.
     */
    @RpcKeep
    public static final class SubmitDictationResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public SubmitDictationResp() {
        }
    }

    /**
     * Dictation submission identified by record_id. product_info and client_info take tags 2 and 3
     * here, the reverse of the tap requests above, which put client_info at 2 and product_info at
     * 3.
     */
    @RpcKeep
    public static final class SubmitDictationReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        /**
         * A long record id; StartDictationResp returns a long under the same record_id key. A
         * missing value reads as 0.
         */
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "record_id"
        )
        public long recordId;

        public SubmitDictationReq() {
        }
    }

    /**
     * Returns a record_id long under the same key and type that SubmitDictationReq sends, together
     * with the status block.
     */
    @RpcKeep
    public static final class StartDictationResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "record_id"
        )
        public long recordId;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public StartDictationResp() {
        }
    }

    /**
     * Starts dictation for a task_id long; CreateDictationUserJobResp returns a long under that
     * same task_id key.
     */
    @RpcKeep
    public static final class StartDictationReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "task_id"
        )
        public long taskId;

        public StartDictationReq() {
        }
    }

    /**
     * A page of dictation words with a PaginationResp. textWords is null, not empty, when the peer
     * sends none.
     */
    @RpcKeep
    public static final class ListUserJobWordsResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName(
                value = "text_words"
        )
        public List<Model_AI_Dictation.TextWords> textWords;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "page_resp"
        )
        public PaginationResp pageResp;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public ListUserJobWordsResp() {
        }
    }

    /**
     * Word listing for one task, with PaginationReq at tag 5. Leaving pageReq null sends no paging
     * object at all, which is not the same as page 0.
     */
    @RpcKeep
    public static final class ListUserJobWordsReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "task_id"
        )
        public long taskId;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "page_req"
        )
        public PaginationReq pageReq;

        public ListUserJobWordsReq() {
        }
    }

    /**
     * A job list plus total_count as an int. totalCount is carried separately from the list, so it
     * need not equal userJobs.size().
     */
    @RpcKeep
    public static final class ListDictationUserJobResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName(
                value = "user_jobs"
        )
        public List<Model_AI_Dictation.DictationUserJob> userJobs;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "total_count"
        )
        public int totalCount;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public ListDictationUserJobResp() {
        }
    }

    /**
     * Paging here is two flat ints, page_no at 5 and page_size at 6, rather than the PaginationReq
     * object used by ListUserJobWordsReq. Both default to 0 when unset, and this class does not
     * say whether pages count from 0 or 1.
     */
    @RpcKeep
    public static final class ListDictationUserJobReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "job_type"
        )
        public int jobType;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "page_no"
        )
        public int pageNo;
        @RpcFieldTag(
                id = 6
        )
        @SerializedName(
                value = "page_size"
        )
        public int pageSize;
        @RpcFieldTag(
                id = 7
        )
        @SerializedName(
                value = "subject_no"
        )
        public int subjectNo;

        public ListDictationUserJobReq() {
        }
    }

    /**
     * Returns a task_id as a long, the same key and type that StartDictationReq and
     * ListUserJobWordsReq send.
     */
    @RpcKeep
    public static final class CreateDictationUserJobResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "task_id"
        )
        public long taskId;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public CreateDictationUserJobResp() {
        }
    }

    /**
     * Builds a dictation job from a word list, an optional pron_file string, a job type and a
     * subject number. words has no SerializedName, so its JSON key is words.
     */
    @RpcKeep
    public static final class CreateDictationUserJobReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_AI_Dictation.TextWords> words;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "pron_file"
        )
        public String pronFile;
        @RpcFieldTag(
                id = 6
        )
        @SerializedName(
                value = "job_type"
        )
        public int jobType;
        @RpcFieldTag(
                id = 7
        )
        @SerializedName(
                value = "subject_no"
        )
        public int subjectNo;

        public CreateDictationUserJobReq() {
        }
    }

    /**
     * Callback result with scores, per-word details, a star count and a finished flag. star and
     * maxStar are independent ints, and nothing ensures star <= maxStar. When maxStar is absent it
     * reads 0, so an int ratio star / maxStar throws ArithmeticException. For star 2 and maxStar 3
     * the int ratio is 0, so a fraction has to be computed in double.
     */
    @RpcKeep
    public static final class MddCallbackResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "audio_id"
        )
        public long audioId;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "mdd_info"
        )
        public MddInfo mddInfo;
        @RpcFieldTag(
                id = 3
        )
        public MddProcessedRespScores scores;
        /**
         * Per-word details, each holding a reference word, a double score and a pass flag; the
         * list may be null.
         */
        @RpcFieldTag(
                id = 4,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName(
                value = "accuracy_details"
        )
        public List<MddProcessedRespAccuracyDetail> accuracyDetails;
        @RpcFieldTag(
                id = 5
        )
        public int star;
        @RpcFieldTag(
                id = 6
        )
        @SerializedName(
                value = "max_star"
        )
        public int maxStar;
        /**
         * A primitive boolean, false when the key is absent.
         */
        @RpcFieldTag(
                id = 7
        )
        @SerializedName(
                value = "is_finished"
        )
        public boolean isFinished;
        @RpcFieldTag(
                id = 8
        )
        @SerializedName(
                value = "session_info"
        )
        public SessionInfo sessionInfo;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public MddCallbackResp() {
        }
    }

    /**
     * One word's outcome. score and isPass are stored independently; no threshold on score is
     * applied here to derive isPass.
     */
    @RpcKeep
    public static final class MddProcessedRespAccuracyDetail implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "ref_word"
        )
        public String refWord;
        @RpcFieldTag(
                id = 2
        )
        public double score;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "is_pass"
        )
        public boolean isPass;

        public MddProcessedRespAccuracyDetail() {
        }
    }

    /**
     * Three double scores, each 0.0 when absent. No range is enforced, so this class does not
     * bound them to any scale.
     */
    @RpcKeep
    public static final class MddProcessedRespScores implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public double accuracy;
        @RpcFieldTag(
                id = 2
        )
        public double fluency;
        @RpcFieldTag(
                id = 3
        )
        public double integrity;

        public MddProcessedRespScores() {
        }
    }

    /**
     * Callback request that carries SessionInfo, MetaData and MddInfo together with the identity
     * fields.
     */
    @RpcKeep
    public static final class MddCallbackReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "session_info"
        )
        public SessionInfo sessionInfo;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "meta_data"
        )
        public MetaData metaData;
        @RpcFieldTag(
                id = 6
        )
        @SerializedName(
                value = "mdd_info"
        )
        public MddInfo mddInfo;

        public MddCallbackReq() {
        }
    }

    /**
     * Grouped form of the frequent queries: a list of categories, each holding FrequentlyQuery
     * items, plus session info. The JSON key frequently_query_cateries has to match the peer's
     * spelling exactly, because Gson compares keys verbatim.
     */
    @RpcKeep
    public static final class GetFrequentlyQueriesV2Resp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName(
                value = "frequently_query_cateries"
        )
        public List<FrequentlyQueryCategory> frequentlyQueryCateries;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "session_info"
        )
        public SessionInfo sessionInfo;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public GetFrequentlyQueriesV2Resp() {
        }
    }

    /**
     * A category name at tag 1 and its queries at tag 2. queries has no SerializedName, so its
     * JSON key is queries.
     */
    @RpcKeep
    public static final class FrequentlyQueryCategory implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "category_name"
        )
        public String categoryName;
        @RpcFieldTag(
                id = 2,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<FrequentlyQuery> queries;

        public FrequentlyQueryCategory() {
        }
    }

    /**
     * Field for field the same as GetFrequentlyQueriesReq, tags included; only the class differs.
     */
    @RpcKeep
    public static final class GetFrequentlyQueriesV2Req implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "session_info"
        )
        public SessionInfo sessionInfo;

        public GetFrequentlyQueriesV2Req() {
        }
    }

    /**
     * Flat form: a single list of FrequentlyQuery, without categories.
     */
    @RpcKeep
    public static final class GetFrequentlyQueriesResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName(
                value = "frequently_queries"
        )
        public List<FrequentlyQuery> frequentlyQueries;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "session_info"
        )
        public SessionInfo sessionInfo;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public GetFrequentlyQueriesResp() {
        }
    }

    /**
     * A one-field wrapper around query_text. A list of these is a JSON array of objects, not of
     * plain strings.
     */
    @RpcKeep
    public static final class FrequentlyQuery implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "query_text"
        )
        public String queryText;

        public FrequentlyQuery() {
        }
    }

    /**
     * The identity fields plus session_info at tag 4, the same layout as the V2 request.
     */
    @RpcKeep
    public static final class GetFrequentlyQueriesReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "session_info"
        )
        public SessionInfo sessionInfo;

        public GetFrequentlyQueriesReq() {
        }
    }

    /**
     * Word lookup result. ocrResult maps long keys to dictionary results, and the tags then jump
     * to 51 for text_type, item_boxes, item_texts and service_version. itemBoxes and itemTexts
     * look like parallel lists, but nothing here checks that their lengths match.
     */
    @RpcKeep
    public static final class TapReadWordInfoResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * A map with no REPEATED tag. JSON keys are parsed into Long, and a non-numeric key fails
         * deserialization.
         */
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "ocr_result"
        )
        public Map<Long, OcrDictItemResult> ocrResult;
        /**
         * A raw int; OcrResultType below numbers its constants 0 to 7.
         */
        @RpcFieldTag(
                id = 51
        )
        @SerializedName(
                value = "text_type"
        )
        public int textType;
        @RpcFieldTag(
                id = 52,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName(
                value = "item_boxes"
        )
        public List<IBox> itemBoxes;
        @RpcFieldTag(
                id = 53,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName(
                value = "item_texts"
        )
        public List<String> itemTexts;
        @RpcFieldTag(
                id = 54
        )
        @SerializedName(
                value = "service_version"
        )
        public String serviceVersion;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public TapReadWordInfoResp() {
        }
    }

    /**
     * Word lookup request with call_type at tag 10, an Image, a finger_point, span at 13 and
     * extra_info. callType is a raw int; OcrCallType below numbers 0 to 6, and that numbering
     * differs from OcrResultType's.
     */
    @RpcKeep
    public static final class TapReadWordInfoReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 10
        )
        @SerializedName(
                value = "call_type"
        )
        public int callType;
        @RpcFieldTag(
                id = 11
        )
        public Image image;
        @RpcFieldTag(
                id = 12
        )
        @SerializedName(
                value = "finger_point"
        )
        public IPoint fingerPoint;
        /**
         * span has no SerializedName, so its JSON key is span; an unset value goes out as 0.
         */
        @RpcFieldTag(
                id = 13
        )
        public int span;
        @RpcFieldTag(
                id = 14
        )
        @SerializedName(
                value = "extra_info"
        )
        public String extraInfo;

        public TapReadWordInfoReq() {
        }
    }

    /**
     * A list of dictionary items plus highlight_index. If highlightIndex is used to index items,
     * check it against 0..items.size()-1 first; with an empty or null list, even the default 0 is
     * out of range.
     */
    @RpcKeep
    public static final class OcrDictItemResult implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<DictItem> items;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "highlight_index"
        )
        public int highlightIndex;

        public OcrDictItemResult() {
        }
    }

    /**
     * One dictionary item with five independent lists (chinese, english, pinyin, phrase and
     * pinyin_character) and dict_type at tag 20. Any of the lists may be null.
     */
    @RpcKeep
    public static final class DictItem implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Ai_Dict.ChineseDetail> chinese;
        @RpcFieldTag(
                id = 2,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Ai_Dict.EnglishDetail> english;
        @RpcFieldTag(
                id = 3,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Ai_Dict.PinyinPreview> pinyin;
        @RpcFieldTag(
                id = 4,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Ai_Dict.EnglishPhraseDetail> phrase;
        @RpcFieldTag(
                id = 5,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName(
                value = "pinyin_character"
        )
        public List<Model_Ai_Dict.PinyinDetail> pinyinCharacter;
        @RpcFieldTag(
                id = 20
        )
        @SerializedName(
                value = "dict_type"
        )
        public int dictType;

        public DictItem() {
        }
    }

    /**
     * A box given as a list of IPoint. The number of points is not fixed, so code that expects a
     * particular count must check size() first.
     */
    @RpcKeep
    public static final class IBox implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<IPoint> points;

        public IBox() {
        }
    }

    /**
     * Both fields are ints with no SerializedName, so their JSON keys are the Java names. A caller
     * holding float values has to truncate or round before assigning.
     */
    @RpcKeep
    public static final class IPoint implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public int x;
        @RpcFieldTag(
                id = 2
        )
        public int y;

        public IPoint() {
        }
    }

    /**
     * Holds a default Config and a long-keyed map of per-product Config. The class does no
     * fallback itself: productConfig.get(id) returns null for an id not in the map, and
     * defaultConfig is a separate field the caller consults.
     */
    @RpcKeep
    public static final class ProductConfig implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "default_config"
        )
        public Config defaultConfig;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_config"
        )
        public Map<Long, Config> productConfig;

        public ProductConfig() {
        }
    }

    /**
     * Limits and connection settings, as longs plus one boolean. All default to 0 or false when
     * absent, so a limit of 0 reads as a real zero unless the caller treats 0 as unset.
     */
    @RpcKeep
    public static final class Config implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "max_query_len"
        )
        public long maxQueryLen;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "max_tts_len"
        )
        public long maxTtsLen;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "max_input_audio_data_len"
        )
        public long maxInputAudioDataLen;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "max_input_audio_duration"
        )
        public long maxInputAudioDuration;
        /**
         * A primitive boolean, false when absent.
         */
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "allow_reuse_ws_conn"
        )
        public boolean allowReuseWsConn;
        /**
         * A long whose unit appears only in its key, ws_max_idle_request_minute. Comparing it with
         * a millisecond clock needs a conversion; for example, 5 becomes 300000 ms.
         */
        @RpcFieldTag(
                id = 6
        )
        @SerializedName(
                value = "ws_max_idle_request_minute"
        )
        public long wsMaxIdleRequestMinute;

        public Config() {
        }
    }

    /**
     * Returns two strings, session_key and callback_message, plus the status block.
     */
    @RpcKeep
    public static final class GetRecordTokenResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "session_key"
        )
        public String sessionKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "callback_message"
        )
        public String callbackMessage;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public GetRecordTokenResp() {
        }
    }

    /**
     * A request made of identity fields only.
     */
    @RpcKeep
    public static final class GetRecordTokenReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;

        public GetRecordTokenReq() {
        }
    }

    /**
     * Two booleans, completed and is_highest, both false when absent.
     */
    @RpcKeep
    public static final class UploadGuoxueRecordResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public boolean completed;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "is_highest"
        )
        public boolean isHighest;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public UploadGuoxueRecordResp() {
        }
    }

    /**
     * Upload of one recording with chapter_id, record_url, user_id, lesson_type, an int score and
     * a score_detail string. user_id is a String here, while ClientInfo carries its own
     * client_user_id, so the request holds both.
     */
    @RpcKeep
    public static final class UploadGuoxueRecordReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "chapter_id"
        )
        public String chapterId;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "record_url"
        )
        public String recordUrl;
        @RpcFieldTag(
                id = 6
        )
        @SerializedName(
                value = "user_id"
        )
        public String userId;
        @RpcFieldTag(
                id = 7
        )
        @SerializedName(
                value = "lesson_type"
        )
        public int lessonType;
        @RpcFieldTag(
                id = 8
        )
        public int score;
        @RpcFieldTag(
                id = 9
        )
        @SerializedName(
                value = "score_detail"
        )
        public String scoreDetail;

        public UploadGuoxueRecordReq() {
        }
    }

    /**
     * Returns one chapter plus prev_chapter_id and next_chapter_id. Those are plain String ids
     * that can be passed as chapterId in another GetGuoxueChapterInfoReq. The class does not say
     * what value marks the first or last chapter.
     */
    @RpcKeep
    public static final class GetGuoxueChapterInfoResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "chapter_id"
        )
        public String chapterId;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "prev_chapter_id"
        )
        public String prevChapterId;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "next_chapter_id"
        )
        public String nextChapterId;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "chapter_data"
        )
        public Chapter chapterData;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public GetGuoxueChapterInfoResp() {
        }
    }

    /**
     * Chapter request by chapter_id and user_id, both Strings.
     */
    @RpcKeep
    public static final class GetGuoxueChapterInfoReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "chapter_id"
        )
        public String chapterId;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "user_id"
        )
        public String userId;

        public GetGuoxueChapterInfoReq() {
        }
    }

    /**
     * A page of chapters with completed_chapters_ids and total_number. Completion appears twice,
     * in the id list and in each Chapter's completed flag, and nothing here keeps the two in step.
     */
    @RpcKeep
    public static final class GetGuoxueChaptersResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "pagination_resp"
        )
        public PaginationResp paginationResp;
        @RpcFieldTag(
                id = 2,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName(
                value = "completed_chapters_ids"
        )
        public List<String> completedChaptersIds;
        @RpcFieldTag(
                id = 3,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName(
                value = "chapter_data"
        )
        public List<Chapter> chapterData;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "total_number"
        )
        public int totalNumber;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public GetGuoxueChaptersResp() {
        }
    }

    /**
     * Chapter listing for one book_id, which is a String like Book's first field, with
     * PaginationReq at tag 6.
     */
    @RpcKeep
    public static final class GetGuoxueChaptersReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "book_id"
        )
        public String bookId;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "user_id"
        )
        public String userId;
        @RpcFieldTag(
                id = 6
        )
        @SerializedName(
                value = "pagination_req"
        )
        public PaginationReq paginationReq;

        public GetGuoxueChaptersReq() {
        }
    }

    /**
     * One chapter with a title, a description, a completed flag and two content strings, content
     * and content_fe, either of which may be null.
     */
    @RpcKeep
    public static final class Chapter implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public String id;
        @RpcFieldTag(
                id = 2
        )
        public String title;
        @RpcFieldTag(
                id = 3
        )
        public String description;
        @RpcFieldTag(
                id = 4
        )
        public boolean completed;
        @RpcFieldTag(
                id = 5
        )
        public String content;
        @RpcFieldTag(
                id = 6
        )
        @SerializedName(
                value = "content_fe"
        )
        public String contentFe;

        public Chapter() {
        }
    }

    /**
     * A page of books with a PaginationResp.
     */
    @RpcKeep
    public static final class GetGuoxueBooksResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "pagination_resp"
        )
        public PaginationResp paginationResp;
        @RpcFieldTag(
                id = 2,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName(
                value = "book_data"
        )
        public List<Book> bookData;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public GetGuoxueBooksResp() {
        }
    }

    /**
     * Book listing with PaginationReq at 4 and user_id at 5.
     */
    @RpcKeep
    public static final class GetGuoxueBooksReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "pagination_req"
        )
        public PaginationReq paginationReq;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "user_id"
        )
        public String userId;

        public GetGuoxueBooksReq() {
        }
    }

    /**
     * A book summary with cover_img_url, title and description; only cover_img_url has a
     * SerializedName.
     */
    @RpcKeep
    public static final class Book implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public String id;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "cover_img_url"
        )
        public String coverImgUrl;
        @RpcFieldTag(
                id = 3
        )
        public String title;
        @RpcFieldTag(
                id = 4
        )
        public String description;

        public Book() {
        }
    }

    /**
     * Page position as current_page and total_page ints, both 0 when absent. A loop such as while
     * (page < totalPage) therefore does nothing when totalPage is missing.
     */
    @RpcKeep
    public static final class PaginationResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "current_page"
        )
        public int currentPage;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "total_page"
        )
        public int totalPage;

        public PaginationResp() {
        }
    }

    /**
     * page_no and page_size, both 0 when unset; this class does not say whether numbering starts
     * at 0 or 1.
     */
    @RpcKeep
    public static final class PaginationReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "page_no"
        )
        public int pageNo;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "page_size"
        )
        public int pageSize;

        public PaginationReq() {
        }
    }

    /**
     * Operate-query groups plus status. OperateQuery is nested inside this class, so outside code
     * refers to it as GetOperateQueryResp.OperateQuery.
     */
    @RpcKeep
    public static final class GetOperateQueryResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName(
                value = "operate_query"
        )
        public List<OperateQuery> operateQuery;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public GetOperateQueryResp() {
        }

        /**
         * A named group with a list of query strings under query_text. As a static nested class it
         * holds no reference to the response object.
         */
        @RpcKeep
        public static final class OperateQuery implements Serializable {
            private static final long serialVersionUID = 0;
            @RpcFieldTag(
                    id = 1
            )
            public String name;
            @RpcFieldTag(
                    id = 2,
                    tag = RpcFieldTag.Tag.REPEATED
            )
            @SerializedName(
                    value = "query_text"
            )
            public List<String> queryText;

            public OperateQuery() {
            }
        }
    }

    /**
     * Request by a long category_id, which is 0 when unset.
     */
    @RpcKeep
    public static final class GetOperateQueryReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "category_id"
        )
        public long categoryId;

        public GetOperateQueryReq() {
        }
    }

    /**
     * Result with a SkillResult, SessionInfo and an MddPayload. Status travels in BaseResult at
     * tag 199 rather than PB_Base.BaseResp at 255, so it is read from baseResult.statusCode here.
     */
    @RpcKeep
    public static final class MddResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "skill_result"
        )
        public SkillResult skillResult;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "session_info"
        )
        public SessionInfo sessionInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "mdd_payload"
        )
        public MddPayload mddPayload;
        @RpcFieldTag(
                id = 199
        )
        @SerializedName(
                value = "base_result"
        )
        public BaseResult baseResult;

        public MddResp() {
        }
    }

    /**
     * An is_final flag, one MddOverall and a list of MddDetails. details may be null even when
     * overall is set.
     */
    @RpcKeep
    public static final class MddPayload implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "is_final"
        )
        public boolean isFinal;
        @RpcFieldTag(
                id = 2
        )
        public MddOverall overall;
        @RpcFieldTag(
                id = 3,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<MddDetails> details;

        public MddPayload() {
        }
    }

    /**
     * One character's result: reference character and pinyin strings, a long pinyin_score, and two
     * separate flags, pass and is_qualified. pinyinScore is a long here while
     * MddProcessedRespAccuracyDetail.score is a double, so the two scores do not share a type.
     */
    @RpcKeep
    public static final class MddDetails implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "reference_character"
        )
        public String referenceCharacter;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "reference_pinyin"
        )
        public String referencePinyin;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "pinyin_score"
        )
        public long pinyinScore;
        @RpcFieldTag(
                id = 4
        )
        public boolean pass;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "is_qualified"
        )
        public boolean isQualified;

        public MddDetails() {
        }
    }

    /**
     * An overall long score with pass and is_qualified flags, both false when absent.
     */
    @RpcKeep
    public static final class MddOverall implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public long score;
        @RpcFieldTag(
                id = 2
        )
        public boolean pass;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "is_qualified"
        )
        public boolean isQualified;

        public MddOverall() {
        }
    }

    /**
     * Request with query info, MddInfo, MetaData, SessionInfo and a list of Attribute. attributes
     * has no SerializedName, so its JSON key is attributes.
     */
    @RpcKeep
    public static final class MddReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "query_info"
        )
        public QueryInfo queryInfo;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "mdd_info"
        )
        public MddInfo mddInfo;
        @RpcFieldTag(
                id = 6
        )
        @SerializedName(
                value = "meta_data"
        )
        public MetaData metaData;
        @RpcFieldTag(
                id = 7
        )
        @SerializedName(
                value = "session_info"
        )
        public SessionInfo sessionInfo;
        @RpcFieldTag(
                id = 8,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Attribute> attributes;

        public MddReq() {
        }
    }

    /**
     * Three strings: resource_type, reference_text and resource_type_detail. resourceTypeDetail is
     * a String even though a MddResourceTypeDetail class is declared below, and nothing in this
     * file converts between them.
     */
    @RpcKeep
    public static final class MddInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "resource_type"
        )
        public String resourceType;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "reference_text"
        )
        public String referenceText;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "resource_type_detail"
        )
        public String resourceTypeDetail;

        public MddInfo() {
        }
    }

    /**
     * Wraps a single MddResourceTypeDetailTapReadBook under the key tap_read_book.
     */
    @RpcKeep
    public static final class MddResourceTypeDetail implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "tap_read_book"
        )
        public MddResourceTypeDetailTapReadBook tapReadBook;

        public MddResourceTypeDetail() {
        }
    }

    /**
     * Position detail with book, article, paragraph and sentence ids as longs, plus book and
     * article names. Each id is 0 when absent.
     */
    @RpcKeep
    public static final class MddResourceTypeDetailTapReadBook implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "book_name"
        )
        public String bookName;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "book_id"
        )
        public long bookId;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "article_name"
        )
        public String articleName;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "article_id"
        )
        public long articleId;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "paragraph_id"
        )
        public long paragraphId;
        @RpcFieldTag(
                id = 6
        )
        @SerializedName(
                value = "sentence_id"
        )
        public long sentenceId;

        public MddResourceTypeDetailTapReadBook() {
        }
    }

    /**
     * A category list of ModelEncyclopaedia.CategoryInfo plus status.
     */
    @RpcKeep
    public static final class EncyclopaediaCategoryListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<ModelEncyclopaedia.CategoryInfo> categories;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public EncyclopaediaCategoryListResp() {
        }
    }

    @RpcKeep
    public static final class EncyclopaediaCategoryListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;

        public EncyclopaediaCategoryListReq() {
        }
    }

    /**
     * Holds only a BaseResult at tag 199.
     */
    @RpcKeep
    public static final class CommResult implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 199
        )
        @SerializedName(
                value = "base_result"
        )
        public BaseResult baseResult;

        public CommResult() {
        }
    }

    /**
     * Category list for a user; each XMLYCategories item holds a long, a name and a cover string.
     */
    @RpcKeep
    public static final class XMLYUserCategoriesResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<XMLYCategories> categories;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public XMLYUserCategoriesResp() {
        }
    }

    /**
     * Adds an XMLYAuthInfo at tag 4 and a birthday String at tag 5 to the identity fields. The
     * birthday is passed as text, with no parsing here.
     */
    @RpcKeep
    public static final class XMLYUserCategoriesReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        public XMLYAuthInfo auth;
        @RpcFieldTag(
                id = 5
        )
        public String birthday;

        public XMLYUserCategoriesReq() {
        }
    }

    /**
     * Status only.
     */
    @RpcKeep
    public static final class UploadUserPlayRecordResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public UploadUserPlayRecordResp() {
        }
    }

    /**
     * Carries one UserPlayRecord under the key records, despite the plural name. It is not a list,
     * so several records take several requests.
     */
    @RpcKeep
    public static final class UploadUserPlayRecordReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        public XMLYAuthInfo auth;
        @RpcFieldTag(
                id = 5
        )
        public UserPlayRecord records;

        public UploadUserPlayRecordReq() {
        }
    }

    /**
     * A play record: album and track ids as longs, duration and play_secs as ints, and start_at
     * and end_at as longs. Nothing checks that playSecs fits within duration or that startAt
     * precedes endAt.
     */
    @RpcKeep
    public static final class UserPlayRecord implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "album_id"
        )
        public long albumId;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "track_id"
        )
        public long trackId;
        @RpcFieldTag(
                id = 3
        )
        public int duration;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "play_secs"
        )
        public int playSecs;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "start_at"
        )
        public long startAt;
        @RpcFieldTag(
                id = 6
        )
        @SerializedName(
                value = "end_at"
        )
        public long endAt;

        public UserPlayRecord() {
        }
    }

    /**
     * Token refresh result. expires_in is a long here but an int in XMLYVisitorLoginResp and
     * XMLYOAuthResp, so code that handles all three reads it as a long.
     */
    @RpcKeep
    public static final class XMLYRefreshTokenResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "access_token"
        )
        public String accessToken;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "expires_in"
        )
        public long expiresIn;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "refresh_token"
        )
        public String refreshToken;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "client_device_id"
        )
        public String clientDeviceId;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public XMLYRefreshTokenResp() {
        }
    }

    /**
     * Refresh request with client device and user ids and the refresh_token.
     */
    @RpcKeep
    public static final class XMLYRefreshTokenReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "client_device_id"
        )
        public String clientDeviceId;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "client_user_id"
        )
        public String clientUserId;
        @RpcFieldTag(
                id = 6
        )
        @SerializedName(
                value = "refresh_token"
        )
        public String refreshToken;

        public XMLYRefreshTokenReq() {
        }
    }

    /**
     * A page of tracks with total_count, current_page and album_id.
     */
    @RpcKeep
    public static final class XMLYTrackResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "total_count"
        )
        public int totalCount;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "current_page"
        )
        public int currentPage;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "album_id"
        )
        public long albumId;
        @RpcFieldTag(
                id = 4,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<XMLYTrack> tracks;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public XMLYTrackResp() {
        }
    }

    /**
     * Track listing for one album_id, with flat page_no and page_size ints.
     */
    @RpcKeep
    public static final class XMLYTrackReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        public XMLYAuthInfo auth;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "album_id"
        )
        public long albumId;
        @RpcFieldTag(
                id = 6
        )
        @SerializedName(
                value = "page_no"
        )
        public int pageNo;
        @RpcFieldTag(
                id = 7
        )
        @SerializedName(
                value = "page_size"
        )
        public int pageSize;

        public XMLYTrackReq() {
        }
    }

    /**
     * A track summary. No constructor is declared, so Java supplies the implicit public no-arg one
     * that the other classes declare explicitly. Counts and timestamps are longs, while duration
     * and sample_duration are ints.
     */
    @RpcKeep
    public static final class XMLYTrack implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public long id;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "album_id"
        )
        public long albumId;
        @RpcFieldTag(
                id = 3
        )
        public long uid;
        @RpcFieldTag(
                id = 4
        )
        public String title;
        @RpcFieldTag(
                id = 5
        )
        public int duration;
        @RpcFieldTag(
                id = 6
        )
        @SerializedName(
                value = "play_count"
        )
        public long playCount;
        @RpcFieldTag(
                id = 7
        )
        @SerializedName(
                value = "sample_duration"
        )
        public int sampleDuration;
        /**
         * is_free at 8 and is_paid at 9 are separate booleans that both default to false, so an
         * absent pair reads as neither free nor paid.
         */
        @RpcFieldTag(
                id = 8
        )
        @SerializedName(
                value = "is_free"
        )
        public boolean isFree;
        @RpcFieldTag(
                id = 9
        )
        @SerializedName(
                value = "is_paid"
        )
        public boolean isPaid;
        @RpcFieldTag(
                id = 10
        )
        @SerializedName(
                value = "vip_type"
        )
        public int vipType;
        @RpcFieldTag(
                id = 11
        )
        public int no;
        @RpcFieldTag(
                id = 12
        )
        @SerializedName(
                value = "created_at"
        )
        public long createdAt;
        @RpcFieldTag(
                id = 13
        )
        @SerializedName(
                value = "updated_at"
        )
        public long updatedAt;
    }

    @RpcKeep
    public static final class XMLYAlbumsByIDsResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<XMLYAlbum> albums;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public XMLYAlbumsByIDsResp() {
        }
    }

    @RpcKeep
    public static final class XMLYAlbumsByIDsReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        public XMLYAuthInfo auth;
        /**
         * ids is a List<Long> with no SerializedName, so its JSON key is ids. Nothing here relates
         * the order or completeness of the returned albums to this list.
         */
        @RpcFieldTag(
                id = 5,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Long> ids;

        public XMLYAlbumsByIDsReq() {
        }
    }

    /**
     * A page of albums within one category_id.
     */
    @RpcKeep
    public static final class XMLYAlbumsResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "total_count"
        )
        public int totalCount;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "current_page"
        )
        public int currentPage;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "category_id"
        )
        public long categoryId;
        @RpcFieldTag(
                id = 4,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<XMLYAlbum> albums;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public XMLYAlbumsResp() {
        }
    }

    /**
     * Album listing with auth, a long category_id, a birthday String and flat paging.
     */
    @RpcKeep
    public static final class XMLYAlbumsReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        public XMLYAuthInfo auth;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "category_id"
        )
        public long categoryId;
        @RpcFieldTag(
                id = 6
        )
        public String birthday;
        @RpcFieldTag(
                id = 7
        )
        @SerializedName(
                value = "page_no"
        )
        public int pageNo;
        @RpcFieldTag(
                id = 8
        )
        @SerializedName(
                value = "page_size"
        )
        public int pageSize;

        public XMLYAlbumsReq() {
        }
    }

    /**
     * An album summary. age_groups, categories and tags are single Strings, not lists, so any
     * separator inside them is parsed by the caller. The counts and timestamps are longs.
     */
    @RpcKeep
    public static final class XMLYAlbum implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public long id;
        @RpcFieldTag(
                id = 2
        )
        public long uid;
        @RpcFieldTag(
                id = 3
        )
        public String title;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "short_intro"
        )
        public String shortIntro;
        @RpcFieldTag(
                id = 5
        )
        public String cover;
        @RpcFieldTag(
                id = 6
        )
        @SerializedName(
                value = "age_groups"
        )
        public String ageGroups;
        @RpcFieldTag(
                id = 7
        )
        public String categories;
        @RpcFieldTag(
                id = 8
        )
        public String tags;
        @RpcFieldTag(
                id = 9
        )
        public int status;
        /**
         * record_desc is a primitive boolean, false when absent.
         */
        @RpcFieldTag(
                id = 10
        )
        @SerializedName(
                value = "record_desc"
        )
        public boolean recordDesc;
        @RpcFieldTag(
                id = 11
        )
        @SerializedName(
                value = "is_paid"
        )
        public boolean isPaid;
        @RpcFieldTag(
                id = 12
        )
        @SerializedName(
                value = "is_finished"
        )
        public boolean isFinished;
        @RpcFieldTag(
                id = 13
        )
        @SerializedName(
                value = "is_vip"
        )
        public boolean isVip;
        @RpcFieldTag(
                id = 14
        )
        @SerializedName(
                value = "has_free_track"
        )
        public boolean hasFreeTrack;
        @RpcFieldTag(
                id = 15
        )
        @SerializedName(
                value = "is_subscribe"
        )
        public boolean isSubscribe;
        @RpcFieldTag(
                id = 16
        )
        @SerializedName(
                value = "play_count"
        )
        public long playCount;
        @RpcFieldTag(
                id = 17
        )
        @SerializedName(
                value = "subscription_count"
        )
        public long subscriptionCount;
        @RpcFieldTag(
                id = 18
        )
        @SerializedName(
                value = "track_count"
        )
        public long trackCount;
        @RpcFieldTag(
                id = 19
        )
        @SerializedName(
                value = "created_at"
        )
        public long createdAt;
        @RpcFieldTag(
                id = 20
        )
        @SerializedName(
                value = "updated_at"
        )
        public long updatedAt;

        public XMLYAlbum() {
        }
    }

    /**
     * Wraps one XMLYUserAlbumPlayHistory under the key data; null when the peer sends none.
     */
    @RpcKeep
    public static final class XMLYUserAlbumPlayHistoryResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public XMLYUserAlbumPlayHistory data;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public XMLYUserAlbumPlayHistoryResp() {
        }
    }

    /**
     * Play history request with an is_paid flag and an album_id.
     */
    @RpcKeep
    public static final class XMLYUserAlbumPlayHistoryReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        public XMLYAuthInfo auth;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "is_paid"
        )
        public boolean isPaid;
        @RpcFieldTag(
                id = 6
        )
        @SerializedName(
                value = "album_id"
        )
        public long albumId;

        public XMLYUserAlbumPlayHistoryReq() {
        }
    }

    /**
     * A track_id long and a break_second int, both 0 when absent. An absent pair is therefore
     * indistinguishable from track 0 at second 0.
     */
    @RpcKeep
    public static final class XMLYUserAlbumPlayHistory implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "track_id"
        )
        public long trackId;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "break_second"
        )
        public int breakSecond;

        public XMLYUserAlbumPlayHistory() {
        }
    }

    /**
     * Play info with separate paid and free blocks. Either or both may be set or null, and nothing
     * here chooses between them.
     */
    @RpcKeep
    public static final class XMLYTrackPlayInfoResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public XMLYPaidPlayInfo paid;
        @RpcFieldTag(
                id = 2
        )
        public XMLYFreePlayInfo free;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public XMLYTrackPlayInfoResp() {
        }
    }

    /**
     * Play info request with an is_paid flag, album and track ids, and a quality_level int that is
     * 0 when unset.
     */
    @RpcKeep
    public static final class XMLYTrackPlayInfoReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        public XMLYAuthInfo auth;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "is_paid"
        )
        public boolean isPaid;
        @RpcFieldTag(
                id = 6
        )
        @SerializedName(
                value = "album_id"
        )
        public long albumId;
        @RpcFieldTag(
                id = 7
        )
        @SerializedName(
                value = "track_id"
        )
        public long trackId;
        @RpcFieldTag(
                id = 8
        )
        @SerializedName(
                value = "quality_level"
        )
        public int qualityLevel;

        public XMLYTrackPlayInfoReq() {
        }
    }

    /**
     * Free-play details. Several play and download URLs each come with an int size, and an int
     * caps a size at 2147483647. created_at is a String here, while XMLYTrack and XMLYAlbum hold
     * created_at as a long.
     */
    @RpcKeep
    public static final class XMLYFreePlayInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "track_id"
        )
        public long trackId;
        @RpcFieldTag(
                id = 2
        )
        public long uid;
        @RpcFieldTag(
                id = 3
        )
        public String title;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "play_path"
        )
        public String playPath;
        @RpcFieldTag(
                id = 5
        )
        public int duration;
        @RpcFieldTag(
                id = 6
        )
        @SerializedName(
                value = "total_length"
        )
        public int totalLength;
        @RpcFieldTag(
                id = 7
        )
        @SerializedName(
                value = "sample_duration"
        )
        public int sampleDuration;
        @RpcFieldTag(
                id = 8
        )
        @SerializedName(
                value = "sample_length"
        )
        public int sampleLength;
        @RpcFieldTag(
                id = 9
        )
        @SerializedName(
                value = "is_authorized"
        )
        public boolean isAuthorized;
        @RpcFieldTag(
                id = 10
        )
        @SerializedName(
                value = "is_paid"
        )
        public boolean isPaid;
        @RpcFieldTag(
                id = 11
        )
        @SerializedName(
                value = "created_at"
        )
        public String createdAt;
        @RpcFieldTag(
                id = 12
        )
        @SerializedName(
                value = "is_video"
        )
        public boolean isVideo;
        @RpcFieldTag(
                id = 13
        )
        @SerializedName(
                value = "is_free"
        )
        public boolean isFree;
        @RpcFieldTag(
                id = 14
        )
        @SerializedName(
                value = "is_try_out"
        )
        public boolean isTryOut;
        @RpcFieldTag(
                id = 15
        )
        @SerializedName(
                value = "vip_type"
        )
        public int vipType;
        /**
         * play_url_32 and play_32_size form a pair. The pairs for 64, 24m4a, 64m4a and 128m4a
         * follow at tags 18 to 25, each URL directly before its size.
         */
        @RpcFieldTag(
                id = 16
        )
        @SerializedName(
                value = "play_url_32"
        )
        public String playUrl32;
        @RpcFieldTag(
                id = 17
        )
        @SerializedName(
                value = "play_32_size"
        )
        public int play32Size;
        @RpcFieldTag(
                id = 18
        )
        @SerializedName(
                value = "play_url_64"
        )
        public String playUrl64;
        @RpcFieldTag(
                id = 19
        )
        @SerializedName(
                value = "play_64_size"
        )
        public int play64Size;
        @RpcFieldTag(
                id = 20
        )
        @SerializedName(
                value = "play_url_24m4a"
        )
        public String playUrl24M4A;
        @RpcFieldTag(
                id = 21
        )
        @SerializedName(
                value = "play_24m4a_size"
        )
        public int play24M4ASize;
        @RpcFieldTag(
                id = 22
        )
        @SerializedName(
                value = "play_url_64m4a"
        )
        public String playUrl64M4A;
        @RpcFieldTag(
                id = 23
        )
        @SerializedName(
                value = "play_64m4a_size"
        )
        public int play64M4ASize;
        @RpcFieldTag(
                id = 24
        )
        @SerializedName(
                value = "play_url_128m4a"
        )
        public String playUrl128M4A;
        @RpcFieldTag(
                id = 25
        )
        @SerializedName(
                value = "play_128m4a_size"
        )
        public int play128M4ASize;
        @RpcFieldTag(
                id = 26
        )
        @SerializedName(
                value = "download_aac_url"
        )
        public String downloadAacUrl;
        @RpcFieldTag(
                id = 27
        )
        @SerializedName(
                value = "download_aac_size"
        )
        public int downloadAacSize;
        @RpcFieldTag(
                id = 28
        )
        @SerializedName(
                value = "download_url"
        )
        public String downloadUrl;
        @RpcFieldTag(
                id = 29
        )
        @SerializedName(
                value = "download_size"
        )
        public int downloadSize;
        @RpcFieldTag(
                id = 30
        )
        @SerializedName(
                value = "download_match_url"
        )
        public String downloadMatchUrl;
        @RpcFieldTag(
                id = 31
        )
        @SerializedName(
                value = "download_match_size"
        )
        public int downloadMatchSize;
        @RpcFieldTag(
                id = 32
        )
        @SerializedName(
                value = "audio_transcode_status"
        )
        public int audioTranscodeStatus;

        public XMLYFreePlayInfo() {
        }
    }

    /**
     * Paid-play details: ids, title, a domain string, durations and lengths, an api_version
     * string, an authorization flag, and further strings plus an int seed that this class stores
     * without interpretation.
     */
    @RpcKeep
    public static final class XMLYPaidPlayInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "track_id"
        )
        public long trackId;
        @RpcFieldTag(
                id = 2
        )
        public long uid;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "album_id"
        )
        public long albumId;
        @RpcFieldTag(
                id = 4
        )
        public String title;
        @RpcFieldTag(
                id = 5
        )
        public String domain;
        @RpcFieldTag(
                id = 6
        )
        public int duration;
        @RpcFieldTag(
                id = 7
        )
        @SerializedName(
                value = "total_length"
        )
        public int totalLength;
        @RpcFieldTag(
                id = 8
        )
        @SerializedName(
                value = "sample_duration"
        )
        public int sampleDuration;
        @RpcFieldTag(
                id = 9
        )
        @SerializedName(
                value = "sample_length"
        )
        public int sampleLength;
        @RpcFieldTag(
                id = 10
        )
        @SerializedName(
                value = "api_version"
        )
        public String apiVersion;
        @RpcFieldTag(
                id = 11
        )
        @SerializedName(
                value = "is_authorized"
        )
        public boolean isAuthorized;
        @RpcFieldTag(
                id = 12
        )
        @SerializedName(
                value = "buy_key"
        )
        public String buyKey;
        @RpcFieldTag(
                id = 13
        )
        public int seed;
        @RpcFieldTag(
                id = 14
        )
        public String k1;
        @RpcFieldTag(
                id = 15
        )
        public String k2;
        @RpcFieldTag(
                id = 16
        )
        @SerializedName(
                value = "file_id"
        )
        public String fileId;
        @RpcFieldTag(
                id = 17
        )
        public String ep;

        public XMLYPaidPlayInfo() {
        }
    }

    /**
     * A category list plus status.
     */
    @RpcKeep
    public static final class XMLYCategoriesResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<XMLYCategories> categories;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public XMLYCategoriesResp() {
        }
    }

    /**
     * Category request filtered by a long age_group_id; the first field of XMLYAgeGroup is a long
     * as well.
     */
    @RpcKeep
    public static final class XMLYCategoriesReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        public XMLYAuthInfo auth;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "age_group_id"
        )
        public long ageGroupId;

        public XMLYCategoriesReq() {
        }
    }

    @RpcKeep
    public static final class XMLYTag implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public long id;

        public XMLYTag() {
        }
    }

    /**
     * A category with a long, a name and a cover string, none of which has a SerializedName.
     */
    @RpcKeep
    public static final class XMLYCategories implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public long id;
        @RpcFieldTag(
                id = 2
        )
        public String name;
        @RpcFieldTag(
                id = 3
        )
        public String cover;

        public XMLYCategories() {
        }
    }

    /**
     * Age groups under the key data; null when absent.
     */
    @RpcKeep
    public static final class XMLYAgeGroupResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<XMLYAgeGroup> data;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public XMLYAgeGroupResp() {
        }
    }

    @RpcKeep
    public static final class XMLYAgeGroupReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        public XMLYAuthInfo auth;

        public XMLYAgeGroupReq() {
        }
    }

    /**
     * An age group with display_name and name as separate strings.
     */
    @RpcKeep
    public static final class XMLYAgeGroup implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public long id;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "display_name"
        )
        public String displayName;
        @RpcFieldTag(
                id = 3
        )
        public String name;

        public XMLYAgeGroup() {
        }
    }

    /**
     * A visitor login token with an int expires_in.
     */
    @RpcKeep
    public static final class XMLYVisitorLoginResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "access_token"
        )
        public String accessToken;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "expires_in"
        )
        public int expiresIn;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public XMLYVisitorLoginResp() {
        }
    }

    /**
     * Visitor login request that carries client device and user ids next to ClientInfo, which has
     * fields under the same keys, so the request holds both.
     */
    @RpcKeep
    public static final class XMLYVisitorLoginReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "client_device_id"
        )
        public String clientDeviceId;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "client_user_id"
        )
        public String clientUserId;

        public XMLYVisitorLoginReq() {
        }
    }

    /**
     * OAuth result with access_token, an int expires_in and a refresh_token.
     */
    @RpcKeep
    public static final class XMLYOAuthResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "access_token"
        )
        public String accessToken;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "expires_in"
        )
        public int expiresIn;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "refresh_token"
        )
        public String refreshToken;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public XMLYOAuthResp() {
        }
    }

    /**
     * Unlike the other XMLY requests, it carries no BaseReq, auth_key, product info or client
     * info, only code, state and device_id. None of the shared identity fields reach the peer with
     * it.
     */
    @RpcKeep
    public static final class XMLYOAuthReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public String code;
        @RpcFieldTag(
                id = 2
        )
        public String state;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "device_id"
        )
        public String deviceId;

        public XMLYOAuthReq() {
        }
    }

    /**
     * Returns a single url String plus status.
     */
    @RpcKeep
    public static final class XMLYOAuthURLResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public String url;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public XMLYOAuthURLResp() {
        }
    }

    /**
     * Request for that url, with client device and user ids.
     */
    @RpcKeep
    public static final class XMLYOAuthURLReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "client_device_id"
        )
        public String clientDeviceId;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "client_user_id"
        )
        public String clientUserId;

        public XMLYOAuthURLReq() {
        }
    }

    /**
     * A token plus client device and user ids, passed as the auth field of most XMLY requests.
     */
    @RpcKeep
    public static final class XMLYAuthInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "access_token"
        )
        public String accessToken;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "client_device_id"
        )
        public String clientDeviceId;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_user_id"
        )
        public String clientUserId;

        public XMLYAuthInfo() {
        }
    }

    /**
     * Poem previews. pagination has tag 1 yet is declared after poem_previews at tag 2; the tags,
     * not the declaration order, identify them.
     */
    @RpcKeep
    public static final class ScanPoemPreviewsResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 2,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName(
                value = "poem_previews"
        )
        public List<Model_Ai_Poem.PoemItemPreview> poemPreviews;
        @RpcFieldTag(
                id = 1
        )
        public ModelAiComm.PaginationSmallResp pagination;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public ScanPoemPreviewsResp() {
        }
    }

    /**
     * Has no BaseReq field, unlike most requests here. poem_type, poem_query_type and query_key
     * are Strings, so their accepted values are not constrained by this class.
     */
    @RpcKeep
    public static final class ScanPoemPreviewsReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "poem_type"
        )
        public String poemType;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "poem_query_type"
        )
        public String poemQueryType;
        @RpcFieldTag(
                id = 6
        )
        @SerializedName(
                value = "query_key"
        )
        public String queryKey;
        @RpcFieldTag(
                id = 7
        )
        public ModelAiComm.PaginationSmallReq pagination;

        public ScanPoemPreviewsReq() {
        }
    }

    /**
     * One poem detail plus status.
     */
    @RpcKeep
    public static final class GetPoemDetailResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "poem_detail"
        )
        public Model_Ai_Poem.PoemItemDetail poemDetail;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public GetPoemDetailResp() {
        }
    }

    /**
     * Looks up a poem by poem_id, a long, next to the string query fields. An unset poemId reads
     * as 0.
     */
    @RpcKeep
    public static final class GetPoemDetailReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "poem_type"
        )
        public String poemType;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "poem_query_type"
        )
        public String poemQueryType;
        @RpcFieldTag(
                id = 6
        )
        @SerializedName(
                value = "query_key"
        )
        public String queryKey;
        @RpcFieldTag(
                id = 7
        )
        @SerializedName(
                value = "poem_id"
        )
        public long poemId;

        public GetPoemDetailReq() {
        }
    }

    /**
     * Dictionary previews in separate Chinese and English lists, with pagination at tag 1.
     */
    @RpcKeep
    public static final class ScanDictionaryPreviewsResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public ModelAiComm.PaginationSmallResp pagination;
        @RpcFieldTag(
                id = 2,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName(
                value = "chinese_items"
        )
        public List<Model_Ai_Dict.ChinesePreview> chineseItems;
        @RpcFieldTag(
                id = 3,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName(
                value = "english_items"
        )
        public List<Model_Ai_Dict.EnglishPreview> englishItems;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public ScanDictionaryPreviewsResp() {
        }
    }

    /**
     * Same query layout as ScanPoemPreviewsReq, with dictionary_ prefixed keys and
     * ModelAiComm.PaginationSmallReq at tag 7.
     */
    @RpcKeep
    public static final class ScanDictionaryPreviewsReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "dictionary_type"
        )
        public String dictionaryType;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "dictionary_query_type"
        )
        public String dictionaryQueryType;
        @RpcFieldTag(
                id = 6
        )
        @SerializedName(
                value = "query_key"
        )
        public String queryKey;
        @RpcFieldTag(
                id = 7
        )
        public ModelAiComm.PaginationSmallReq pagination;

        public ScanDictionaryPreviewsReq() {
        }
    }

    /**
     * Three detail lists (Chinese, English and pinyin), any of which may be null.
     */
    @RpcKeep
    public static final class GetDictionaryDetailResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName(
                value = "chinese_items"
        )
        public List<Model_Ai_Dict.ChineseDetail> chineseItems;
        @RpcFieldTag(
                id = 2,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName(
                value = "english_items"
        )
        public List<Model_Ai_Dict.EnglishDetail> englishItems;
        @RpcFieldTag(
                id = 3,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName(
                value = "pinyin_items"
        )
        public List<Model_Ai_Dict.PinyinDetail> pinyinItems;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public GetDictionaryDetailResp() {
        }
    }

    /**
     * Detail request that can name a word both as text at tag 7 and as word_id at tag 8. Either
     * can be set, and nothing here checks that they agree.
     */
    @RpcKeep
    public static final class GetDictionaryDetailReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "dictionary_type"
        )
        public String dictionaryType;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "dictionary_query_type"
        )
        public String dictionaryQueryType;
        @RpcFieldTag(
                id = 6
        )
        @SerializedName(
                value = "query_key"
        )
        public String queryKey;
        @RpcFieldTag(
                id = 7
        )
        public String word;
        @RpcFieldTag(
                id = 8
        )
        @SerializedName(
                value = "word_id"
        )
        public long wordId;

        public GetDictionaryDetailReq() {
        }
    }

    /**
     * A media list plus status.
     */
    @RpcKeep
    public static final class MediaLookupResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<ModelAiComm.Media> medias;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public MediaLookupResp() {
        }
    }

    /**
     * Looks up a list of MediaKey entries, with a definition String alongside.
     */
    @RpcKeep
    public static final class MediaLookupReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName(
                value = "media_keys"
        )
        public List<ModelAiComm.MediaKey> mediaKeys;
        @RpcFieldTag(
                id = 5
        )
        public String definition;

        public MediaLookupReq() {
        }
    }

    /**
     * Attributes returned as Attribute records, with status in BaseResult at 199.
     */
    @RpcKeep
    public static final class DataQueryResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Attribute> attributes;
        @RpcFieldTag(
                id = 199
        )
        @SerializedName(
                value = "base_result"
        )
        public BaseResult baseResult;

        public DataQueryResp() {
        }
    }

    /**
     * Query by attribute list within a SessionInfo.
     */
    @RpcKeep
    public static final class DataQueryReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Attribute> attributes;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "session_info"
        )
        public SessionInfo sessionInfo;

        public DataQueryReq() {
        }
    }

    /**
     * Holds only a BaseResult, so an update's outcome is read from its status code.
     */
    @RpcKeep
    public static final class DataUpdateResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 199
        )
        @SerializedName(
                value = "base_result"
        )
        public BaseResult baseResult;

        public DataUpdateResp() {
        }
    }

    /**
     * Same fields and tags as DataQueryReq; only the class differs.
     */
    @RpcKeep
    public static final class DataUpdateReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Attribute> attributes;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "session_info"
        )
        public SessionInfo sessionInfo;

        public DataUpdateReq() {
        }
    }

    /**
     * A name, a type and a value, all Strings. Because type is text, any conversion of value is
     * left to the caller; a value "3" stays the string "3" here whatever type says.
     */
    @RpcKeep
    public static final class Attribute implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public String name;
        @RpcFieldTag(
                id = 2
        )
        public String type;
        @RpcFieldTag(
                id = 3
        )
        public String value;

        public Attribute() {
        }
    }

    /**
     * Pose result with a SkillResult and SessionInfo, and status in BaseResult at 199.
     */
    @RpcKeep
    public static final class PoseDetectResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "skill_result"
        )
        public SkillResult skillResult;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "session_info"
        )
        public SessionInfo sessionInfo;
        @RpcFieldTag(
                id = 199
        )
        @SerializedName(
                value = "base_result"
        )
        public BaseResult baseResult;

        public PoseDetectResp() {
        }
    }

    /**
     * Has no BaseReq; carries query info, MetaData, attributes and session info.
     */
    @RpcKeep
    public static final class PoseDetectReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "query_info"
        )
        public QueryInfo queryInfo;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "meta_data"
        )
        public MetaData metaData;
        @RpcFieldTag(
                id = 6,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Attribute> attributes;
        @RpcFieldTag(
                id = 7
        )
        @SerializedName(
                value = "session_info"
        )
        public SessionInfo sessionInfo;

        public PoseDetectReq() {
        }
    }

    /**
     * An image given as image_data text, image_url, raw bytes in binary_image_data or image_uri,
     * plus a rotate int at tag 10. Several sources may be set at once, and nothing here picks one.
     * Gson writes a byte[] as a JSON array of numbers, so binaryImageData takes far more space in
     * JSON than on the RPC wire.
     */
    @RpcKeep
    public static final class Image implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "image_data"
        )
        public String imageData;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "image_url"
        )
        public String imageUrl;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "binary_image_data"
        )
        public byte[] binaryImageData;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "image_uri"
        )
        public String imageUri;
        /**
         * A raw int. The ImageRotate enum below numbers IR_0 to IR_270 as 0 to 3, so the value is
         * an index, not degrees.
         */
        @RpcFieldTag(
                id = 10
        )
        public int rotate;

        public Image() {
        }
    }

    /**
     * Device activation result: an auth_key String and a BaseResult at 199.
     */
    @RpcKeep
    public static final class DeviceActivateResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 199
        )
        @SerializedName(
                value = "base_result"
        )
        public BaseResult baseResult;

        public DeviceActivateResp() {
        }
    }

    /**
     * Activation request with a long product_id, ClientInfo and BasicInfo.
     */
    @RpcKeep
    public static final class DeviceActivateReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "product_id"
        )
        public long productId;
        @RpcFieldTag(
                id = 2
        )
        public String ak;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "basic_info"
        )
        public BasicInfo basicInfo;

        public DeviceActivateReq() {
        }
    }

    /**
     * TTS result: one Audio under tts_audio, with a BaseResult at 199.
     */
    @RpcKeep
    public static final class TtsGenerateResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "tts_audio"
        )
        public Audio ttsAudio;
        @RpcFieldTag(
                id = 199
        )
        @SerializedName(
                value = "base_result"
        )
        public BaseResult baseResult;

        public TtsGenerateResp() {
        }
    }

    /**
     * TTS request built from an NlgResult under nlg_request, session info, attributes and a
     * tts_mode int that is 0 when unset.
     */
    @RpcKeep
    public static final class TtsGenerateReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "nlg_request"
        )
        public NlgResult nlgRequest;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "session_info"
        )
        public SessionInfo sessionInfo;
        @RpcFieldTag(
                id = 6,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Attribute> attributes;
        @RpcFieldTag(
                id = 7
        )
        @SerializedName(
                value = "tts_mode"
        )
        public int ttsMode;

        public TtsGenerateReq() {
        }
    }

    /**
     * A recognized text and a double confidence that is 0.0 when absent.
     */
    @RpcKeep
    public static final class AsrText implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public String text;
        @RpcFieldTag(
                id = 2
        )
        public double confidence;

        public AsrText() {
        }
    }

    /**
     * Recognition result as a list of AsrText with two separate flags, is_final and is_finished;
     * both read false when absent.
     */
    @RpcKeep
    public static final class AsrRecognizeResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName(
                value = "asr_text"
        )
        public List<AsrText> asrText;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "is_final"
        )
        public boolean isFinal;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "is_finished"
        )
        public boolean isFinished;
        @RpcFieldTag(
                id = 199
        )
        @SerializedName(
                value = "base_result"
        )
        public BaseResult baseResult;

        public AsrRecognizeResp() {
        }
    }

    /**
     * Recognition request with QueryInfo and SessionInfo.
     */
    @RpcKeep
    public static final class AsrRecognizeReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "query_info"
        )
        public QueryInfo queryInfo;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "session_info"
        )
        public SessionInfo sessionInfo;

        public AsrRecognizeReq() {
        }
    }

    /**
     * Audio described by five Strings: type, codec, data, URL and id. audio_data is a String,
     * unlike Image's binary_image_data byte array, so binary audio has to be encoded as text
     * before it is placed here.
     */
    @RpcKeep
    public static final class Audio implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "audio_type"
        )
        public String audioType;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "audio_codec"
        )
        public String audioCodec;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "audio_data"
        )
        public String audioData;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "audio_url"
        )
        public String audioUrl;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "audio_id"
        )
        public String audioId;

        public Audio() {
        }
    }

    /**
     * A request that gathers most of the shared blocks in one class: query, session, client, meta,
     * NLG, basic and Mdd info, plus custom_info. It has no BaseReq field, and every block is an
     * optional reference.
     */
    @RpcKeep
    public static final class QSdkCommonReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "query_info"
        )
        public QueryInfo queryInfo;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "session_info"
        )
        public SessionInfo sessionInfo;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 6
        )
        @SerializedName(
                value = "custom_info"
        )
        public String customInfo;
        @RpcFieldTag(
                id = 7
        )
        @SerializedName(
                value = "meta_data"
        )
        public MetaData metaData;
        @RpcFieldTag(
                id = 8
        )
        @SerializedName(
                value = "nlg_request"
        )
        public NlgResult nlgRequest;
        @RpcFieldTag(
                id = 9
        )
        @SerializedName(
                value = "basic_info"
        )
        public BasicInfo basicInfo;
        @RpcFieldTag(
                id = 10
        )
        @SerializedName(
                value = "mdd_info"
        )
        public MddInfo mddInfo;

        public QSdkCommonReq() {
        }
    }

    /**
     * One NlgResult plus status.
     */
    @RpcKeep
    public static final class NlgCallbackResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "nlg_result"
        )
        public NlgResult nlgResult;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public NlgCallbackResp() {
        }
    }

    /**
     * NLG callback request with custom_info and an NlgResult under nlg_request.
     */
    @RpcKeep
    public static final class NlgCallbackReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "custom_info"
        )
        public String customInfo;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "nlg_request"
        )
        public NlgResult nlgRequest;

        public NlgCallbackReq() {
        }
    }

    /**
     * Full-link result. It shares tags 1, 3, 4 and 5 with QueryNlpResp, and tag 2 is unused in
     * both. Status sits in BaseResult at 199 here, but in PB_Base.BaseResp at 255 in QueryNlpResp.
     */
    @RpcKeep
    public static final class FullLinkQueryResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "nlp_result"
        )
        public NlpResult nlpResult;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "custom_result"
        )
        public String customResult;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "session_info"
        )
        public SessionInfo sessionInfo;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "query_config"
        )
        public QueryConfig queryConfig;
        @RpcFieldTag(
                id = 199
        )
        @SerializedName(
                value = "base_result"
        )
        public BaseResult baseResult;

        public FullLinkQueryResp() {
        }
    }

    /**
     * NLP result with the same fields as FullLinkQueryResp except the status slot.
     */
    @RpcKeep
    public static final class QueryNlpResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "nlp_result"
        )
        public NlpResult nlpResult;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "custom_result"
        )
        public String customResult;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "session_info"
        )
        public SessionInfo sessionInfo;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "query_config"
        )
        public QueryConfig queryConfig;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public QueryNlpResp() {
        }
    }

    /**
     * The query text with NLU, skill and NLG results, a TTS Audio and SessionInfo; each part may
     * be null on its own.
     */
    @RpcKeep
    public static final class NlpResult implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public String query;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "nlu_result"
        )
        public NluResult nluResult;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "skill_result"
        )
        public SkillResult skillResult;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "nlg_result"
        )
        public NlgResult nlgResult;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "tts_audio"
        )
        public Audio ttsAudio;
        @RpcFieldTag(
                id = 6
        )
        @SerializedName(
                value = "session_info"
        )
        public SessionInfo sessionInfo;

        public NlpResult() {
        }
    }

    /**
     * Speech output parameters. Tag 6 is skipped, and speed and rate are separate ints. Every
     * numeric field is 0 when absent, so a zero volume or speed cannot be told from an unset one.
     */
    @RpcKeep
    public static final class NlgParam implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public String voice;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "voice_type"
        )
        public String voiceType;
        @RpcFieldTag(
                id = 3
        )
        public int speed;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "tts_provider"
        )
        public String ttsProvider;
        @RpcFieldTag(
                id = 5
        )
        public int rate;
        @RpcFieldTag(
                id = 7
        )
        public int volume;
        @RpcFieldTag(
                id = 8
        )
        public int pitch;
        @RpcFieldTag(
                id = 9
        )
        public String encoding;
        @RpcFieldTag(
                id = 10
        )
        public String business;
        @RpcFieldTag(
                id = 11
        )
        @SerializedName(
                value = "tn_mode"
        )
        public int tnMode;
        @RpcFieldTag(
                id = 12
        )
        @SerializedName(
                value = "cache_ttl"
        )
        public long cacheTtl;
        /**
         * read_cache and write_cache are independent booleans, both false when absent.
         */
        @RpcFieldTag(
                id = 13
        )
        @SerializedName(
                value = "read_cache"
        )
        public boolean readCache;
        @RpcFieldTag(
                id = 14
        )
        @SerializedName(
                value = "write_cache"
        )
        public boolean writeCache;
        @RpcFieldTag(
                id = 15
        )
        @SerializedName(
                value = "voice_id"
        )
        public String voiceId;
        @RpcFieldTag(
                id = 16
        )
        public int bits;

        public NlgParam() {
        }
    }

    /**
     * NLG type and content strings, an NlgParam, a language string and tts_workflow_args. The same
     * class serves as a result here and as nlg_request in TtsGenerateReq, NlgCallbackReq and
     * QSdkCommonReq.
     */
    @RpcKeep
    public static final class NlgResult implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "nlg_type"
        )
        public String nlgType;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "nlg_content"
        )
        public String nlgContent;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "nlg_param"
        )
        public NlgParam nlgParam;
        @RpcFieldTag(
                id = 4
        )
        public String language;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "tts_workflow_args"
        )
        public String ttsWorkflowArgs;

        public NlgResult() {
        }
    }

    /**
     * A command name, an api string and a String-to-String param map. The map's values are
     * untyped, so numbers arrive as text.
     */
    @RpcKeep
    public static final class Command implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "command_name"
        )
        public String commandName;
        @RpcFieldTag(
                id = 2
        )
        public String api;
        @RpcFieldTag(
                id = 3
        )
        public Map<String, String> param;

        public Command() {
        }
    }

    /**
     * Skill output with confidence, speech text, a command, a command_list and recommend items.
     * endSession has no SerializedName, so under Gson's default naming its JSON key is endSession
     * in camel case, unlike the snake_case keys next to it.
     */
    @RpcKeep
    public static final class SkillResult implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "skill_id"
        )
        public String skillId;
        @RpcFieldTag(
                id = 2
        )
        public double confidence;
        @RpcFieldTag(
                id = 3
        )
        public String speaks;
        @RpcFieldTag(
                id = 4
        )
        public boolean endSession;
        /**
         * A single Command at tag 5 alongside the command_list at 8. Both may be set, and nothing
         * here says which takes precedence.
         */
        @RpcFieldTag(
                id = 5
        )
        public Command command;
        @RpcFieldTag(
                id = 6
        )
        @SerializedName(
                value = "speaks_info"
        )
        public String speaksInfo;
        @RpcFieldTag(
                id = 7,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName(
                value = "recommend_items"
        )
        public List<RecommendItem> recommendItems;
        @RpcFieldTag(
                id = 8,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName(
                value = "command_list"
        )
        public List<Command> commandList;

        public SkillResult() {
        }
    }

    /**
     * Holds a single text String.
     */
    @RpcKeep
    public static final class RecommendItem implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public String text;

        public RecommendItem() {
        }
    }

    /**
     * Intent, domain and a String slot map. slots is null when absent, so a get on it needs a null
     * check first.
     */
    @RpcKeep
    public static final class NluResult implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public Map<String, String> slots;
        @RpcFieldTag(
                id = 2
        )
        public String intent;
        @RpcFieldTag(
                id = 3
        )
        public String domain;

        public NluResult() {
        }
    }

    /**
     * NLP query request with the shared blocks plus attributes at tag 8.
     */
    @RpcKeep
    public static final class QueryNlpReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "query_info"
        )
        public QueryInfo queryInfo;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "session_info"
        )
        public SessionInfo sessionInfo;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 6
        )
        @SerializedName(
                value = "custom_info"
        )
        public String customInfo;
        @RpcFieldTag(
                id = 7
        )
        @SerializedName(
                value = "meta_data"
        )
        public MetaData metaData;
        @RpcFieldTag(
                id = 8,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Attribute> attributes;

        public QueryNlpReq() {
        }
    }

    /**
     * Per-request settings: client_ip, ASR and NLP config, a use_cloud_tts flag, an NlgParam and a
     * tts_mode int, defaulting to null, false or 0 as their types dictate.
     */
    @RpcKeep
    public static final class MetaData implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "client_ip"
        )
        public String clientIp;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "asr_config"
        )
        public AsrConfig asrConfig;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "nlp_config"
        )
        public NlpConfig nlpConfig;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "use_cloud_tts"
        )
        public boolean useCloudTts;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "nlg_param"
        )
        public NlgParam nlgParam;
        @RpcFieldTag(
                id = 6
        )
        @SerializedName(
                value = "tts_mode"
        )
        public int ttsMode;

        public MetaData() {
        }
    }

    /**
     * Two Strings, nlp_session and message_id. The class appears in requests and responses alike.
     */
    @RpcKeep
    public static final class SessionInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "nlp_session"
        )
        public String nlpSession;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "message_id"
        )
        public String messageId;

        public SessionInfo() {
        }
    }

    /**
     * The query itself: input text, pinyin, data_type, and optional Audio and Image. data_type is
     * a free String.
     */
    @RpcKeep
    public static final class QueryInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public String input;
        @RpcFieldTag(
                id = 2
        )
        public String pinyin;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "data_type"
        )
        public String dataType;
        @RpcFieldTag(
                id = 4
        )
        public Audio audio;
        @RpcFieldTag(
                id = 5
        )
        public Image image;

        public QueryInfo() {
        }
    }

    /**
     * product_id as a long and business_type as a String; tag 2 is unused.
     */
    @RpcKeep
    public static final class ProductInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "product_id"
        )
        public long productId;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "business_type"
        )
        public String businessType;

        public ProductInfo() {
        }
    }

    /**
     * Returns a QueryConfig plus status.
     */
    @RpcKeep
    public static final class GetQueryConfigResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "query_config"
        )
        public QueryConfig queryConfig;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public GetQueryConfigResp() {
        }
    }

    /**
     * A priority_domain list of Strings, an only_priority flag, and read and write cache flags,
     * all false when absent.
     */
    @RpcKeep
    public static final class NlpConfig implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        @SerializedName(
                value = "priority_domain"
        )
        public List<String> priorityDomain;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "only_priority"
        )
        public boolean onlyPriority;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "read_cache"
        )
        public boolean readCache;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "write_cache"
        )
        public boolean writeCache;

        public NlpConfig() {
        }
    }

    /**
     * Four Strings for provider, model identity, model link and model version.
     */
    @RpcKeep
    public static final class AsrConfig implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "asr_provider"
        )
        public String asrProvider;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "asr_model_identity"
        )
        public String asrModelIdentity;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "asr_model_link"
        )
        public String asrModelLink;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "asr_model_version"
        )
        public String asrModelVersion;

        public AsrConfig() {
        }
    }

    /**
     * ASR config plus a tts_config typed as NlgParam, the same class MetaData uses under
     * nlg_param.
     */
    @RpcKeep
    public static final class QueryConfig implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "asr_config"
        )
        public AsrConfig asrConfig;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "tts_config"
        )
        public NlgParam ttsConfig;

        public QueryConfig() {
        }
    }

    /**
     * The tags here are product_info 3 and client_info 2, while the declaration order is the
     * reverse; the tags decide the encoding.
     */
    @RpcKeep
    public static final class GetQueryConfigReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "product_info"
        )
        public ProductInfo productInfo;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;

        public GetQueryConfigReq() {
        }
    }

    /**
     * Status only.
     */
    @RpcKeep
    public static final class QuerySdkLogoutResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public QuerySdkLogoutResp() {
        }
    }

    /**
     * Logout request with auth_key and BaseReq only.
     */
    @RpcKeep
    public static final class QuerySdkLogoutReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;

        public QuerySdkLogoutReq() {
        }
    }

    /**
     * Login result with an auth_key String and a QueryConfig.
     */
    @RpcKeep
    public static final class QuerySdkLoginResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "auth_key"
        )
        public String authKey;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "query_config"
        )
        public QueryConfig queryConfig;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public QuerySdkLoginResp() {
        }
    }

    /**
     * Login request with BasicInfo and ClientInfo and no auth_key field.
     */
    @RpcKeep
    public static final class QuerySdkLoginReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "basic_info"
        )
        public BasicInfo basicInfo;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "client_info"
        )
        public ClientInfo clientInfo;
        @RpcFieldTag(
                id = 255
        )
        @SerializedName(
                value = "BaseReq"
        )
        public PB_Base.BaseReq baseReq;

        public QuerySdkLoginReq() {
        }
    }

    /**
     * A region: an Image, focus_point and left_top as IPoint, and a double scale. scale is 0.0
     * when absent, so code that divides by it has to check for zero.
     */
    @RpcKeep
    public static final class ROI implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        public Image image;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "focus_point"
        )
        public IPoint focusPoint;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "left_top"
        )
        public IPoint leftTop;
        @RpcFieldTag(
                id = 4
        )
        public double scale;

        public ROI() {
        }
    }

    /**
     * Client identity strings plus an int sdk_version; each string field may be null.
     */
    @RpcKeep
    public static final class ClientInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "client_user_id"
        )
        public String clientUserId;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "client_device_id"
        )
        public String clientDeviceId;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "client_app_id"
        )
        public String clientAppId;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "client_device_unique_code"
        )
        public String clientDeviceUniqueCode;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "sdk_version"
        )
        public int sdkVersion;
        @RpcFieldTag(
                id = 6
        )
        @SerializedName(
                value = "client_app_version"
        )
        public String clientAppVersion;
        @RpcFieldTag(
                id = 7
        )
        @SerializedName(
                value = "client_parent_user_id"
        )
        public String clientParentUserId;

        public ClientInfo() {
        }
    }

    /**
     * Tags start at 2, leaving tag 1 unused. Holds product id, keys, package, bundle, platform and
     * business type; platform has no SerializedName.
     */
    @RpcKeep
    public static final class BasicInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "product_id"
        )
        public long productId;
        @RpcFieldTag(
                id = 3
        )
        @SerializedName(
                value = "access_key"
        )
        public String accessKey;
        @RpcFieldTag(
                id = 4
        )
        @SerializedName(
                value = "secret_key"
        )
        public String secretKey;
        @RpcFieldTag(
                id = 5
        )
        @SerializedName(
                value = "package_name"
        )
        public String packageName;
        @RpcFieldTag(
                id = 6
        )
        @SerializedName(
                value = "package_sign_hash"
        )
        public String packageSignHash;
        @RpcFieldTag(
                id = 7
        )
        @SerializedName(
                value = "bundle_id"
        )
        public String bundleId;
        @RpcFieldTag(
                id = 8
        )
        public String platform;
        @RpcFieldTag(
                id = 9
        )
        @SerializedName(
                value = "business_type"
        )
        public String businessType;

        public BasicInfo() {
        }
    }

    /**
     * status_message, an int status_code and a String-to-String extra map. An absent status_code
     * reads as 0.
     */
    @RpcKeep
    public static final class BaseResult implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
                id = 1
        )
        @SerializedName(
                value = "status_message"
        )
        public String statusMessage;
        @RpcFieldTag(
                id = 2
        )
        @SerializedName(
                value = "status_code"
        )
        public int statusCode;
        @RpcFieldTag(
                id = 3
        )
        public Map<String, String> extra;

        public BaseResult() {
        }
    }

    /**
     * Numbers 0 to 3 map to four constants, and UNRECOGNIZED(-1) is a placeholder with no number
     * of its own. SerializedName ties each known constant to its number as a string, so Gson
     * writes USER_BOOK_PURCHASE_STATUS_PURCHASED as "2". UNRECOGNIZED has no SerializedName, so
     * Gson would write it by its constant name.
     */
    @RpcKeep
    public enum UserBookPurchaseStatus {
        @SerializedName(
                value = "0"
        )
        USER_BOOK_PURCHASE_STATUS_NONE(0),
        @SerializedName(
                value = "1"
        )
        USER_BOOK_PURCHASE_STATUS_UNPURCHASED(1),
        @SerializedName(
                value = "2"
        )
        USER_BOOK_PURCHASE_STATUS_PURCHASED(2),
        @SerializedName(
                value = "3"
        )
        USER_BOOK_PURCHASE_STATUS_PARTIAL_PURCHASED(3),
        UNRECOGNIZED(-1);

        /**
         * Plain int copies of the constants' numbers. They can serve as case labels when switching
         * over a raw int without first converting it to the enum.
         */
        public static final int USER_BOOK_PURCHASE_STATUS_NONE_VALUE = 0;
        public static final int USER_BOOK_PURCHASE_STATUS_UNPURCHASED_VALUE = 1;
        public static final int USER_BOOK_PURCHASE_STATUS_PURCHASED_VALUE = 2;
        public static final int USER_BOOK_PURCHASE_STATUS_PARTIAL_PURCHASED_VALUE = 3;
        /**
         * Set once by the constructor. UNRECOGNIZED holds -1 here, but getValue never hands that
         * number out.
         */
        private final int value;

        /**
         * Returns the constant's number, e.g. 3 for USER_BOOK_PURCHASE_STATUS_PARTIAL_PURCHASED.
         * For UNRECOGNIZED it throws IllegalArgumentException instead of returning -1, so code
         * that might hold UNRECOGNIZED checks for it before calling.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * The reverse of getValue, by a switch over the four known numbers. Every other int, -1
         * included, returns null rather than UNRECOGNIZED, so callers null-check the result;
         * findByValue(c.getValue()) returns c only for the known constants.
         */
        public static UserBookPurchaseStatus findByValue(int value) {
            switch(value) {
                case 0:
                    return USER_BOOK_PURCHASE_STATUS_NONE;
                case 1:
                    return USER_BOOK_PURCHASE_STATUS_UNPURCHASED;
                case 2:
                    return USER_BOOK_PURCHASE_STATUS_PURCHASED;
                case 3:
                    return USER_BOOK_PURCHASE_STATUS_PARTIAL_PURCHASED;
                default:
                    return null;
            }
        }

        /**
         * Each constant passes its number here. Changing a number changes that constant's wire
         * value and also requires matching edits to its SerializedName string and the findByValue
         * case.
         */
        private UserBookPurchaseStatus(int value) {
            this.value = value;
        }
    }

    /**
     * The numbers are 0, 1, 3 and 100, leaving gaps at 2 and at 4 to 99. findByValue(2) and
     * findByValue(50) both return null, and a new constant needs its own findByValue case as well
     * as its SerializedName string.
     */
    @RpcKeep
    public enum UserBookSKUType {
        @SerializedName(
                value = "0"
        )
        USER_BOOK_SKU_TYPE_NONE(0),
        @SerializedName(
                value = "1"
        )
        USER_BOOK_SKU_TYPE_CHINESE(1),
        @SerializedName(
                value = "3"
        )
        USER_BOOK_SKU_TYPE_ENGLISH(3),
        @SerializedName(
                value = "100"
        )
        USER_BOOK_SKU_TYPE_COMBINED(100),
        UNRECOGNIZED(-1);

        /**
         * USER_BOOK_SKU_TYPE_ENGLISH_VALUE is 3, not 2, so indexing values() by number picks the
         * wrong constant: values()[3] is USER_BOOK_SKU_TYPE_COMBINED, whose number is 100.
         */
        public static final int USER_BOOK_SKU_TYPE_NONE_VALUE = 0;
        public static final int USER_BOOK_SKU_TYPE_CHINESE_VALUE = 1;
        public static final int USER_BOOK_SKU_TYPE_ENGLISH_VALUE = 3;
        public static final int USER_BOOK_SKU_TYPE_COMBINED_VALUE = 100;
        private final int value;

        /**
         * Same guard as the other enums: UNRECOGNIZED throws, while USER_BOOK_SKU_TYPE_COMBINED
         * returns 100.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * The switch lists exactly 0, 1, 3 and 100; any other number, -1 included, yields null.
         */
        public static UserBookSKUType findByValue(int value) {
            switch(value) {
                case 0:
                    return USER_BOOK_SKU_TYPE_NONE;
                case 1:
                    return USER_BOOK_SKU_TYPE_CHINESE;
                case 3:
                    return USER_BOOK_SKU_TYPE_ENGLISH;
                case 100:
                    return USER_BOOK_SKU_TYPE_COMBINED;
                default:
                    return null;
            }
        }

        private UserBookSKUType(int value) {
            this.value = value;
        }
    }

    /**
     * Three constants numbered 0 to 2 plus UNRECOGNIZED. Declaration order and numbers agree here,
     * so values()[n] matches number n for n from 0 to 2, unlike UserBookSKUType.
     */
    @RpcKeep
    public enum UserBookPropertyPeriodType {
        @SerializedName(
                value = "0"
        )
        USER_BOOK_PROPERTY_PERIOD_TYPE_NONE(0),
        @SerializedName(
                value = "1"
        )
        USER_BOOK_PROPERTY_PERIOD_TYPE_TEMPORARY(1),
        @SerializedName(
                value = "2"
        )
        USER_BOOK_PROPERTY_PERIOD_TYPE_PERMANENT(2),
        UNRECOGNIZED(-1);

        public static final int USER_BOOK_PROPERTY_PERIOD_TYPE_NONE_VALUE = 0;
        public static final int USER_BOOK_PROPERTY_PERIOD_TYPE_TEMPORARY_VALUE = 1;
        public static final int USER_BOOK_PROPERTY_PERIOD_TYPE_PERMANENT_VALUE = 2;
        private final int value;

        /**
         * UNRECOGNIZED throws; USER_BOOK_PROPERTY_PERIOD_TYPE_PERMANENT returns 2.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * findByValue(3) returns null, because 3 has no constant here.
         */
        public static UserBookPropertyPeriodType findByValue(int value) {
            switch(value) {
                case 0:
                    return USER_BOOK_PROPERTY_PERIOD_TYPE_NONE;
                case 1:
                    return USER_BOOK_PROPERTY_PERIOD_TYPE_TEMPORARY;
                case 2:
                    return USER_BOOK_PROPERTY_PERIOD_TYPE_PERMANENT;
                default:
                    return null;
            }
        }

        private UserBookPropertyPeriodType(int value) {
            this.value = value;
        }
    }

    /**
     * Three constants numbered 0 to 2 plus UNRECOGNIZED; in JSON they appear as the strings "0",
     * "1" and "2".
     */
    @RpcKeep
    public enum UserBookPropertySource {
        @SerializedName(
                value = "0"
        )
        USER_BOOK_PROPERTY_SOURCE_NONE(0),
        @SerializedName(
                value = "1"
        )
        USER_BOOK_PROPERTY_SOURCE_PURCHASE(1),
        @SerializedName(
                value = "2"
        )
        USER_BOOK_PROPERTY_SOURCE_FREE(2),
        UNRECOGNIZED(-1);

        public static final int USER_BOOK_PROPERTY_SOURCE_NONE_VALUE = 0;
        public static final int USER_BOOK_PROPERTY_SOURCE_PURCHASE_VALUE = 1;
        public static final int USER_BOOK_PROPERTY_SOURCE_FREE_VALUE = 2;
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * findByValue(1) returns USER_BOOK_PROPERTY_SOURCE_PURCHASE; numbers outside 0..2 return
         * null.
         */
        public static UserBookPropertySource findByValue(int value) {
            switch(value) {
                case 0:
                    return USER_BOOK_PROPERTY_SOURCE_NONE;
                case 1:
                    return USER_BOOK_PROPERTY_SOURCE_PURCHASE;
                case 2:
                    return USER_BOOK_PROPERTY_SOURCE_FREE;
                default:
                    return null;
            }
        }

        private UserBookPropertySource(int value) {
            this.value = value;
        }
    }

    /**
     * Four constants numbered 0 to 3 plus UNRECOGNIZED, written in JSON as the strings "0" to "3"
     * rather than as their names.
     */
    @RpcKeep
    public enum TapReadBookPropertyType {
        @SerializedName(
                value = "0"
        )
        TAP_READ_BOOK_PROPERTY_TYPE_NONE(0),
        @SerializedName(
                value = "1"
        )
        TAP_READ_BOOK_PROPERTY_TYPE_NO_PROPERTY(1),
        @SerializedName(
                value = "2"
        )
        TAP_READ_BOOK_PROPERTY_TYPE_HAS_PROPERTY(2),
        @SerializedName(
                value = "3"
        )
        TAP_READ_BOOK_PROPERTY_TYPE_PREVIEW(3),
        UNRECOGNIZED(-1);

        public static final int TAP_READ_BOOK_PROPERTY_TYPE_NONE_VALUE = 0;
        public static final int TAP_READ_BOOK_PROPERTY_TYPE_NO_PROPERTY_VALUE = 1;
        public static final int TAP_READ_BOOK_PROPERTY_TYPE_HAS_PROPERTY_VALUE = 2;
        public static final int TAP_READ_BOOK_PROPERTY_TYPE_PREVIEW_VALUE = 3;
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * findByValue(3) returns TAP_READ_BOOK_PROPERTY_TYPE_PREVIEW, while 4 or -1 returns null.
         */
        public static TapReadBookPropertyType findByValue(int value) {
            switch(value) {
                case 0:
                    return TAP_READ_BOOK_PROPERTY_TYPE_NONE;
                case 1:
                    return TAP_READ_BOOK_PROPERTY_TYPE_NO_PROPERTY;
                case 2:
                    return TAP_READ_BOOK_PROPERTY_TYPE_HAS_PROPERTY;
                case 3:
                    return TAP_READ_BOOK_PROPERTY_TYPE_PREVIEW;
                default:
                    return null;
            }
        }

        private TapReadBookPropertyType(int value) {
            this.value = value;
        }
    }

    /**
     * Three constants numbered 0 to 2 plus UNRECOGNIZED; CROP_ROI.getValue() yields 2, the number
     * a raw int field would carry for it.
     */
    @RpcKeep
    public enum Crop {
        @SerializedName(
                value = "0"
        )
        CROP_NONE(0),
        @SerializedName(
                value = "1"
        )
        CROP_BORDER(1),
        @SerializedName(
                value = "2"
        )
        CROP_ROI(2),
        UNRECOGNIZED(-1);

        public static final int CROP_NONE_VALUE = 0;
        public static final int CROP_BORDER_VALUE = 1;
        public static final int CROP_ROI_VALUE = 2;
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * findByValue(0) returns CROP_NONE; anything outside 0..2 returns null.
         */
        public static Crop findByValue(int value) {
            switch(value) {
                case 0:
                    return CROP_NONE;
                case 1:
                    return CROP_BORDER;
                case 2:
                    return CROP_ROI;
                default:
                    return null;
            }
        }

        private Crop(int value) {
            this.value = value;
        }
    }

    /**
     * The 0 constant is named Reserved in mixed case, while CH and EN are upper case, and its int
     * copy follows suit as Reserved_VALUE. JSON uses "0", "1" and "2" regardless of the names.
     */
    @RpcKeep
    public enum TapReadSentenceLanguage {
        @SerializedName(
                value = "0"
        )
        Reserved(0),
        @SerializedName(
                value = "1"
        )
        CH(1),
        @SerializedName(
                value = "2"
        )
        EN(2),
        UNRECOGNIZED(-1);

        public static final int Reserved_VALUE = 0;
        public static final int CH_VALUE = 1;
        public static final int EN_VALUE = 2;
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * findByValue(2) returns EN; numbers outside 0..2 return null.
         */
        public static TapReadSentenceLanguage findByValue(int value) {
            switch(value) {
                case 0:
                    return Reserved;
                case 1:
                    return CH;
                case 2:
                    return EN;
                default:
                    return null;
            }
        }

        private TapReadSentenceLanguage(int value) {
            this.value = value;
        }
    }

    /**
     * The numbers are indexes, not degrees: IR_90.getValue() returns 1 and IR_270.getValue()
     * returns 3. Getting the angle in a constant's name therefore means multiplying by 90, e.g. 3
     * × 90 = 270.
     */
    @RpcKeep
    public enum ImageRotate {
        @SerializedName(
                value = "0"
        )
        IR_0(0),
        @SerializedName(
                value = "1"
        )
        IR_90(1),
        @SerializedName(
                value = "2"
        )
        IR_180(2),
        @SerializedName(
                value = "3"
        )
        IR_270(3),
        UNRECOGNIZED(-1);

        public static final int IR_0_VALUE = 0;
        public static final int IR_90_VALUE = 1;
        public static final int IR_180_VALUE = 2;
        public static final int IR_270_VALUE = 3;
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * findByValue(4) returns null; there is no wrap-around, so 4 is not treated as 0.
         */
        public static ImageRotate findByValue(int value) {
            switch(value) {
                case 0:
                    return IR_0;
                case 1:
                    return IR_90;
                case 2:
                    return IR_180;
                case 3:
                    return IR_270;
                default:
                    return null;
            }
        }

        private ImageRotate(int value) {
            this.value = value;
        }
    }

    /**
     * Eight constants numbered 0 to 7. Compared with OcrCallType, this enum adds RT_ZH_AUTO at 4,
     * which shifts every later entry: RT_ZH_PINYIN is 5 here, but CT_ZH_PINYIN is 4 there.
     */
    @RpcKeep
    public enum OcrResultType {
        @SerializedName(
                value = "0"
        )
        RT_AUTO(0),
        @SerializedName(
                value = "1"
        )
        RT_EN_WORD(1),
        @SerializedName(
                value = "2"
        )
        RT_ZH_CHAR(2),
        @SerializedName(
                value = "3"
        )
        RT_ZH_WORD(3),
        @SerializedName(
                value = "4"
        )
        RT_ZH_AUTO(4),
        @SerializedName(
                value = "5"
        )
        RT_ZH_PINYIN(5),
        @SerializedName(
                value = "6"
        )
        RT_EN_PHRASE(6),
        @SerializedName(
                value = "7"
        )
        RT_EN_PINYIN_MIX(7),
        UNRECOGNIZED(-1);

        public static final int RT_AUTO_VALUE = 0;
        public static final int RT_EN_WORD_VALUE = 1;
        public static final int RT_ZH_CHAR_VALUE = 2;
        public static final int RT_ZH_WORD_VALUE = 3;
        public static final int RT_ZH_AUTO_VALUE = 4;
        public static final int RT_ZH_PINYIN_VALUE = 5;
        public static final int RT_EN_PHRASE_VALUE = 6;
        public static final int RT_EN_PINYIN_MIX_VALUE = 7;
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * A switch over 0 to 7; any other number returns null.
         */
        public static OcrResultType findByValue(int value) {
            switch(value) {
                case 0:
                    return RT_AUTO;
                case 1:
                    return RT_EN_WORD;
                case 2:
                    return RT_ZH_CHAR;
                case 3:
                    return RT_ZH_WORD;
                case 4:
                    return RT_ZH_AUTO;
                case 5:
                    return RT_ZH_PINYIN;
                case 6:
                    return RT_EN_PHRASE;
                case 7:
                    return RT_EN_PINYIN_MIX;
                default:
                    return null;
            }
        }

        private OcrResultType(int value) {
            this.value = value;
        }
    }

    /**
     * Seven constants numbered 0 to 6, which stop lining up with OcrResultType after 3. Passing
     * OcrResultType.RT_EN_PHRASE.getValue(), which is 6, to OcrCallType.findByValue gives
     * CT_EN_PINYIN_MIX, not CT_EN_PHRASE, so convert between the two enums by name or with an
     * explicit switch.
     */
    @RpcKeep
    public enum OcrCallType {
        @SerializedName(
                value = "0"
        )
        CT_AUTO(0),
        @SerializedName(
                value = "1"
        )
        CT_EN_WORD(1),
        @SerializedName(
                value = "2"
        )
        CT_ZH_CHAR(2),
        @SerializedName(
                value = "3"
        )
        CT_ZH_WORD(3),
        @SerializedName(
                value = "4"
        )
        CT_ZH_PINYIN(4),
        @SerializedName(
                value = "5"
        )
        CT_EN_PHRASE(5),
        @SerializedName(
                value = "6"
        )
        CT_EN_PINYIN_MIX(6),
        UNRECOGNIZED(-1);

        public static final int CT_AUTO_VALUE = 0;
        public static final int CT_EN_WORD_VALUE = 1;
        public static final int CT_ZH_CHAR_VALUE = 2;
        public static final int CT_ZH_WORD_VALUE = 3;
        public static final int CT_ZH_PINYIN_VALUE = 4;
        public static final int CT_EN_PHRASE_VALUE = 5;
        public static final int CT_EN_PINYIN_MIX_VALUE = 6;
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * findByValue(7) returns null here, even though 7 is a valid number in OcrResultType.
         */
        public static OcrCallType findByValue(int value) {
            switch(value) {
                case 0:
                    return CT_AUTO;
                case 1:
                    return CT_EN_WORD;
                case 2:
                    return CT_ZH_CHAR;
                case 3:
                    return CT_ZH_WORD;
                case 4:
                    return CT_ZH_PINYIN;
                case 5:
                    return CT_EN_PHRASE;
                case 6:
                    return CT_EN_PINYIN_MIX;
                default:
                    return null;
            }
        }

        private OcrCallType(int value) {
            this.value = value;
        }
    }
}
