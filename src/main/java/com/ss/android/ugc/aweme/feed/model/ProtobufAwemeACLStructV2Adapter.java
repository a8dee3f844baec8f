/*
 * Decoding an AwemeAclStruct walks every field tag inside the message bounds and discards each
 * value, so the returned object is always the freshly constructed instance. redact hands the same
 * object back unchanged.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;


import java.io.IOException;

/**
 * Wire adapter that reads and writes AwemeAclStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Fields read from JSON only (no protobuf form): generalPanel, sharePanel, maskPanel.
 */
public final class ProtobufAwemeACLStructV2Adapter extends ProtoAdapter<AwemeAclStruct> {

    public ProtobufAwemeACLStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AwemeAclStruct.class);
    }

    @Override
    public int encodedSize(AwemeAclStruct value) {
        return 0;
    }

    @Override
    public void encode(ProtoWriter writer, AwemeAclStruct value) throws IOException {
    }

    @Override
    public AwemeAclStruct decode(ProtoReader reader) throws IOException {
        AwemeAclStruct value = new AwemeAclStruct();
        long token = reader.beginMessage();
        // nextTag returns -1 once the reader reaches the end of this message. reader.skip()
        // consumes a field's bytes according to its wire type, so any tag, even a nested message,
        // is passed over without being parsed.
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public AwemeAclStruct redact(AwemeAclStruct value) {
        return value;
    }
}
