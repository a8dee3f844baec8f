/*
 * Converts a SpecialStickerStruct to and from protobuf bytes: an icon as a nested UrlModel on tag
 * 1, strings on tags 2, 3, 4 and 6, and an int32 stickerType on tag 5. encodedSize, encode and
 * decode must give each field the same tag and adapter. The size is what Wire writes before the
 * message's bytes when it is nested in another message.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.IOException;

/**
 * Wire adapter that reads and writes SpecialStickerStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Every field has its protobuf form.
 */
public final class ProtobufSpecialStickerStructV2Adapter extends ProtoAdapter<SpecialStickerStruct> {

    public ProtobufSpecialStickerStructV2Adapter() {
        // The class argument is the Java type decode returns; LENGTH_DELIMITED gives the nested
        // form a byte-count prefix.
        super(FieldEncoding.LENGTH_DELIMITED, SpecialStickerStruct.class);
    }

    @Override
    public int encodedSize(SpecialStickerStruct value) {
        // Example: stickerId "abc" adds 1 + 1 + 3 = 5 bytes and stickerType 2 adds 1 + 1 = 2;
        // iconUrl adds its tag, length and UrlModel.ADAPTER's size, and null fields add 0.
        return UrlModel.ADAPTER.encodedSizeWithTag(1, value.iconUrl) +
                ProtoAdapter.STRING.encodedSizeWithTag(2, value.link) +
                ProtoAdapter.STRING.encodedSizeWithTag(3, value.openUrl) +
                ProtoAdapter.STRING.encodedSizeWithTag(4, value.stickerId) +
                ProtoAdapter.INT32.encodedSizeWithTag(5, value.stickerType) +
                ProtoAdapter.STRING.encodedSizeWithTag(6, value.title);
    }

    @Override
    public void encode(ProtoWriter writer, SpecialStickerStruct value) throws IOException {
        // Fields are written in tag order 1 to 6; a null field is left out.
        UrlModel.ADAPTER.encodeWithTag(writer, 1, value.iconUrl);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.link);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.openUrl);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.stickerId);
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.stickerType);
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.title);
    }

    @Override
    public SpecialStickerStruct decode(ProtoReader reader) throws IOException {
        SpecialStickerStruct value = new SpecialStickerStruct();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message; a tag seen twice keeps its later value.
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.iconUrl = UrlModel.ADAPTER.decode(reader); break;
                case 2: value.link = ProtoAdapter.STRING.decode(reader); break;
                case 3: value.openUrl = ProtoAdapter.STRING.decode(reader); break;
                case 4: value.stickerId = ProtoAdapter.STRING.decode(reader); break;
                // stickerType is an int32 varint; a negative value would have taken ten bytes on
                // the wire.
                case 5: value.stickerType = ProtoAdapter.INT32.decode(reader); break;
                case 6: value.title = ProtoAdapter.STRING.decode(reader); break;
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public SpecialStickerStruct redact(SpecialStickerStruct value) {
        // Returns the same instance; no field is cleared for redaction.
        return value;
    }
}
