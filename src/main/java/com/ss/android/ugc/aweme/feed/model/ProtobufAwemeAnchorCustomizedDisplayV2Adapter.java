/*
 * Serializes AwemeAnchorCustomizedDisplay as two INT64 fields, afterPlayTimes on tag 1 and
 * afterPlayMs on tag 2, and rebuilds it from the same tags. The encoded size and the write path
 * use identical tags and adapters. This keeps the length prefix Wire writes, when the struct is
 * nested, equal to the bytes that follow.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;


import java.io.IOException;

/**
 * Wire adapter that reads and writes AwemeAnchorCustomizedDisplay as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Every field has its protobuf form.
 */
public final class ProtobufAwemeAnchorCustomizedDisplayV2Adapter extends ProtoAdapter<AwemeAnchorCustomizedDisplay> {

    public ProtobufAwemeAnchorCustomizedDisplayV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AwemeAnchorCustomizedDisplay.class);
    }

    @Override
    public int encodedSize(AwemeAnchorCustomizedDisplay value) {
        // INT64 is a plain varint. An afterPlayMs of 3000 needs 2 payload bytes plus a 1-byte key,
        // 3 in all, while any negative value takes the full 10 payload bytes.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, value.afterPlayTimes) +
                ProtoAdapter.INT64.encodedSizeWithTag(2, value.afterPlayMs);
    }

    @Override
    public void encode(ProtoWriter writer, AwemeAnchorCustomizedDisplay value) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.afterPlayTimes);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.afterPlayMs);
    }

    @Override
    public AwemeAnchorCustomizedDisplay decode(ProtoReader reader) throws IOException {
        // Fields absent from the input keep whatever the no-argument constructor gives them.
        AwemeAnchorCustomizedDisplay value = new AwemeAnchorCustomizedDisplay();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.afterPlayTimes = ProtoAdapter.INT64.decode(reader); break;
                case 2: value.afterPlayMs = ProtoAdapter.INT64.decode(reader); break;
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public AwemeAnchorCustomizedDisplay redact(AwemeAnchorCustomizedDisplay value) {
        return value;
    }
}
