/*
 * Converts MaskStruct with Wire: showMask as BOOL on tag 1, status and maskType as INT32 on tags 2
 * and 3, and title, content and cancelMaskLabel as STRING on tags 4 to 6. encodedSize, encode and
 * decode must keep the same tag and adapter per field. The size becomes the length prefix when
 * this struct is nested, and decode dispatches on those tag numbers.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;


import java.io.IOException;

/**
 * Wire adapter that reads and writes MaskStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Every field has its protobuf form.
 */
public final class ProtobufMaskStructV2Adapter extends ProtoAdapter<MaskStruct> {

    public ProtobufMaskStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MaskStruct.class);
    }

    @Override
    public int encodedSize(MaskStruct value) {
        // For example, showMask true is 2 bytes, status 1 is 2 bytes, and a 12-byte title is 1 + 1
        // + 12 = 14, giving 18 for those three. Null strings add 0.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.showMask) +
                ProtoAdapter.INT32.encodedSizeWithTag(2, value.status) +
                ProtoAdapter.INT32.encodedSizeWithTag(3, value.maskType) +
                ProtoAdapter.STRING.encodedSizeWithTag(4, value.title) +
                ProtoAdapter.STRING.encodedSizeWithTag(5, value.content) +
                ProtoAdapter.STRING.encodedSizeWithTag(6, value.cancelMaskLabel);
    }

    @Override
    public void encode(ProtoWriter writer, MaskStruct value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.showMask);
        // Negative status or maskType values are sign-extended to 10-byte varints.
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.status);
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.maskType);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.title);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.content);
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.cancelMaskLabel);
    }

    @Override
    public MaskStruct decode(ProtoReader reader) throws IOException {
        MaskStruct value = new MaskStruct();
        long token = reader.beginMessage();
        // Unknown tags are skipped and dropped, and a repeated tag overwrites the earlier value.
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.showMask = ProtoAdapter.BOOL.decode(reader); break;
                case 2: value.status = ProtoAdapter.INT32.decode(reader); break;
                case 3: value.maskType = ProtoAdapter.INT32.decode(reader); break;
                case 4: value.title = ProtoAdapter.STRING.decode(reader); break;
                case 5: value.content = ProtoAdapter.STRING.decode(reader); break;
                case 6: value.cancelMaskLabel = ProtoAdapter.STRING.decode(reader); break;
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public MaskStruct redact(MaskStruct value) {
        return value;
    }
}
