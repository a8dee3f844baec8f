/*
 * Converts a MixStatusStruct to and from protobuf bytes as two int32 varint fields, isCollected on
 * tag 1 and status on tag 2. encodedSize and encode must name the same tags with the same
 * adapters, because Wire sizes a nested message first and writes that size as its length prefix.
 * decode walks the tags until the message ends and skips any others.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;


import java.io.IOException;

/**
 * Wire adapter that reads and writes MixStatusStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Field read from JSON only (private, no
 * protobuf form): viewedInMix (tag 3).
 */
public final class ProtobufMixStatusStructV2Adapter extends ProtoAdapter<MixStatusStruct> {

    public ProtobufMixStatusStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MixStatusStruct.class);
    }

    @Override
    public int encodedSize(MixStatusStruct value) {
        // Example: isCollected 1 and status 2 each cost one tag byte plus one varint byte, 4 bytes
        // in all; a negative int32 is sign-extended and takes ten varint bytes.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, value.isCollected) +
                ProtoAdapter.INT32.encodedSizeWithTag(2, value.status);
    }

    @Override
    public void encode(ProtoWriter writer, MixStatusStruct value) throws IOException {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.isCollected);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.status);
    }

    @Override
    public MixStatusStruct decode(ProtoReader reader) throws IOException {
        MixStatusStruct value = new MixStatusStruct();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.isCollected = ProtoAdapter.INT32.decode(reader); break;
                case 2: value.status = ProtoAdapter.INT32.decode(reader); break;
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public MixStatusStruct redact(MixStatusStruct value) {
        return value;
    }
}
