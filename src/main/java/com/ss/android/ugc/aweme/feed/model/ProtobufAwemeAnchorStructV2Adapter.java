/*
 * Converts AwemeAnchorStruct to and from protobuf with Wire across twelve tags. Text and link
 * fields are strings, type is INT32, icon is a nested message on tag 7 through UrlModel.ADAPTER,
 * and displayInfo is a nested message on tag 12 through AwemeAnchorCustomizedDisplay.ADAPTER.
 * encodedSize, encode and decode must agree on every tag and adapter, so adding a field means
 * touching all three. Nested fields are handed to their own adapters, which read or write their
 * bytes inside this message's bounds.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.IOException;

/**
 * Wire adapter that reads and writes AwemeAnchorStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Every field has its protobuf form.
 */
public final class ProtobufAwemeAnchorStructV2Adapter extends ProtoAdapter<AwemeAnchorStruct> {

    public ProtobufAwemeAnchorStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AwemeAnchorStruct.class);
    }

    @Override
    public int encodedSize(AwemeAnchorStruct value) {
        // The sum is the body length used as this message's prefix when it is nested. Tags 1 to 12
        // all fit a one-byte key. A 20-character ASCII title on tag 3 costs 1 key + 1 length + 20
        // = 22 bytes. Tag 7's icon adds a key, its own length varint and UrlModel's encodedSize.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) +
                ProtoAdapter.STRING.encodedSizeWithTag(2, value.extra) +
                ProtoAdapter.STRING.encodedSizeWithTag(3, value.title) +
                ProtoAdapter.STRING.encodedSizeWithTag(4, value.titleTag) +
                ProtoAdapter.INT32.encodedSizeWithTag(5, value.type) +
                ProtoAdapter.STRING.encodedSizeWithTag(6, value.searchExtraInfo) +
                UrlModel.ADAPTER.encodedSizeWithTag(7, value.icon) +
                ProtoAdapter.STRING.encodedSizeWithTag(8, value.openUrl) +
                ProtoAdapter.STRING.encodedSizeWithTag(9, value.mpUrl) +
                ProtoAdapter.STRING.encodedSizeWithTag(10, value.webUrl) +
                ProtoAdapter.STRING.encodedSizeWithTag(11, value.logExtra) +
                AwemeAnchorCustomizedDisplay.ADAPTER.encodedSizeWithTag(12, value.displayInfo);
    }

    @Override
    public void encode(ProtoWriter writer, AwemeAnchorStruct value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.extra);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.titleTag);
        // INT32 encodes a negative type as a 10-byte varint, so a value of -1 costs 11 bytes with
        // its key.
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.type);
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.searchExtraInfo);
        UrlModel.ADAPTER.encodeWithTag(writer, 7, value.icon);
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.openUrl);
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.mpUrl);
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.webUrl);
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.logExtra);
        AwemeAnchorCustomizedDisplay.ADAPTER.encodeWithTag(writer, 12, value.displayInfo);
    }

    @Override
    public AwemeAnchorStruct decode(ProtoReader reader) throws IOException {
        AwemeAnchorStruct value = new AwemeAnchorStruct();
        long token = reader.beginMessage();
        // Any tag above 12, or any tag this switch does not list, goes to the default branch and
        // is discarded. Decoding and then re-encoding therefore drops it.
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.id = ProtoAdapter.STRING.decode(reader); break;
                case 2: value.extra = ProtoAdapter.STRING.decode(reader); break;
                case 3: value.title = ProtoAdapter.STRING.decode(reader); break;
                case 4: value.titleTag = ProtoAdapter.STRING.decode(reader); break;
                case 5: value.type = ProtoAdapter.INT32.decode(reader); break;
                case 6: value.searchExtraInfo = ProtoAdapter.STRING.decode(reader); break;
                // The nested decode reads a length prefix and parses only that many bytes into a
                // new UrlModel. It replaces any icon from an earlier tag 7.
                case 7: value.icon = UrlModel.ADAPTER.decode(reader); break;
                case 8: value.openUrl = ProtoAdapter.STRING.decode(reader); break;
                case 9: value.mpUrl = ProtoAdapter.STRING.decode(reader); break;
                case 10: value.webUrl = ProtoAdapter.STRING.decode(reader); break;
                case 11: value.logExtra = ProtoAdapter.STRING.decode(reader); break;
                case 12: value.displayInfo = AwemeAnchorCustomizedDisplay.ADAPTER.decode(reader); break;
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public AwemeAnchorStruct redact(AwemeAnchorStruct value) {
        return value;
    }
}
