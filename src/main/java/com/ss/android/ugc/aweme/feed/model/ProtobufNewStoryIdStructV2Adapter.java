/*
 * Converts a NewStoryIdStruct to and from protobuf bytes: a string id on tag 1 and an int32 offset
 * on tag 2. encodedSize must match encode tag for tag, since it becomes this message's length
 * prefix when nested. decode skips any other tag.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;


import java.io.IOException;

/**
 * Wire adapter that reads and writes NewStoryIdStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Every field has its protobuf form.
 */
public final class ProtobufNewStoryIdStructV2Adapter extends ProtoAdapter<NewStoryIdStruct> {

    public ProtobufNewStoryIdStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, NewStoryIdStruct.class);
    }

    @Override
    public int encodedSize(NewStoryIdStruct value) {
        // Example: id "ab" costs 1 + 1 + 2 = 4 bytes and offset 5 costs 1 + 1 = 2, 6 in all; a
        // negative offset takes ten varint bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) +
                ProtoAdapter.INT32.encodedSizeWithTag(2, value.offset);
    }

    @Override
    public void encode(ProtoWriter writer, NewStoryIdStruct value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.offset);
    }

    @Override
    public NewStoryIdStruct decode(ProtoReader reader) throws IOException {
        NewStoryIdStruct value = new NewStoryIdStruct();
        long token = reader.beginMessage();
        // Reads until nextTag returns -1; a repeated tag overwrites the field with the later
        // value.
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.id = ProtoAdapter.STRING.decode(reader); break;
                case 2: value.offset = ProtoAdapter.INT32.decode(reader); break;
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public NewStoryIdStruct redact(NewStoryIdStruct value) {
        return value;
    }
}
