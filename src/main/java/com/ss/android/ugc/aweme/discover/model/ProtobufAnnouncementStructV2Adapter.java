/*
 * Converts AnnouncementStruct to and from protobuf bytes, with body as string tag 1 and title as
 * string tag 2. encodedSize and encode walk the same fields in the same order, and decode reads
 * tags until the message ends. When this struct is nested, its length prefix comes from
 * encodedSize and its bytes come from encode, so both must list the same tags.
 */
package com.ss.android.ugc.aweme.discover.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;


import java.io.IOException;

/**
 * Wire adapter that reads and writes AnnouncementStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Every field has its protobuf form.
 */
public final class ProtobufAnnouncementStructV2Adapter extends ProtoAdapter<AnnouncementStruct> {

    public ProtobufAnnouncementStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AnnouncementStruct.class);
    }

    @Override
    public int encodedSize(AnnouncementStruct value) {
        // A null string adds 0 bytes, while a body of "abc" adds 5: one key byte, one length byte
        // and three data bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.body) +
                ProtoAdapter.STRING.encodedSizeWithTag(2, value.title);
    }

    @Override
    public void encode(ProtoWriter writer, AnnouncementStruct value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.body);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
    }

    @Override
    public AnnouncementStruct decode(ProtoReader reader) throws IOException {
        AnnouncementStruct value = new AnnouncementStruct();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.body = ProtoAdapter.STRING.decode(reader); break;
                case 2: value.title = ProtoAdapter.STRING.decode(reader); break;
                // Unknown tags are skipped, so extra fields in the input don't stop the read.
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public AnnouncementStruct redact(AnnouncementStruct value) {
        return value;
    }
}
