/*
 * Maps AwemeControlStruct's four permission flags, canForward, canShare, canComment and
 * canShowComment, to BOOL fields on tags 1 to 4 and back. Size, write and read walk the same tags
 * in the same order. This keeps the length Wire reports for a nested copy equal to what encode
 * emits.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;


import java.io.IOException;

/**
 * Wire adapter that reads and writes AwemeControlStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Every field has its protobuf form.
 */
public final class ProtobufAwemeControlStructV2Adapter extends ProtoAdapter<AwemeControlStruct> {

    public ProtobufAwemeControlStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AwemeControlStruct.class);
    }

    @Override
    public int encodedSize(AwemeControlStruct value) {
        // Every present flag costs 2 bytes: a one-byte key, such as (3<<3)|0 = 24 for canComment,
        // and a one-byte 0 or 1. All four set therefore gives 8 bytes.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.canForward) +
                ProtoAdapter.BOOL.encodedSizeWithTag(2, value.canShare) +
                ProtoAdapter.BOOL.encodedSizeWithTag(3, value.canComment) +
                ProtoAdapter.BOOL.encodedSizeWithTag(4, value.canShowComment);
    }

    @Override
    public void encode(ProtoWriter writer, AwemeControlStruct value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.canForward);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.canShare);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.canComment);
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.canShowComment);
    }

    @Override
    public AwemeControlStruct decode(ProtoReader reader) throws IOException {
        AwemeControlStruct value = new AwemeControlStruct();
        long token = reader.beginMessage();
        // A repeated tag keeps the last value read, a missing one leaves the constructor's
        // default, and any tag outside 1 to 4 is skipped.
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.canForward = ProtoAdapter.BOOL.decode(reader); break;
                case 2: value.canShare = ProtoAdapter.BOOL.decode(reader); break;
                case 3: value.canComment = ProtoAdapter.BOOL.decode(reader); break;
                case 4: value.canShowComment = ProtoAdapter.BOOL.decode(reader); break;
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public AwemeControlStruct redact(AwemeControlStruct value) {
        return value;
    }
}
