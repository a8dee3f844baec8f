/*
 * Converts a RelationDynamicLabelStruct to and from protobuf bytes: fifteen fields on tags 1 to
 * 15, mostly strings, with an int64 commentId, three int32 values and one nested UrlModel
 * background image on tag 6. encodedSize, encode and decode list the fields in the same tag order;
 * they must stay aligned field for field. This is because encodedSize becomes the length prefix
 * Wire writes when the message is nested.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.IOException;

/**
 * Wire adapter that reads and writes RelationDynamicLabelStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Every field has its protobuf form.
 */
public final class ProtobufRelationDynamicLableStructV2Adapter extends ProtoAdapter<RelationDynamicLabelStruct> {

    public ProtobufRelationDynamicLableStructV2Adapter() {
        // The class argument names the Java type this adapter builds, and LENGTH_DELIMITED asks
        // for a byte-count prefix when the message is embedded.
        super(FieldEncoding.LENGTH_DELIMITED, RelationDynamicLabelStruct.class);
    }

    @Override
    public int encodedSize(RelationDynamicLabelStruct value) {
        // Every tag here fits in one byte: tag 15 with the length-delimited wire type is (15 << 3)
        // | 2 = 122, below 128, while tag 16 would need two bytes. Example: commentId 300 costs 1
        // tag byte + 2 varint bytes = 3, and labelInfo "abc" costs 1 + 1 + 3 = 5.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, value.commentId) +
                ProtoAdapter.INT32.encodedSizeWithTag(2, value.count) +
                ProtoAdapter.INT32.encodedSizeWithTag(3, value.showType) +
                ProtoAdapter.STRING.encodedSizeWithTag(4, value.labelInfo) +
                ProtoAdapter.STRING.encodedSizeWithTag(5, value.labelInfoBackgroundColor) +
                UrlModel.ADAPTER.encodedSizeWithTag(6, value.labelInfoBackgroundImg) +
                ProtoAdapter.STRING.encodedSizeWithTag(7, value.labelInfoBackgroundImgStretchPosition) +
                ProtoAdapter.STRING.encodedSizeWithTag(8, value.labelInfoColor) +
                ProtoAdapter.STRING.encodedSizeWithTag(9, value.nickname) +
                ProtoAdapter.STRING.encodedSizeWithTag(10, value.schema) +
                ProtoAdapter.STRING.encodedSizeWithTag(11, value.tabLabelInfo) +
                ProtoAdapter.STRING.encodedSizeWithTag(12, value.tabLabelInfoBackgroundColor) +
                ProtoAdapter.STRING.encodedSizeWithTag(13, value.tabLabelInfoColor) +
                ProtoAdapter.INT32.encodedSizeWithTag(14, value.type) +
                ProtoAdapter.STRING.encodedSizeWithTag(15, value.userId);
    }

    @Override
    public void encode(ProtoWriter writer, RelationDynamicLabelStruct value) throws IOException {
        // commentId is an int64 varint, so a negative value takes ten bytes like a negative int32.
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.commentId);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.count);
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.showType);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.labelInfo);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.labelInfoBackgroundColor);
        // The background image is written through UrlModel.ADAPTER as a nested message with its
        // own length prefix; a null image writes nothing.
        UrlModel.ADAPTER.encodeWithTag(writer, 6, value.labelInfoBackgroundImg);
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.labelInfoBackgroundImgStretchPosition);
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.labelInfoColor);
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.nickname);
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.schema);
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.tabLabelInfo);
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.tabLabelInfoBackgroundColor);
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.tabLabelInfoColor);
        ProtoAdapter.INT32.encodeWithTag(writer, 14, value.type);
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.userId);
    }

    @Override
    public RelationDynamicLabelStruct decode(ProtoReader reader) throws IOException {
        RelationDynamicLabelStruct value = new RelationDynamicLabelStruct();
        long token = reader.beginMessage();
        // The loop ends when nextTag returns -1; a duplicate tag overwrites the earlier value.
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.commentId = ProtoAdapter.INT64.decode(reader); break;
                case 2: value.count = ProtoAdapter.INT32.decode(reader); break;
                case 3: value.showType = ProtoAdapter.INT32.decode(reader); break;
                case 4: value.labelInfo = ProtoAdapter.STRING.decode(reader); break;
                case 5: value.labelInfoBackgroundColor = ProtoAdapter.STRING.decode(reader); break;
                // Decodes the nested image into a new object; a second tag-6 entry replaces it
                // rather than merging.
                case 6: value.labelInfoBackgroundImg = UrlModel.ADAPTER.decode(reader); break;
                case 7: value.labelInfoBackgroundImgStretchPosition = ProtoAdapter.STRING.decode(reader); break;
                case 8: value.labelInfoColor = ProtoAdapter.STRING.decode(reader); break;
                case 9: value.nickname = ProtoAdapter.STRING.decode(reader); break;
                case 10: value.schema = ProtoAdapter.STRING.decode(reader); break;
                case 11: value.tabLabelInfo = ProtoAdapter.STRING.decode(reader); break;
                case 12: value.tabLabelInfoBackgroundColor = ProtoAdapter.STRING.decode(reader); break;
                case 13: value.tabLabelInfoColor = ProtoAdapter.STRING.decode(reader); break;
                case 14: value.type = ProtoAdapter.INT32.decode(reader); break;
                case 15: value.userId = ProtoAdapter.STRING.decode(reader); break;
                // Tags outside 1 to 15 are skipped, so extra fields in the input do not stop the
                // read.
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public RelationDynamicLabelStruct redact(RelationDynamicLabelStruct value) {
        // Returns the same instance; no field is stripped when redacting.
        return value;
    }
}
