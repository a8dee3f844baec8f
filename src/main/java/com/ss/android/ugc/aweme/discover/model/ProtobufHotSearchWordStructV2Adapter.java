/*
 * Converts a HotSearchItem to and from protobuf wire format with the Wire library, across 21
 * numbered fields. Each field is read through a small accessor, so encodedSize and encode walk the
 * same fields in the same tag order and agree on the byte count. Several wire names differ from
 * the Java fields: group_id maps to id, search_word to realSearchWord, word_cover to urlModel and
 * customer_label to customerLable. Field 7 changes shape: adData is turned into a JSON string with
 * Gson on the way out and parsed back into an AdTrackInfo when the decoded item is built. Field 19
 * nests further HotSearchItem messages.
 */
package com.ss.android.ugc.aweme.discover.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.bytedance.ultraman.basemodel.GsonProvider;

import java.io.IOException;
import java.util.List;

public final class ProtobufHotSearchWordStructV2Adapter extends ProtoAdapter<HotSearchItem> {
    public final String word(HotSearchItem hotSearchItem) {
        return hotSearchItem.word;
    }

    public final Integer label(HotSearchItem hotSearchItem) {
        return hotSearchItem.label;
    }

    public final Long hot_value(HotSearchItem hotSearchItem) {
        return hotSearchItem.hotValue;
    }

    public final String search_word(HotSearchItem hotSearchItem) {
        // Wire field search_word is carried by the item's realSearchWord, not by word.
        return hotSearchItem.realSearchWord;
    }

    public final String challenge_id(HotSearchItem hotSearchItem) {
        return hotSearchItem.challengeId;
    }

    public final UrlModel word_cover(HotSearchItem hotSearchItem) {
        // Wire field word_cover is carried by the item's urlModel.
        return hotSearchItem.urlModel;
    }

    // The ad data is carried on the wire as a JSON string.
    public final String ad_data(HotSearchItem hotSearchItem) {
        // Gson renders a null adData as the text null, so field 7 is written on every encode and
        // decodes back to a null AdTrackInfo. This method is called once from encodedSize and
        // again from encode. Both calls must yield the same string, or the length prefix will not
        // match the bytes.
        return GsonProvider.get().getGson().toJson(hotSearchItem.adData);
    }

    public final Integer position(HotSearchItem hotSearchItem) {
        return hotSearchItem.position;
    }

    public final Integer video_count(HotSearchItem hotSearchItem) {
        return hotSearchItem.videoCount;
    }

    public final String group_id(HotSearchItem hotSearchItem) {
        // Wire field group_id is carried by the item's id field.
        return hotSearchItem.id;
    }

    public final String top_aweme_id(HotSearchItem hotSearchItem) {
        return hotSearchItem.topAwemeId;
    }

    public final Boolean can_extend_detail(HotSearchItem hotSearchItem) {
        return hotSearchItem.canExtendDetail;
    }

    public final String schema(HotSearchItem hotSearchItem) {
        return hotSearchItem.schema;
    }

    public final Integer word_type(HotSearchItem hotSearchItem) {
        return hotSearchItem.wordType;
    }

    public final Integer room_count(HotSearchItem hotSearchItem) {
        return hotSearchItem.roomCount;
    }

    public final String sentence_id(HotSearchItem hotSearchItem) {
        return hotSearchItem.sentenceId;
    }

    public final String customer_label(HotSearchItem hotSearchItem) {
        // Reads customerLable, spelled as the item declares it.
        return hotSearchItem.customerLable;
    }

    public final Long event_time(HotSearchItem hotSearchItem) {
        return hotSearchItem.eventTime;
    }

    public final List<HotSearchItem> related_words(HotSearchItem hotSearchItem) {
        // Each element is written under its own tag 19 through HotSearchItem.ADAPTER, so a related
        // word is itself a full nested item.
        return hotSearchItem.relatedWordsFromServer;
    }

    public final HotWordGuideInfoStruct hot_word_guide_info(HotSearchItem hotSearchItem) {
        return hotSearchItem.hotWordGuideInfo;
    }

    public final Long view_count(HotSearchItem hotSearchItem) {
        return hotSearchItem.viewCount;
    }

    @Override
    public final int encodedSize(HotSearchItem hotSearchItem) {
        // Sums the tagged size of each field, and a null value adds 0. Example: word "ab" with
        // every other field null or empty gives 1 key byte + 1 length byte + 2 = 4 for tag 1.
        // Field 7's text null adds 1 + 1 + 4 = 6, for 10 in all. Tags 16 to 21 need two key bytes
        // because their tag numbers are 16 or more. A negative INT32 or INT64 takes 10 value bytes
        // as a varint.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, word(hotSearchItem)) + ProtoAdapter.INT32.encodedSizeWithTag(2, label(hotSearchItem)) + ProtoAdapter.INT64.encodedSizeWithTag(3, hot_value(hotSearchItem)) + ProtoAdapter.STRING.encodedSizeWithTag(4, search_word(hotSearchItem)) + ProtoAdapter.STRING.encodedSizeWithTag(5, challenge_id(hotSearchItem)) + UrlModel.ADAPTER.encodedSizeWithTag(6, word_cover(hotSearchItem)) + ProtoAdapter.STRING.encodedSizeWithTag(7, ad_data(hotSearchItem)) + ProtoAdapter.INT32.encodedSizeWithTag(8, position(hotSearchItem)) + ProtoAdapter.INT32.encodedSizeWithTag(9, video_count(hotSearchItem)) + ProtoAdapter.STRING.encodedSizeWithTag(10, group_id(hotSearchItem)) + ProtoAdapter.STRING.encodedSizeWithTag(11, top_aweme_id(hotSearchItem)) + ProtoAdapter.BOOL.encodedSizeWithTag(12, can_extend_detail(hotSearchItem)) + ProtoAdapter.STRING.encodedSizeWithTag(13, schema(hotSearchItem)) + ProtoAdapter.INT32.encodedSizeWithTag(14, word_type(hotSearchItem)) + ProtoAdapter.INT32.encodedSizeWithTag(15, room_count(hotSearchItem)) + ProtoAdapter.STRING.encodedSizeWithTag(16, sentence_id(hotSearchItem)) + ProtoAdapter.STRING.encodedSizeWithTag(17, customer_label(hotSearchItem)) + ProtoAdapter.INT64.encodedSizeWithTag(18, event_time(hotSearchItem)) + HotSearchItem.ADAPTER.asRepeated().encodedSizeWithTag(19, related_words(hotSearchItem)) + HotWordGuideInfoStruct.ADAPTER.encodedSizeWithTag(20, hot_word_guide_info(hotSearchItem)) + ProtoAdapter.INT64.encodedSizeWithTag(21, view_count(hotSearchItem));
    }

    @Override
    public final void encode(ProtoWriter protoWriter, HotSearchItem hotSearchItem) throws IOException {
        // Writes tags 1 to 21 in order. Wire writes nothing for a null value, so only field 7 is
        // written for an otherwise empty item.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, word(hotSearchItem));
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, label(hotSearchItem));
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 3, hot_value(hotSearchItem));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, search_word(hotSearchItem));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, challenge_id(hotSearchItem));
        UrlModel.ADAPTER.encodeWithTag(protoWriter, 6, word_cover(hotSearchItem));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 7, ad_data(hotSearchItem));
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 8, position(hotSearchItem));
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 9, video_count(hotSearchItem));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 10, group_id(hotSearchItem));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 11, top_aweme_id(hotSearchItem));
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 12, can_extend_detail(hotSearchItem));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 13, schema(hotSearchItem));
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 14, word_type(hotSearchItem));
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 15, room_count(hotSearchItem));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 16, sentence_id(hotSearchItem));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 17, customer_label(hotSearchItem));
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 18, event_time(hotSearchItem));
        HotSearchItem.ADAPTER.asRepeated().encodeWithTag(protoWriter, 19, related_words(hotSearchItem));
        HotWordGuideInfoStruct.ADAPTER.encodeWithTag(protoWriter, 20, hot_word_guide_info(hotSearchItem));
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 21, view_count(hotSearchItem));
    }

    @Override
    public final HotSearchItem decode(ProtoReader protoReader) throws IOException {
        HotSearchWordStructV2Builder hotSearchWordStructV2Builder = new HotSearchWordStructV2Builder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            // Loops until nextTag gives -1 at the end of this message's bytes. Tags outside 1 to
            // 21 go to the default branch and are skipped.
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 1:
                    // A scalar tag seen twice keeps the last value, since each case just calls its
                    // setter again.
                    hotSearchWordStructV2Builder.setWord(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 2:
                    hotSearchWordStructV2Builder.setLabel(ProtoAdapter.INT32.decode(protoReader));
                    break;
                case 3:
                    hotSearchWordStructV2Builder.setHotValue(ProtoAdapter.INT64.decode(protoReader));
                    break;
                case 4:
                    hotSearchWordStructV2Builder.setRealSearchWord(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 5:
                    hotSearchWordStructV2Builder.setChallengeId(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 6:
                    hotSearchWordStructV2Builder.setWordCover(UrlModel.ADAPTER.decode(protoReader));
                    break;
                case 7:
                    // Kept here as the raw JSON string; it is parsed into AdTrackInfo only in
                    // build.
                    hotSearchWordStructV2Builder.setAdData(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 8:
                    hotSearchWordStructV2Builder.setPosition(ProtoAdapter.INT32.decode(protoReader));
                    break;
                case 9:
                    hotSearchWordStructV2Builder.setVideoCount(ProtoAdapter.INT32.decode(protoReader));
                    break;
                case 10:
                    hotSearchWordStructV2Builder.setId(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 11:
                    hotSearchWordStructV2Builder.setTopAwemeId(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 12:
                    hotSearchWordStructV2Builder.setCanExtendDetail(ProtoAdapter.BOOL.decode(protoReader));
                    break;
                case 13:
                    hotSearchWordStructV2Builder.setSchema(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 14:
                    hotSearchWordStructV2Builder.setWordType(ProtoAdapter.INT32.decode(protoReader));
                    break;
                case 15:
                    hotSearchWordStructV2Builder.setRoomCount(ProtoAdapter.INT32.decode(protoReader));
                    break;
                case 16:
                    hotSearchWordStructV2Builder.setSentenceId(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 17:
                    hotSearchWordStructV2Builder.setCustomerLabel(ProtoAdapter.STRING.decode(protoReader));
                    break;
                case 18:
                    hotSearchWordStructV2Builder.setEventTime(ProtoAdapter.INT64.decode(protoReader));
                    break;
                case 19:
                    // Each tag 19 carries one nested item, decoded recursively and appended in
                    // wire order.
                    hotSearchWordStructV2Builder.relatedWordsFromServer.add(HotSearchItem.ADAPTER.decode(protoReader));
                    break;
                case 20:
                    // A second tag 20, like a second tag 6, replaces the earlier message instead
                    // of merging with it.
                    hotSearchWordStructV2Builder.setHotWordGuideInfo(HotWordGuideInfoStruct.ADAPTER.decode(protoReader));
                    break;
                case 21:
                    hotSearchWordStructV2Builder.setViewCount(ProtoAdapter.INT64.decode(protoReader));
                    break;
                default:
                    protoReader.skip();
                    break;
            }
        }
        // Pairs with beginMessage to restore the reader's limit for the enclosing message.
        protoReader.endMessage(beginMessage);
        return hotSearchWordStructV2Builder.build();
    }

    public ProtobufHotSearchWordStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, HotSearchItem.class);
    }

    /**
     * Holds decoded values as boxed types, so null means the tag never appeared; build turns them
     * into a HotSearchItem.
     */
    public static final class HotSearchWordStructV2Builder {

        public String word;

        public Integer label;

        public Long hotValue;

        public String realSearchWord;

        public String challengeId;

        public UrlModel wordCover;

        /**
         * The raw JSON text from field 7, not yet parsed.
         */
        public String adData;

        public Integer position;

        public Integer videoCount;

        public String id;

        public String topAwemeId;

        public Boolean canExtendDetail;

        public String schema;

        public Integer wordType;

        public Integer roomCount;

        public String sentenceId;

        public String customerLabel;

        public Long eventTime;

        public HotWordGuideInfoStruct hotWordGuideInfo;

        public Long viewCount;

        /**
         * Starts as an empty mutable list so case 19 can append directly. An item with no tag 19
         * gets an empty list.
         */
        public List<HotSearchItem> relatedWordsFromServer = Internal.newMutableList();

        /**
         * Creates a fresh item and sets only the fields that are non-null here, so absent tags
         * leave the item's own defaults in place.
         */
        public final HotSearchItem build() {
            HotSearchItem hotSearchItem = new HotSearchItem();
            String str = this.word;
            if (str != null) {
                hotSearchItem.word = str;
            }
            Integer num = this.label;
            if (num != null) {
                hotSearchItem.label = num;
            }
            Long l = this.hotValue;
            if (l != null) {
                hotSearchItem.hotValue = l;
            }
            String str2 = this.realSearchWord;
            if (str2 != null) {
                hotSearchItem.realSearchWord = str2;
            }
            String str3 = this.challengeId;
            if (str3 != null) {
                hotSearchItem.challengeId = str3;
            }
            UrlModel urlModel = this.wordCover;
            if (urlModel != null) {
                hotSearchItem.urlModel = urlModel;
            }
            // This is where field 7's JSON is parsed. Malformed text makes Gson throw from build
            // and so from decode, while the text null yields a null adData.
            if (this.adData != null) {
                hotSearchItem.adData = GsonProvider.get().getGson().fromJson(this.adData, AdTrackInfo.class);
            }
            Integer num2 = this.position;
            if (num2 != null) {
                hotSearchItem.position = num2;
            }
            Integer num3 = this.videoCount;
            if (num3 != null) {
                hotSearchItem.videoCount = num3;
            }
            String str4 = this.id;
            if (str4 != null) {
                hotSearchItem.id = str4;
            }
            String str5 = this.topAwemeId;
            if (str5 != null) {
                hotSearchItem.topAwemeId = str5;
            }
            Boolean bool = this.canExtendDetail;
            if (bool != null) {
                hotSearchItem.canExtendDetail = bool;
            }
            String str6 = this.schema;
            if (str6 != null) {
                hotSearchItem.schema = str6;
            }
            Integer num4 = this.wordType;
            if (num4 != null) {
                hotSearchItem.wordType = num4;
            }
            Integer num5 = this.roomCount;
            if (num5 != null) {
                hotSearchItem.roomCount = num5;
            }
            String str7 = this.sentenceId;
            if (str7 != null) {
                hotSearchItem.sentenceId = str7;
            }
            String str8 = this.customerLabel;
            if (str8 != null) {
                // The builder's customerLabel lands in the item's customerLable.
                hotSearchItem.customerLable = str8;
            }
            Long l2 = this.eventTime;
            if (l2 != null) {
                hotSearchItem.eventTime = l2;
            }
            List<HotSearchItem> list = this.relatedWordsFromServer;
            if (list != null) {
                // The item receives the builder's list itself, not a copy.
                hotSearchItem.relatedWordsFromServer = list;
            }
            HotWordGuideInfoStruct hotWordGuideInfoStruct = this.hotWordGuideInfo;
            if (hotWordGuideInfoStruct != null) {
                hotSearchItem.hotWordGuideInfo = hotWordGuideInfoStruct;
            }
            Long l3 = this.viewCount;
            if (l3 != null) {
                hotSearchItem.viewCount = l3;
            }
            return hotSearchItem;
        }

        /**
         * Each setter stores its value as given, including null, and returns the builder for
         * chaining.
         */
        public final HotSearchWordStructV2Builder setAdData(String str) {
            this.adData = str;
            return this;
        }

        public final HotSearchWordStructV2Builder setCanExtendDetail(Boolean bool) {
            this.canExtendDetail = bool;
            return this;
        }

        public final HotSearchWordStructV2Builder setChallengeId(String str) {
            this.challengeId = str;
            return this;
        }

        public final HotSearchWordStructV2Builder setCustomerLabel(String str) {
            this.customerLabel = str;
            return this;
        }

        public final HotSearchWordStructV2Builder setEventTime(Long l) {
            this.eventTime = l;
            return this;
        }

        public final HotSearchWordStructV2Builder setHotValue(Long l) {
            this.hotValue = l;
            return this;
        }

        public final HotSearchWordStructV2Builder setHotWordGuideInfo(HotWordGuideInfoStruct hotWordGuideInfoStruct) {
            this.hotWordGuideInfo = hotWordGuideInfoStruct;
            return this;
        }

        public final HotSearchWordStructV2Builder setId(String str) {
            this.id = str;
            return this;
        }

        public final HotSearchWordStructV2Builder setLabel(Integer num) {
            this.label = num;
            return this;
        }

        public final HotSearchWordStructV2Builder setPosition(Integer num) {
            this.position = num;
            return this;
        }

        public final HotSearchWordStructV2Builder setRealSearchWord(String str) {
            this.realSearchWord = str;
            return this;
        }

        public final HotSearchWordStructV2Builder setRoomCount(Integer num) {
            this.roomCount = num;
            return this;
        }

        public final HotSearchWordStructV2Builder setSchema(String str) {
            this.schema = str;
            return this;
        }

        public final HotSearchWordStructV2Builder setSentenceId(String str) {
            this.sentenceId = str;
            return this;
        }

        public final HotSearchWordStructV2Builder setTopAwemeId(String str) {
            this.topAwemeId = str;
            return this;
        }

        public final HotSearchWordStructV2Builder setVideoCount(Integer num) {
            this.videoCount = num;
            return this;
        }

        public final HotSearchWordStructV2Builder setViewCount(Long l) {
            this.viewCount = l;
            return this;
        }

        public final HotSearchWordStructV2Builder setWord(String str) {
            this.word = str;
            return this;
        }

        public final HotSearchWordStructV2Builder setWordCover(UrlModel urlModel) {
            this.wordCover = urlModel;
            return this;
        }

        public final HotSearchWordStructV2Builder setWordType(Integer num) {
            this.wordType = num;
            return this;
        }
    }

    // Nothing in this message is redacted.
    @Override
    public HotSearchItem redact(HotSearchItem value) {
        return value;
    }
}
