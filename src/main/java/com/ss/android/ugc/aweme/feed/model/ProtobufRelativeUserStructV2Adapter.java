/*
 * Converts a RelativeUserStruct to and from protobuf bytes: two nested UrlModel images on tags 1
 * and 2, an int32 followStatus, three strings and an int64 uid on tags 3 to 7. The nearby-circle
 * and relation-label adapters call this one, through RelativeUserStruct.ADAPTER, for each user
 * they hold. Its encodedSize therefore feeds their size totals and must match encode exactly.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.IOException;

/**
 * Wire adapter that reads and writes RelativeUserStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Every field has its protobuf form.
 */
public final class ProtobufRelativeUserStructV2Adapter extends ProtoAdapter<RelativeUserStruct> {

    public ProtobufRelativeUserStructV2Adapter() {
        // LENGTH_DELIMITED makes each user a tag, a varint byte count and its fields when it sits
        // inside a list of a parent message.
        super(FieldEncoding.LENGTH_DELIMITED, RelativeUserStruct.class);
    }

    @Override
    public int encodedSize(RelativeUserStruct value) {
        // Example: nickname "abc" adds 1 + 1 + 3 = 5 bytes and uid 300 adds 1 + 2 = 3; the two
        // image terms recurse into UrlModel.ADAPTER's size, and null fields add 0.
        return UrlModel.ADAPTER.encodedSizeWithTag(1, value.avatar) +
                UrlModel.ADAPTER.encodedSizeWithTag(2, value.avatarThumb) +
                ProtoAdapter.INT32.encodedSizeWithTag(3, value.followStatus) +
                ProtoAdapter.STRING.encodedSizeWithTag(4, value.nickname) +
                ProtoAdapter.STRING.encodedSizeWithTag(5, value.remarkName) +
                ProtoAdapter.STRING.encodedSizeWithTag(6, value.secUid) +
                ProtoAdapter.INT64.encodedSizeWithTag(7, value.uid);
    }

    @Override
    public void encode(ProtoWriter writer, RelativeUserStruct value) throws IOException {
        // avatar and avatarThumb are separate nested messages on tags 1 and 2, each with its own
        // length prefix.
        UrlModel.ADAPTER.encodeWithTag(writer, 1, value.avatar);
        UrlModel.ADAPTER.encodeWithTag(writer, 2, value.avatarThumb);
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.followStatus);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.nickname);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.remarkName);
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.secUid);
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.uid);
    }

    @Override
    public RelativeUserStruct decode(ProtoReader reader) throws IOException {
        RelativeUserStruct value = new RelativeUserStruct();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                // The images decode into new UrlModel objects; a duplicate tag replaces the
                // earlier image.
                case 1: value.avatar = UrlModel.ADAPTER.decode(reader); break;
                case 2: value.avatarThumb = UrlModel.ADAPTER.decode(reader); break;
                case 3: value.followStatus = ProtoAdapter.INT32.decode(reader); break;
                case 4: value.nickname = ProtoAdapter.STRING.decode(reader); break;
                case 5: value.remarkName = ProtoAdapter.STRING.decode(reader); break;
                case 6: value.secUid = ProtoAdapter.STRING.decode(reader); break;
                // uid is read as a 64-bit varint; the loop stops when nextTag returns -1.
                case 7: value.uid = ProtoAdapter.INT64.decode(reader); break;
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public RelativeUserStruct redact(RelativeUserStruct value) {
        // Returns the instance untouched; nothing is cleared when redacting.
        return value;
    }
}
