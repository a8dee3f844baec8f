/*
 * Converts PoiStruct objects to and from the protobuf wire format using the Wire library. Decoding
 * reads tagged fields one at a time into the nested PoiStructBuilder, which then copies each
 * non-null value onto a fresh PoiStruct and parses field 48 from JSON text with the shared Gson
 * instance. Encoding works the other way: encodedSize and encode each walk the same tag list
 * through one accessor per field, and field 48 is produced by serializing poiJsonStruct back to
 * JSON. Because the message is length-delimited, encodedSize must predict exactly the bytes encode
 * writes, so the two tag lists have to stay in step.
 */
package com.ss.android.ugc.aweme.poi.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.share.ShareInfo;
import com.bytedance.ultraman.basemodel.GsonProvider;
import com.ss.ugc.aweme.PoiFrontendTypeStructV2;

import java.io.IOException;
import java.util.List;

/**
 * The adapter has no fields of its own. All decoding state lives in the builder that each decode
 * call creates, and encoding reads only the PoiStruct it is given.
 */
public final class ProtobufPoiStructV2Adapter extends ProtoAdapter<PoiStruct> {
    public ProtobufPoiStructV2Adapter() {
        // LENGTH_DELIMITED makes Wire write this message, when it is nested in another, as a key,
        // then a varint byte count taken from encodedSize, then the bytes from encode.
        super(FieldEncoding.LENGTH_DELIMITED, PoiStruct.class);
    }

    /**
     * Mutable staging area for a single decode: decode fills it tag by tag and calls build once at
     * the end. Scalar and message fields start null so build can tell an absent tag from a present
     * one. Each setter returns the builder so calls can be chained.
     */
    public static final class PoiStructBuilder {
        public BackendTypeStruct poi_backend_type;
        public String poi_business_area_name;
        public Integer poi_subtitle_type;
        public AddressStruct poi_address_info;
        public Integer poi_type;
        public String poi_rank_desc;
        public UrlModel poi_cover_hd;
        public UrlModel poi_cover_medium;
        public Integer poi_collect_status;
        /**
         * Repeated field 35. Decode appends to this list directly for each occurrence, so it
         * starts as an empty mutable list rather than null.
         */
        public List<String> poi_voucher_release_areas = Internal.newMutableList();
        public String poi_type_code;
        public UrlModel poi_icon_on_info;
        public String poi_subtitle;
        public Double poi_longitude;
        public String poi_voucher_info;
        public Double poi_latitude;
        public UrlModel poi_cover_thumb;
        public Integer poi_item_count;
        public Boolean poi_is_top_recommend;
        public Integer poi_show_halfcard;
        public String poi_id;
        public ShareInfo poi_share_info;
        public UrlModel poi_icon_on_entry;
        public Boolean poi_is_candidate;
        public Integer poi_icon_type;
        public String poi_name;
        public UrlModel poi_icon_on_map;
        public UrlModel poi_cover_item;
        public Integer poi_expand_type;
        public Double poi_cost;
        public PoiCardStruct poi_card;
        public String poi_view_count;
        public Integer poi_user_count;
        /**
         * Filled from tag 27. Build stores it in PoiStruct.poiIsLocalCity, and the is_local_city
         * accessor writes that value back out under tag 27.
         */
        public Boolean poi_is_candidate_info;
        public Double poi_rating;
        /**
         * Repeated field 37, appended to once per occurrence in decode. It has no setter.
         */
        public List<PoiFrontendTypeStructV2> poi_frontend_type = Internal.newMutableList();
        public Boolean poi_is_admin_area_info;
        public String poi_sp_source;
        public UrlModel poi_cover_large;
        public Integer poi_show_type;
        public String poi_option_name;
        public String poi_collect_count;
        public String poi_distance;
        public Boolean poi_is_within_geo_fence;
        /**
         * Raw JSON text from tag 48. It stays a string here and is parsed only in build.
         */
        public String poi_ext_json;
        public Boolean poi_is_food_group_buy;
        public Boolean poi_is_at_call_back_collect;

        /**
         * Each setter replaces the previous value, so when a tag appears more than once the last
         * occurrence wins. For example, two tag-1 fields "a" then "b" leave poi_id as "b".
         */
        public PoiStructBuilder poi_backend_type(BackendTypeStruct poi_backend_type2) {
            this.poi_backend_type = poi_backend_type2;
            return this;
        }

        public PoiStructBuilder poi_business_area_name(String poi_business_area_name2) {
            this.poi_business_area_name = poi_business_area_name2;
            return this;
        }

        public PoiStructBuilder poi_subtitle_type(Integer poi_subtitle_type2) {
            this.poi_subtitle_type = poi_subtitle_type2;
            return this;
        }

        public PoiStructBuilder poi_address_info(AddressStruct poi_address_info2) {
            this.poi_address_info = poi_address_info2;
            return this;
        }

        public PoiStructBuilder poi_type(Integer poi_type2) {
            this.poi_type = poi_type2;
            return this;
        }

        public PoiStructBuilder poi_rank_desc(String poi_rank_desc2) {
            this.poi_rank_desc = poi_rank_desc2;
            return this;
        }

        public PoiStructBuilder poi_cover_hd(UrlModel poi_cover_hd2) {
            this.poi_cover_hd = poi_cover_hd2;
            return this;
        }

        public PoiStructBuilder poi_cover_medium(UrlModel poi_cover_medium2) {
            this.poi_cover_medium = poi_cover_medium2;
            return this;
        }

        public PoiStructBuilder poi_collect_status(Integer poi_collect_status2) {
            this.poi_collect_status = poi_collect_status2;
            return this;
        }

        public PoiStructBuilder poi_type_code(String poi_type_code2) {
            this.poi_type_code = poi_type_code2;
            return this;
        }

        public PoiStructBuilder poi_icon_on_info(UrlModel poi_icon_on_info2) {
            this.poi_icon_on_info = poi_icon_on_info2;
            return this;
        }

        public PoiStructBuilder poi_subtitle(String poi_subtitle2) {
            this.poi_subtitle = poi_subtitle2;
            return this;
        }

        public PoiStructBuilder poi_longitude(Double poi_longitude2) {
            this.poi_longitude = poi_longitude2;
            return this;
        }

        public PoiStructBuilder poi_voucher_info(String poi_voucher_info2) {
            this.poi_voucher_info = poi_voucher_info2;
            return this;
        }

        public PoiStructBuilder poi_latitude(Double poi_latitude2) {
            this.poi_latitude = poi_latitude2;
            return this;
        }

        public PoiStructBuilder poi_cover_thumb(UrlModel poi_cover_thumb2) {
            this.poi_cover_thumb = poi_cover_thumb2;
            return this;
        }

        public PoiStructBuilder poi_item_count(Integer poi_item_count2) {
            this.poi_item_count = poi_item_count2;
            return this;
        }

        public PoiStructBuilder poi_is_top_recommend(Boolean poi_is_top_recommend2) {
            this.poi_is_top_recommend = poi_is_top_recommend2;
            return this;
        }

        public PoiStructBuilder poi_show_halfcard(Integer poi_show_halfcard2) {
            this.poi_show_halfcard = poi_show_halfcard2;
            return this;
        }

        public PoiStructBuilder poi_id(String poi_id2) {
            this.poi_id = poi_id2;
            return this;
        }

        public PoiStructBuilder poi_share_info(ShareInfo poi_share_info2) {
            this.poi_share_info = poi_share_info2;
            return this;
        }

        public PoiStructBuilder poi_icon_on_entry(UrlModel poi_icon_on_entry2) {
            this.poi_icon_on_entry = poi_icon_on_entry2;
            return this;
        }

        public PoiStructBuilder poi_is_candidate(Boolean poi_is_candidate2) {
            this.poi_is_candidate = poi_is_candidate2;
            return this;
        }

        public PoiStructBuilder poi_icon_type(Integer poi_icon_type2) {
            this.poi_icon_type = poi_icon_type2;
            return this;
        }

        public PoiStructBuilder poi_name(String poi_name2) {
            this.poi_name = poi_name2;
            return this;
        }

        public PoiStructBuilder poi_icon_on_map(UrlModel poi_icon_on_map2) {
            this.poi_icon_on_map = poi_icon_on_map2;
            return this;
        }

        public PoiStructBuilder poi_cover_item(UrlModel poi_cover_item2) {
            this.poi_cover_item = poi_cover_item2;
            return this;
        }

        public PoiStructBuilder poi_expand_type(Integer poi_expand_type2) {
            this.poi_expand_type = poi_expand_type2;
            return this;
        }

        public PoiStructBuilder poi_cost(Double poi_cost2) {
            this.poi_cost = poi_cost2;
            return this;
        }

        public PoiStructBuilder poi_card(PoiCardStruct poi_card2) {
            this.poi_card = poi_card2;
            return this;
        }

        public PoiStructBuilder poi_view_count(String poi_view_count2) {
            this.poi_view_count = poi_view_count2;
            return this;
        }

        public PoiStructBuilder poi_user_count(Integer poi_user_count2) {
            this.poi_user_count = poi_user_count2;
            return this;
        }

        /**
         * The value set here ends up in poiIsLocalCity. isCandidate is filled from the separate
         * poi_is_candidate setter, which carries tag 32.
         */
        public PoiStructBuilder poi_is_candidate_info(Boolean poi_is_candidate_info2) {
            this.poi_is_candidate_info = poi_is_candidate_info2;
            return this;
        }

        public PoiStructBuilder poi_rating(Double poi_rating2) {
            this.poi_rating = poi_rating2;
            return this;
        }

        public PoiStructBuilder poi_is_admin_area_info(Boolean poi_is_admin_area_info2) {
            this.poi_is_admin_area_info = poi_is_admin_area_info2;
            return this;
        }

        public PoiStructBuilder poi_sp_source(String poi_sp_source2) {
            this.poi_sp_source = poi_sp_source2;
            return this;
        }

        public PoiStructBuilder poi_cover_large(UrlModel poi_cover_large2) {
            this.poi_cover_large = poi_cover_large2;
            return this;
        }

        public PoiStructBuilder poi_show_type(Integer poi_show_type2) {
            this.poi_show_type = poi_show_type2;
            return this;
        }

        public PoiStructBuilder poi_option_name(String poi_option_name2) {
            this.poi_option_name = poi_option_name2;
            return this;
        }

        public PoiStructBuilder poi_collect_count(String poi_collect_count2) {
            this.poi_collect_count = poi_collect_count2;
            return this;
        }

        public PoiStructBuilder poi_distance(String poi_distance2) {
            this.poi_distance = poi_distance2;
            return this;
        }

        public PoiStructBuilder poi_is_within_geo_fence(Boolean poi_is_within_geo_fence2) {
            this.poi_is_within_geo_fence = poi_is_within_geo_fence2;
            return this;
        }

        public PoiStructBuilder poi_ext_json(String poi_ext_json2) {
            this.poi_ext_json = poi_ext_json2;
            return this;
        }

        public PoiStructBuilder poi_is_food_group_buy(Boolean poi_is_food_group_buy2) {
            this.poi_is_food_group_buy = poi_is_food_group_buy2;
            return this;
        }

        public PoiStructBuilder poi_is_at_call_back_collect(Boolean poi_is_at_call_back_collect2) {
            this.poi_is_at_call_back_collect = poi_is_at_call_back_collect2;
            return this;
        }

        /**
         * Creates a PoiStruct with its no-argument constructor and overwrites only the fields
         * whose builder value is non-null. A tag absent from the input therefore leaves whatever
         * value the PoiStruct constructor gave that field.
         */
        public PoiStruct build() {
            PoiStruct poiStruct = new PoiStruct();
            // The null test separates a tag never seen from a tag seen. Any decoded value,
            // including zero or false, is non-null and is copied.
            if (this.poi_id != null) {
                poiStruct.poiId = this.poi_id;
            }
            if (this.poi_name != null) {
                poiStruct.poiName = this.poi_name;
            }
            if (this.poi_type_code != null) {
                poiStruct.typeCode = this.poi_type_code;
            }
            if (this.poi_user_count != null) {
                poiStruct.userCount = this.poi_user_count;
            }
            if (this.poi_item_count != null) {
                poiStruct.itemCount = this.poi_item_count;
            }
            if (this.poi_share_info != null) {
                poiStruct.shareInfo = this.poi_share_info;
            }
            if (this.poi_cover_hd != null) {
                poiStruct.coverHd = this.poi_cover_hd;
            }
            if (this.poi_cover_large != null) {
                poiStruct.coverLarge = this.poi_cover_large;
            }
            if (this.poi_cover_medium != null) {
                poiStruct.coverMedium = this.poi_cover_medium;
            }
            if (this.poi_cover_thumb != null) {
                poiStruct.coverThumb = this.poi_cover_thumb;
            }
            if (this.poi_distance != null) {
                poiStruct.distance = this.poi_distance;
            }
            // Builder and PoiStruct names differ in places: poi_address_info lands in address,
            // poi_voucher_info in poiVoucher, poi_is_admin_area_info in isAdminArea. The matching
            // accessors read those same fields back, so each value returns to the tag it came
            // from.
            if (this.poi_address_info != null) {
                poiStruct.address = this.poi_address_info;
            }
            if (this.poi_icon_type != null) {
                poiStruct.iconType = this.poi_icon_type;
            }
            if (this.poi_collect_status != null) {
                poiStruct.collectStatus = this.poi_collect_status;
            }
            if (this.poi_longitude != null) {
                poiStruct.poiLongitude = this.poi_longitude;
            }
            if (this.poi_latitude != null) {
                poiStruct.poiLatitude = this.poi_latitude;
            }
            if (this.poi_expand_type != null) {
                poiStruct.expandType = this.poi_expand_type;
            }
            if (this.poi_icon_on_map != null) {
                poiStruct.iconOnMap = this.poi_icon_on_map;
            }
            if (this.poi_icon_on_entry != null) {
                poiStruct.iconOnEntry = this.poi_icon_on_entry;
            }
            if (this.poi_icon_on_info != null) {
                poiStruct.iconOnInfo = this.poi_icon_on_info;
            }
            if (this.poi_type != null) {
                poiStruct.poiType = this.poi_type;
            }
            if (this.poi_voucher_info != null) {
                poiStruct.poiVoucher = this.poi_voucher_info;
            }
            if (this.poi_rating != null) {
                poiStruct.poiRating = this.poi_rating;
            }
            if (this.poi_cost != null) {
                poiStruct.poiCost = this.poi_cost;
            }
            if (this.poi_rank_desc != null) {
                poiStruct.poiRankDesc = this.poi_rank_desc;
            }
            if (this.poi_business_area_name != null) {
                poiStruct.poiBusinessAreaName = this.poi_business_area_name;
            }
            // Tag 27 arrives here through poi_is_candidate_info and is stored as poiIsLocalCity,
            // the field the encoder reads for tag 27, so a round trip keeps the value on the same
            // tag.
            if (this.poi_is_candidate_info != null) {
                poiStruct.poiIsLocalCity = this.poi_is_candidate_info;
            }
            if (this.poi_option_name != null) {
                poiStruct.poiOptionName = this.poi_option_name;
            }
            if (this.poi_subtitle != null) {
                poiStruct.poiSubTitle = this.poi_subtitle;
            }
            if (this.poi_sp_source != null) {
                poiStruct.spSource = this.poi_sp_source;
            }
            if (this.poi_show_type != null) {
                poiStruct.showType = this.poi_show_type;
            }
            if (this.poi_is_candidate != null) {
                poiStruct.isCandidate = this.poi_is_candidate;
            }
            if (this.poi_card != null) {
                poiStruct.poiCard = this.poi_card;
            }
            if (this.poi_subtitle_type != null) {
                poiStruct.poiSubTitleType = this.poi_subtitle_type;
            }
            // Both list fields start as empty lists, so unless null is assigned to them this test
            // passes. Build then stores the builder's own list object, even when empty, so the
            // PoiStruct and the builder share one list.
            if (this.poi_voucher_release_areas != null) {
                poiStruct.voucherReleaseAreas = this.poi_voucher_release_areas;
            }
            if (this.poi_show_halfcard != null) {
                poiStruct.showHalfCard = this.poi_show_halfcard;
            }
            if (this.poi_frontend_type != null) {
                poiStruct.poiFrontendType = this.poi_frontend_type;
            }
            if (this.poi_backend_type != null) {
                poiStruct.poiBackendType = this.poi_backend_type;
            }
            if (this.poi_cover_item != null) {
                poiStruct.coverItem = this.poi_cover_item;
            }
            if (this.poi_is_top_recommend != null) {
                poiStruct.isTopRecommend = this.poi_is_top_recommend;
            }
            if (this.poi_is_admin_area_info != null) {
                poiStruct.isAdminArea = this.poi_is_admin_area_info;
            }
            if (this.poi_collect_count != null) {
                poiStruct.collectCount = this.poi_collect_count;
            }
            if (this.poi_view_count != null) {
                poiStruct.viewCount = this.poi_view_count;
            }
            if (this.poi_is_within_geo_fence != null) {
                poiStruct.isWithinGeoFence = this.poi_is_within_geo_fence;
            }
            // ext_json holds poiJsonStruct serialized as JSON
            if (this.poi_ext_json != null) {
                // Gson's fromJson returns null for the JSON text null, so a poiJsonStruct that was
                // null when encoded decodes back to null. Malformed text makes Gson throw
                // JsonSyntaxException, which propagates out of build and therefore out of decode.
                poiStruct.poiJsonStruct = GsonProvider.get().getGson().fromJson(this.poi_ext_json, PoiExtJsonStruct.class);
            }
            if (this.poi_is_food_group_buy != null) {
                poiStruct.isFoodGroupBuy = this.poi_is_food_group_buy;
            }
            if (this.poi_is_at_call_back_collect != null) {
                poiStruct.isAtCallBackCollect = this.poi_is_at_call_back_collect;
            }
            return poiStruct;
        }
    }

    /**
     * Each accessor returns one PoiStruct field exactly as stored, including null. encodedSize and
     * encode both go through these accessors, so pointing a tag at a different PoiStruct field
     * takes a single edit here.
     */
    public String poi_id(PoiStruct poiStruct) {
        return poiStruct.poiId;
    }

    public String poi_name(PoiStruct poiStruct) {
        return poiStruct.poiName;
    }

    public String type_code(PoiStruct poiStruct) {
        return poiStruct.typeCode;
    }

    public Integer user_count(PoiStruct poiStruct) {
        return poiStruct.userCount;
    }

    public Integer item_count(PoiStruct poiStruct) {
        return poiStruct.itemCount;
    }

    public ShareInfo share_info(PoiStruct poiStruct) {
        return poiStruct.shareInfo;
    }

    public UrlModel cover_hd(PoiStruct poiStruct) {
        return poiStruct.coverHd;
    }

    public UrlModel cover_large(PoiStruct poiStruct) {
        return poiStruct.coverLarge;
    }

    public UrlModel cover_medium(PoiStruct poiStruct) {
        return poiStruct.coverMedium;
    }

    public UrlModel cover_thumb(PoiStruct poiStruct) {
        return poiStruct.coverThumb;
    }

    public String distance(PoiStruct poiStruct) {
        return poiStruct.distance;
    }

    public AddressStruct address_info(PoiStruct poiStruct) {
        return poiStruct.address;
    }

    public Integer icon_type(PoiStruct poiStruct) {
        return poiStruct.iconType;
    }

    public Integer collect_stat(PoiStruct poiStruct) {
        return poiStruct.collectStatus;
    }

    public Double poi_longitude(PoiStruct poiStruct) {
        return poiStruct.poiLongitude;
    }

    public Double poi_latitude(PoiStruct poiStruct) {
        return poiStruct.poiLatitude;
    }

    public Integer expand_type(PoiStruct poiStruct) {
        return poiStruct.expandType;
    }

    public UrlModel icon_on_map(PoiStruct poiStruct) {
        return poiStruct.iconOnMap;
    }

    public UrlModel icon_on_entry(PoiStruct poiStruct) {
        return poiStruct.iconOnEntry;
    }

    public UrlModel icon_on_info(PoiStruct poiStruct) {
        return poiStruct.iconOnInfo;
    }

    public Integer poi_type(PoiStruct poiStruct) {
        return poiStruct.poiType;
    }

    public String poi_voucher(PoiStruct poiStruct) {
        return poiStruct.poiVoucher;
    }

    public Double rating(PoiStruct poiStruct) {
        return poiStruct.poiRating;
    }

    public Double cost(PoiStruct poiStruct) {
        return poiStruct.poiCost;
    }

    public String poi_rank_desc(PoiStruct poiStruct) {
        return poiStruct.poiRankDesc;
    }

    public String business_area_name(PoiStruct poiStruct) {
        return poiStruct.poiBusinessAreaName;
    }

    /**
     * Value for tag 27. It is read from poiIsLocalCity, which build fills from the builder's
     * poi_is_candidate_info.
     */
    public Boolean is_local_city(PoiStruct poiStruct) {
        return poiStruct.poiIsLocalCity;
    }

    public String option_name(PoiStruct poiStruct) {
        return poiStruct.poiOptionName;
    }

    public String poi_subtitle(PoiStruct poiStruct) {
        return poiStruct.poiSubTitle;
    }

    public String sp_source(PoiStruct poiStruct) {
        return poiStruct.spSource;
    }

    public Integer show_type(PoiStruct poiStruct) {
        return poiStruct.showType;
    }

    public Boolean is_candidate(PoiStruct poiStruct) {
        return poiStruct.isCandidate;
    }

    public PoiCardStruct poi_card(PoiStruct poiStruct) {
        return poiStruct.poiCard;
    }

    public Integer poi_subtitle_type(PoiStruct poiStruct) {
        return poiStruct.poiSubTitleType;
    }

    /**
     * Returns the PoiStruct's own list object. Encode iterates it and writes one tag-35 field per
     * element.
     */
    public List<String> voucher_release_areas(PoiStruct poiStruct) {
        return poiStruct.voucherReleaseAreas;
    }

    public Integer is_show_halfcard(PoiStruct poiStruct) {
        return poiStruct.showHalfCard;
    }

    /**
     * Same pattern for tag 37: each element is written as its own length-delimited field through
     * PoiFrontendTypeStructV2.ADAPTER.
     */
    public List<PoiFrontendTypeStructV2> poi_frontend_type(PoiStruct poiStruct) {
        return poiStruct.poiFrontendType;
    }

    public BackendTypeStruct poi_backend_type(PoiStruct poiStruct) {
        return poiStruct.poiBackendType;
    }

    public UrlModel cover_item(PoiStruct poiStruct) {
        return poiStruct.coverItem;
    }

    public Boolean is_top_recommend(PoiStruct poiStruct) {
        return poiStruct.isTopRecommend;
    }

    public Boolean is_admin_area(PoiStruct poiStruct) {
        return poiStruct.isAdminArea;
    }

    public String collected_count(PoiStruct poiStruct) {
        return poiStruct.collectCount;
    }

    public String view_count(PoiStruct poiStruct) {
        return poiStruct.viewCount;
    }

    public Boolean within_geo_fence(PoiStruct poiStruct) {
        return poiStruct.isWithinGeoFence;
    }

    /**
     * Unlike the other accessors, this one builds a new string on each call by serializing
     * poiJsonStruct with Gson. When poiJsonStruct is null, Gson yields the four-character text
     * null, so field 48 is still written rather than omitted. encodedSize and encode each call
     * this once, and both must see the same poiJsonStruct or the byte count will not match.
     */
    public String ext_json(PoiStruct poiStruct) {
        return GsonProvider.get().getGson().toJson(poiStruct.poiJsonStruct);
    }

    public Boolean is_food_group_buy(PoiStruct poiStruct) {
        return poiStruct.isFoodGroupBuy;
    }

    public Boolean is_at_call_back_collect(PoiStruct poiStruct) {
        return poiStruct.isAtCallBackCollect;
    }

    /**
     * Sums, per tag, the key size plus the payload size that encode will write; a null value adds
     * zero. For example, poi_id "abc" at tag 1 costs 1 key byte, 1 length byte and 3 bytes of
     * UTF-8, 5 in all. poi_latitude at tag 16 costs 2 key bytes, because the key (16<<3)|1 = 129
     * exceeds 127, plus 8 fixed bytes, 10 in all; longitude at tag 15 takes 9. The tag and adapter
     * for each field must match those used in encode.
     */
    @Override
    public int encodedSize(PoiStruct poiStruct) {
        return STRING.encodedSizeWithTag(1, poi_id(poiStruct)) + STRING.encodedSizeWithTag(2, poi_name(poiStruct)) + STRING.encodedSizeWithTag(3, type_code(poiStruct)) + INT32.encodedSizeWithTag(4, user_count(poiStruct)) + INT32.encodedSizeWithTag(5, item_count(poiStruct)) + ShareInfo.ADAPTER.encodedSizeWithTag(6, share_info(poiStruct)) + UrlModel.ADAPTER.encodedSizeWithTag(7, cover_hd(poiStruct)) + UrlModel.ADAPTER.encodedSizeWithTag(8, cover_large(poiStruct)) + UrlModel.ADAPTER.encodedSizeWithTag(9, cover_medium(poiStruct)) + UrlModel.ADAPTER.encodedSizeWithTag(10, cover_thumb(poiStruct)) + STRING.encodedSizeWithTag(11, distance(poiStruct)) + AddressStruct.ADAPTER.encodedSizeWithTag(12, address_info(poiStruct)) + INT32.encodedSizeWithTag(13, icon_type(poiStruct)) + INT32.encodedSizeWithTag(14, collect_stat(poiStruct)) + DOUBLE.encodedSizeWithTag(15, poi_longitude(poiStruct)) + DOUBLE.encodedSizeWithTag(16, poi_latitude(poiStruct)) + INT32.encodedSizeWithTag(17, expand_type(poiStruct)) + UrlModel.ADAPTER.encodedSizeWithTag(18, icon_on_map(poiStruct)) + UrlModel.ADAPTER.encodedSizeWithTag(19, icon_on_entry(poiStruct)) + UrlModel.ADAPTER.encodedSizeWithTag(20, icon_on_info(poiStruct)) + INT32.encodedSizeWithTag(21, poi_type(poiStruct)) + STRING.encodedSizeWithTag(22, poi_voucher(poiStruct)) + DOUBLE.encodedSizeWithTag(23, rating(poiStruct)) + DOUBLE.encodedSizeWithTag(24, cost(poiStruct)) + STRING.encodedSizeWithTag(25, poi_rank_desc(poiStruct)) + STRING.encodedSizeWithTag(26, business_area_name(poiStruct)) + BOOL.encodedSizeWithTag(27, is_local_city(poiStruct)) + STRING.encodedSizeWithTag(28, option_name(poiStruct)) + STRING.encodedSizeWithTag(29, poi_subtitle(poiStruct)) + STRING.encodedSizeWithTag(30, sp_source(poiStruct)) + INT32.encodedSizeWithTag(31, show_type(poiStruct)) + BOOL.encodedSizeWithTag(32, is_candidate(poiStruct)) + PoiCardStruct.ADAPTER.encodedSizeWithTag(33, poi_card(poiStruct)) + INT32.encodedSizeWithTag(34, poi_subtitle_type(poiStruct)) + STRING.asRepeated().encodedSizeWithTag(35, voucher_release_areas(poiStruct)) + INT32.encodedSizeWithTag(36, is_show_halfcard(poiStruct)) + PoiFrontendTypeStructV2.ADAPTER.asRepeated().encodedSizeWithTag(37, poi_frontend_type(poiStruct)) + BackendTypeStruct.ADAPTER.encodedSizeWithTag(38, poi_backend_type(poiStruct)) + UrlModel.ADAPTER.encodedSizeWithTag(39, cover_item(poiStruct)) + BOOL.encodedSizeWithTag(40, is_top_recommend(poiStruct)) + BOOL.encodedSizeWithTag(41, is_admin_area(poiStruct)) + STRING.encodedSizeWithTag(42, collected_count(poiStruct)) + STRING.encodedSizeWithTag(43, view_count(poiStruct)) + BOOL.encodedSizeWithTag(47, within_geo_fence(poiStruct)) + STRING.encodedSizeWithTag(48, ext_json(poiStruct)) + BOOL.encodedSizeWithTag(49, is_food_group_buy(poiStruct)) + BOOL.encodedSizeWithTag(50, is_at_call_back_collect(poiStruct));
    }

    /**
     * Writes fields in ascending tag order through the same accessors encodedSize uses. Wire skips
     * only null values, so zero counts and false flags are still written, while an empty list
     * writes nothing.
     */
    @Override
    public void encode(ProtoWriter protoWriter2, PoiStruct poiStruct) throws IOException {
        STRING.encodeWithTag(protoWriter2, 1, poi_id(poiStruct));
        STRING.encodeWithTag(protoWriter2, 2, poi_name(poiStruct));
        STRING.encodeWithTag(protoWriter2, 3, type_code(poiStruct));
        // INT32 encodes a negative Integer as a ten-byte varint, so a value of -1 here costs 11
        // bytes including its key.
        INT32.encodeWithTag(protoWriter2, 4, user_count(poiStruct));
        INT32.encodeWithTag(protoWriter2, 5, item_count(poiStruct));
        ShareInfo.ADAPTER.encodeWithTag(protoWriter2, 6, share_info(poiStruct));
        // A nested message is written as a key, then the nested adapter's encodedSize as a varint,
        // then the nested bytes. Each nested adapter's size must therefore also be exact.
        UrlModel.ADAPTER.encodeWithTag(protoWriter2, 7, cover_hd(poiStruct));
        UrlModel.ADAPTER.encodeWithTag(protoWriter2, 8, cover_large(poiStruct));
        UrlModel.ADAPTER.encodeWithTag(protoWriter2, 9, cover_medium(poiStruct));
        UrlModel.ADAPTER.encodeWithTag(protoWriter2, 10, cover_thumb(poiStruct));
        STRING.encodeWithTag(protoWriter2, 11, distance(poiStruct));
        AddressStruct.ADAPTER.encodeWithTag(protoWriter2, 12, address_info(poiStruct));
        INT32.encodeWithTag(protoWriter2, 13, icon_type(poiStruct));
        INT32.encodeWithTag(protoWriter2, 14, collect_stat(poiStruct));
        DOUBLE.encodeWithTag(protoWriter2, 15, poi_longitude(poiStruct));
        DOUBLE.encodeWithTag(protoWriter2, 16, poi_latitude(poiStruct));
        INT32.encodeWithTag(protoWriter2, 17, expand_type(poiStruct));
        UrlModel.ADAPTER.encodeWithTag(protoWriter2, 18, icon_on_map(poiStruct));
        UrlModel.ADAPTER.encodeWithTag(protoWriter2, 19, icon_on_entry(poiStruct));
        UrlModel.ADAPTER.encodeWithTag(protoWriter2, 20, icon_on_info(poiStruct));
        INT32.encodeWithTag(protoWriter2, 21, poi_type(poiStruct));
        STRING.encodeWithTag(protoWriter2, 22, poi_voucher(poiStruct));
        DOUBLE.encodeWithTag(protoWriter2, 23, rating(poiStruct));
        DOUBLE.encodeWithTag(protoWriter2, 24, cost(poiStruct));
        STRING.encodeWithTag(protoWriter2, 25, poi_rank_desc(poiStruct));
        STRING.encodeWithTag(protoWriter2, 26, business_area_name(poiStruct));
        BOOL.encodeWithTag(protoWriter2, 27, is_local_city(poiStruct));
        STRING.encodeWithTag(protoWriter2, 28, option_name(poiStruct));
        STRING.encodeWithTag(protoWriter2, 29, poi_subtitle(poiStruct));
        STRING.encodeWithTag(protoWriter2, 30, sp_source(poiStruct));
        INT32.encodeWithTag(protoWriter2, 31, show_type(poiStruct));
        BOOL.encodeWithTag(protoWriter2, 32, is_candidate(poiStruct));
        PoiCardStruct.ADAPTER.encodeWithTag(protoWriter2, 33, poi_card(poiStruct));
        INT32.encodeWithTag(protoWriter2, 34, poi_subtitle_type(poiStruct));
        // Repeated strings are written one element at a time, each with its own tag-35 key and
        // length, not packed. The key (35<<3)|2 = 282 takes 2 bytes, so the list ["a","b"] costs 2
        // × (2 + 1 + 1) = 8 bytes.
        STRING.asRepeated().encodeWithTag(protoWriter2, 35, voucher_release_areas(poiStruct));
        INT32.encodeWithTag(protoWriter2, 36, is_show_halfcard(poiStruct));
        PoiFrontendTypeStructV2.ADAPTER.asRepeated().encodeWithTag(protoWriter2, 37, poi_frontend_type(poiStruct));
        BackendTypeStruct.ADAPTER.encodeWithTag(protoWriter2, 38, poi_backend_type(poiStruct));
        UrlModel.ADAPTER.encodeWithTag(protoWriter2, 39, cover_item(poiStruct));
        BOOL.encodeWithTag(protoWriter2, 40, is_top_recommend(poiStruct));
        BOOL.encodeWithTag(protoWriter2, 41, is_admin_area(poiStruct));
        STRING.encodeWithTag(protoWriter2, 42, collected_count(poiStruct));
        STRING.encodeWithTag(protoWriter2, 43, view_count(poiStruct));
        // This adapter does not use tags 44 to 46; numbering resumes at 47.
        BOOL.encodeWithTag(protoWriter2, 47, within_geo_fence(poiStruct));
        // Field 48 carries poiJsonStruct as JSON text produced by ext_json, so the wire holds a
        // string, not a nested message.
        STRING.encodeWithTag(protoWriter2, 48, ext_json(poiStruct));
        BOOL.encodeWithTag(protoWriter2, 49, is_food_group_buy(poiStruct));
        BOOL.encodeWithTag(protoWriter2, 50, is_at_call_back_collect(poiStruct));
    }

    /**
     * Reads one PoiStruct from the reader's current position, gathering values in a builder and
     * converting them only after the whole message has been read.
     */
    @Override
    public PoiStruct decode(ProtoReader protoReader) throws IOException {
        // A fresh builder per call keeps decode free of shared state and leaves build to decide
        // which fields to copy.
        PoiStructBuilder poiStructBuilder = new PoiStructBuilder();
        // beginMessage opens this message's scope and returns a token that endMessage needs to
        // close it. The reader's length limit for this message stays in force until then.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            // nextTag returns -1 once this message's bytes are used up. That is the only way out
            // of the loop.
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        // For each known tag, the adapter used here must be the same one encode
                        // and encodedSize use for that tag, or the bytes would be read with the
                        // wrong type.
                        poiStructBuilder.poi_id(STRING.decode(protoReader));
                        break;
                    case 2:
                        poiStructBuilder.poi_name(STRING.decode(protoReader));
                        break;
                    case 3:
                        poiStructBuilder.poi_type_code(STRING.decode(protoReader));
                        break;
                    case 4:
                        poiStructBuilder.poi_user_count(INT32.decode(protoReader));
                        break;
                    case 5:
                        poiStructBuilder.poi_item_count(INT32.decode(protoReader));
                        break;
                    case 6:
                        poiStructBuilder.poi_share_info(ShareInfo.ADAPTER.decode(protoReader));
                        break;
                    case 7:
                        // A second occurrence of a message-typed tag replaces the first through
                        // the setter; the two are not merged.
                        poiStructBuilder.poi_cover_hd(UrlModel.ADAPTER.decode(protoReader));
                        break;
                    case 8:
                        poiStructBuilder.poi_cover_large(UrlModel.ADAPTER.decode(protoReader));
                        break;
                    case 9:
                        poiStructBuilder.poi_cover_medium(UrlModel.ADAPTER.decode(protoReader));
                        break;
                    case 10:
                        poiStructBuilder.poi_cover_thumb(UrlModel.ADAPTER.decode(protoReader));
                        break;
                    case 11:
                        poiStructBuilder.poi_distance(STRING.decode(protoReader));
                        break;
                    case 12:
                        poiStructBuilder.poi_address_info(AddressStruct.ADAPTER.decode(protoReader));
                        break;
                    case 13:
                        poiStructBuilder.poi_icon_type(INT32.decode(protoReader));
                        break;
                    case 14:
                        poiStructBuilder.poi_collect_status(INT32.decode(protoReader));
                        break;
                    case 15:
                        poiStructBuilder.poi_longitude(DOUBLE.decode(protoReader));
                        break;
                    case 16:
                        poiStructBuilder.poi_latitude(DOUBLE.decode(protoReader));
                        break;
                    case 17:
                        poiStructBuilder.poi_expand_type(INT32.decode(protoReader));
                        break;
                    case 18:
                        poiStructBuilder.poi_icon_on_map(UrlModel.ADAPTER.decode(protoReader));
                        break;
                    case 19:
                        poiStructBuilder.poi_icon_on_entry(UrlModel.ADAPTER.decode(protoReader));
                        break;
                    case 20:
                        poiStructBuilder.poi_icon_on_info(UrlModel.ADAPTER.decode(protoReader));
                        break;
                    case 21:
                        poiStructBuilder.poi_type(INT32.decode(protoReader));
                        break;
                    case 22:
                        poiStructBuilder.poi_voucher_info(STRING.decode(protoReader));
                        break;
                    case 23:
                        poiStructBuilder.poi_rating(DOUBLE.decode(protoReader));
                        break;
                    case 24:
                        poiStructBuilder.poi_cost(DOUBLE.decode(protoReader));
                        break;
                    case 25:
                        poiStructBuilder.poi_rank_desc(STRING.decode(protoReader));
                        break;
                    case 26:
                        poiStructBuilder.poi_business_area_name(STRING.decode(protoReader));
                        break;
                    case 27:
                        // Tag 27 goes to poi_is_candidate_info, which build stores as
                        // poiIsLocalCity.
                        poiStructBuilder.poi_is_candidate_info(BOOL.decode(protoReader));
                        break;
                    case 28:
                        poiStructBuilder.poi_option_name(STRING.decode(protoReader));
                        break;
                    case 29:
                        poiStructBuilder.poi_subtitle(STRING.decode(protoReader));
                        break;
                    case 30:
                        poiStructBuilder.poi_sp_source(STRING.decode(protoReader));
                        break;
                    case 31:
                        poiStructBuilder.poi_show_type(INT32.decode(protoReader));
                        break;
                    case 32:
                        poiStructBuilder.poi_is_candidate(BOOL.decode(protoReader));
                        break;
                    case 33:
                        poiStructBuilder.poi_card(PoiCardStruct.ADAPTER.decode(protoReader));
                        break;
                    case 34:
                        poiStructBuilder.poi_subtitle_type(INT32.decode(protoReader));
                        break;
                    case 35:
                        // Repeated tag: each occurrence appends one element, so three tag-35
                        // fields yield a list of three in arrival order.
                        poiStructBuilder.poi_voucher_release_areas.add(STRING.decode(protoReader));
                        break;
                    case 36:
                        poiStructBuilder.poi_show_halfcard(INT32.decode(protoReader));
                        break;
                    case 37:
                        // Tag 37 works the same way, with each element decoded as a full nested
                        // message.
                        poiStructBuilder.poi_frontend_type.add(PoiFrontendTypeStructV2.ADAPTER.decode(protoReader));
                        break;
                    case 38:
                        poiStructBuilder.poi_backend_type(BackendTypeStruct.ADAPTER.decode(protoReader));
                        break;
                    case 39:
                        poiStructBuilder.poi_cover_item(UrlModel.ADAPTER.decode(protoReader));
                        break;
                    case 40:
                        poiStructBuilder.poi_is_top_recommend(BOOL.decode(protoReader));
                        break;
                    case 41:
                        poiStructBuilder.poi_is_admin_area_info(BOOL.decode(protoReader));
                        break;
                    case 42:
                        poiStructBuilder.poi_collect_count(STRING.decode(protoReader));
                        break;
                    case 43:
                        poiStructBuilder.poi_view_count(STRING.decode(protoReader));
                        break;
                    case 47:
                        poiStructBuilder.poi_is_within_geo_fence(BOOL.decode(protoReader));
                        break;
                    case 48:
                        // Kept as text here; parsing into PoiExtJsonStruct waits until build.
                        poiStructBuilder.poi_ext_json(STRING.decode(protoReader));
                        break;
                    case 49:
                        poiStructBuilder.poi_is_food_group_buy(BOOL.decode(protoReader));
                        break;
                    case 50:
                        poiStructBuilder.poi_is_at_call_back_collect(BOOL.decode(protoReader));
                        break;
                    default:
                        // Any tag without a case, including 44 to 46 and numbers above 50, is
                        // skipped according to its wire type and is not kept in the result, so a
                        // later encode will not write it.
                        protoReader.skip();
                        break;
                }
            } else {
                // endMessage must run before build so the reader returns to the enclosing scope.
                // Because build runs only after every tag has been read, the last value of each
                // scalar tag is the one stored.
                protoReader.endMessage(beginMessage);
                return poiStructBuilder.build();
            }
        }
    }

    // Nothing in this message is redacted.
    @Override
    public PoiStruct redact(PoiStruct value) {
        // Returns the same instance it was given, not a copy, so changes to the result also change
        // the input.
        return value;
    }
}
