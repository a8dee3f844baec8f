/*
 * Maps DisclaimerStruct onto a two-field protobuf message, with content under tag 1 and title
 * under tag 2. encodedSize predicts what encode writes. decode loops over tags until nextTag
 * signals the end with -1, filling a fresh struct as it goes. Any tag besides 1 and 2 is skipped,
 * and a missing one leaves its field null.
 */
package com.ss.android.ugc.aweme.discover.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;


import java.io.IOException;

/**
 * Wire adapter that reads and writes DisclaimerStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Every field has its protobuf form.
 */
public final class ProtobufDisclaimerStructV2Adapter extends ProtoAdapter<DisclaimerStruct> {

    public ProtobufDisclaimerStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, DisclaimerStruct.class);
    }

    @Override
    public int encodedSize(DisclaimerStruct value) {
        // A content of 200 UTF-8 bytes costs 203 bytes: one key byte, two length bytes (200 needs
        // a two-byte varint) and 200 data bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.content) +
                ProtoAdapter.STRING.encodedSizeWithTag(2, value.title);
    }

    @Override
    public void encode(ProtoWriter writer, DisclaimerStruct value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
    }

    @Override
    public DisclaimerStruct decode(ProtoReader reader) throws IOException {
        // The struct is built before reading, so an empty message decodes to a struct with both
        // fields null.
        DisclaimerStruct value = new DisclaimerStruct();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.content = ProtoAdapter.STRING.decode(reader); break;
                case 2: value.title = ProtoAdapter.STRING.decode(reader); break;
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public DisclaimerStruct redact(DisclaimerStruct value) {
        return value;
    }
}
