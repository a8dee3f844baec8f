/*
 * Converts a PreloadStruct to and from protobuf bytes: three int32 values (comment, modelV2,
 * profile) and six doubles for the comment and profile median time, pro and thres values, on tags
 * 1 to 9. Doubles use the fixed 64-bit wire type, so their size never depends on the value.
 * encodedSize, encode and decode must keep each field on the same tag with the same adapter.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;


import java.io.IOException;

/**
 * Wire adapter that reads and writes PreloadStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Every field has its protobuf form.
 */
public final class ProtobufPreloadStructV2Adapter extends ProtoAdapter<PreloadStruct> {

    public ProtobufPreloadStructV2Adapter() {
        // LENGTH_DELIMITED makes Wire prefix this message with its byte count whenever it is
        // nested.
        super(FieldEncoding.LENGTH_DELIMITED, PreloadStruct.class);
    }

    @Override
    public int encodedSize(PreloadStruct value) {
        // Each double costs one tag byte plus 8 data bytes, 9 in all. Example: if every field
        // holds 0, the three int32 fields take 2 bytes each and the six doubles 9 each, 6 + 54 =
        // 60 bytes; a null field adds nothing.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, value.comment) +
                ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.commentMedianTime) +
                ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.commentPro) +
                ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.commentThres) +
                ProtoAdapter.INT32.encodedSizeWithTag(5, value.modelV2) +
                ProtoAdapter.INT32.encodedSizeWithTag(6, value.profile) +
                ProtoAdapter.DOUBLE.encodedSizeWithTag(7, value.profileMedianTime) +
                ProtoAdapter.DOUBLE.encodedSizeWithTag(8, value.profilePro) +
                ProtoAdapter.DOUBLE.encodedSizeWithTag(9, value.profileThres);
    }

    @Override
    public void encode(ProtoWriter writer, PreloadStruct value) throws IOException {
        // Writes in tag order; the doubles are stored as their IEEE 754 bits, little-endian, so
        // values such as NaN keep their exact bit pattern.
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.comment);
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.commentMedianTime);
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.commentPro);
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.commentThres);
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.modelV2);
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.profile);
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.profileMedianTime);
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.profilePro);
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 9, value.profileThres);
    }

    @Override
    public PreloadStruct decode(ProtoReader reader) throws IOException {
        PreloadStruct value = new PreloadStruct();
        long token = reader.beginMessage();
        // Each tag overwrites its field, so a duplicate tag leaves the last value; nextTag returns
        // -1 at the end of this message.
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.comment = ProtoAdapter.INT32.decode(reader); break;
                case 2: value.commentMedianTime = ProtoAdapter.DOUBLE.decode(reader); break;
                case 3: value.commentPro = ProtoAdapter.DOUBLE.decode(reader); break;
                case 4: value.commentThres = ProtoAdapter.DOUBLE.decode(reader); break;
                // modelV2 is read as a plain int32 varint like comment and profile.
                case 5: value.modelV2 = ProtoAdapter.INT32.decode(reader); break;
                case 6: value.profile = ProtoAdapter.INT32.decode(reader); break;
                case 7: value.profileMedianTime = ProtoAdapter.DOUBLE.decode(reader); break;
                case 8: value.profilePro = ProtoAdapter.DOUBLE.decode(reader); break;
                case 9: value.profileThres = ProtoAdapter.DOUBLE.decode(reader); break;
                // Skips tags outside 1 to 9, using their wire type to find how many bytes to pass
                // over.
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public PreloadStruct redact(PreloadStruct value) {
        return value;
    }
}
