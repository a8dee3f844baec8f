/*
 * Converts AnchorCommonStruct to and from a fifteen-field protobuf message. Strings and ints go
 * through Wire's built-in STRING and INT32 adapters, while icon and thumbnail are nested messages
 * handled by UrlModel.ADAPTER. encodedSize, encode and decode each list tags 1 to 15 in the same
 * order, so a new field needs one new tag added to all three. The message is length-delimited, so
 * when it is nested its length prefix comes from encodedSize and must match what encode writes.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.ugc.aweme.AnchorPanelActionStructV2;
import java.util.List;

import java.io.IOException;

/**
 * Wire adapter that reads and writes AnchorCommonStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Fields read from JSON only (no protobuf form): actions.
 */
public final class ProtobufAnchorCommonStructV2Adapter extends ProtoAdapter<AnchorCommonStruct> {

    public ProtobufAnchorCommonStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AnchorCommonStruct.class);
    }

    @Override
    public int encodedSize(AnchorCommonStruct value) {
        // Every tag here is at most 15, so each key fits in one byte; a tag of 16 or higher would
        // take two.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) +
                ProtoAdapter.STRING.encodedSizeWithTag(2, value.schema) +
                ProtoAdapter.INT32.encodedSizeWithTag(3, value.type) +
                ProtoAdapter.STRING.encodedSizeWithTag(4, value.keyword) +
                ProtoAdapter.STRING.encodedSizeWithTag(5, value.url) +
                UrlModel.ADAPTER.encodedSizeWithTag(6, value.icon) +
                ProtoAdapter.INT32.encodedSizeWithTag(7, value.generalType) +
                ProtoAdapter.STRING.encodedSizeWithTag(8, value.logExtra) +
                ProtoAdapter.STRING.encodedSizeWithTag(9, value.language) +
                UrlModel.ADAPTER.encodedSizeWithTag(10, value.thumbnail) +
                ProtoAdapter.STRING.encodedSizeWithTag(11, value.description) +
                ProtoAdapter.STRING.encodedSizeWithTag(12, value.extra) +
                ProtoAdapter.STRING.encodedSizeWithTag(13, value.deepLink) +
                ProtoAdapter.STRING.encodedSizeWithTag(14, value.universalLink) +
                ProtoAdapter.INT32.encodedSizeWithTag(15, value.showType);
    }

    @Override
    public void encode(ProtoWriter writer, AnchorCommonStruct value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.schema);
        // Int fields are primitives, so they are always written, even when 0: a type of 0 costs 2
        // bytes, one for the key and one for the value, while a negative int32 takes 10 value
        // bytes.
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.type);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.keyword);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.url);
        // A null icon writes nothing, and a present one goes out as key, then length, then
        // UrlModel's own bytes.
        UrlModel.ADAPTER.encodeWithTag(writer, 6, value.icon);
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.generalType);
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.logExtra);
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.language);
        UrlModel.ADAPTER.encodeWithTag(writer, 10, value.thumbnail);
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.description);
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.extra);
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.deepLink);
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.universalLink);
        ProtoAdapter.INT32.encodeWithTag(writer, 15, value.showType);
    }

    @Override
    public AnchorCommonStruct decode(ProtoReader reader) throws IOException {
        // A fresh struct is made per call, so tags absent from the input leave strings and icons
        // null and ints at 0.
        AnchorCommonStruct value = new AnchorCommonStruct();
        long token = reader.beginMessage();
        // nextTag returns -1 once the bytes of this message are used up, which ends the loop.
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.id = ProtoAdapter.STRING.decode(reader); break;
                case 2: value.schema = ProtoAdapter.STRING.decode(reader); break;
                case 3: value.type = ProtoAdapter.INT32.decode(reader); break;
                case 4: value.keyword = ProtoAdapter.STRING.decode(reader); break;
                case 5: value.url = ProtoAdapter.STRING.decode(reader); break;
                case 6: value.icon = UrlModel.ADAPTER.decode(reader); break;
                case 7: value.generalType = ProtoAdapter.INT32.decode(reader); break;
                case 8: value.logExtra = ProtoAdapter.STRING.decode(reader); break;
                case 9: value.language = ProtoAdapter.STRING.decode(reader); break;
                case 10: value.thumbnail = UrlModel.ADAPTER.decode(reader); break;
                case 11: value.description = ProtoAdapter.STRING.decode(reader); break;
                case 12: value.extra = ProtoAdapter.STRING.decode(reader); break;
                case 13: value.deepLink = ProtoAdapter.STRING.decode(reader); break;
                case 14: value.universalLink = ProtoAdapter.STRING.decode(reader); break;
                case 15: value.showType = ProtoAdapter.INT32.decode(reader); break;
                // Skipping unknown tags lets input with extra fields still decode, and a tag read
                // twice keeps its last value.
                default: reader.skip(); break;
            }
        }
        // Closes the read opened by beginMessage; the token ties the two calls together for nested
        // messages.
        reader.endMessage(token);
        return value;
    }

    @Override
    public AnchorCommonStruct redact(AnchorCommonStruct value) {
        // Returns the input as is, so nothing is cleared.
        return value;
    }
}
