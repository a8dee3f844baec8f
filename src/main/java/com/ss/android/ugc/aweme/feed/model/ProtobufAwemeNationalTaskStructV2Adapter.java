/*
 * Carries only AwemeNationalTaskStruct's linkInfo through protobuf, as a nested
 * NationalTaskLinkStruct message on tag 2 handled by NationalTaskLinkStruct.ADAPTER. Size, write
 * and read all use that one tag.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;


import java.io.IOException;

/**
 * Wire adapter that reads and writes AwemeNationalTaskStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Fields read from JSON only (no protobuf form): liveAppointment.
 */
public final class ProtobufAwemeNationalTaskStructV2Adapter extends ProtoAdapter<AwemeNationalTaskStruct> {

    public ProtobufAwemeNationalTaskStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AwemeNationalTaskStruct.class);
    }

    @Override
    public int encodedSize(AwemeNationalTaskStruct value) {
        // With linkInfo null the whole body is 0 bytes, so a nested copy of this struct is just
        // its key and a zero length.
        return NationalTaskLinkStruct.ADAPTER.encodedSizeWithTag(2, value.linkInfo);
    }

    @Override
    public void encode(ProtoWriter writer, AwemeNationalTaskStruct value) throws IOException {
        NationalTaskLinkStruct.ADAPTER.encodeWithTag(writer, 2, value.linkInfo);
    }

    @Override
    public AwemeNationalTaskStruct decode(ProtoReader reader) throws IOException {
        AwemeNationalTaskStruct value = new AwemeNationalTaskStruct();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            // Tag 1 is never written by encode and falls to the default branch, as does any other
            // tag, so only linkInfo comes back filled in.
            switch (tag) {
                case 2: value.linkInfo = NationalTaskLinkStruct.ADAPTER.decode(reader); break;
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public AwemeNationalTaskStruct redact(AwemeNationalTaskStruct value) {
        return value;
    }
}
