/*
 * Converts a StoryStruct to and from protobuf bytes through one bool under tag 2. No tag 1 is
 * written, and one that arrives is skipped. encodedSize and encode agree on that single field, and
 * decode starts from a fresh struct.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;


import java.io.IOException;

/**
 * Wire adapter that reads and writes StoryStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Fields read from JSON only (no protobuf form): story.
 */
public final class ProtobufStoryStructV2Adapter extends ProtoAdapter<StoryStruct> {

    public ProtobufStoryStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, StoryStruct.class);
    }

    @Override
    public int encodedSize(StoryStruct value) {
        // A non-null unread costs 2 bytes, a 1-byte key and a 1-byte varint, for true or false
        // alike; null costs 0.
        return ProtoAdapter.BOOL.encodedSizeWithTag(2, value.unread);
    }

    @Override
    public void encode(ProtoWriter writer, StoryStruct value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.unread);
    }

    @Override
    public StoryStruct decode(ProtoReader reader) throws IOException {
        StoryStruct value = new StoryStruct();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 2: value.unread = ProtoAdapter.BOOL.decode(reader); break;
                // Any other tag, tag 1 included, is read past and dropped.
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public StoryStruct redact(StoryStruct value) {
        return value;
    }
}
