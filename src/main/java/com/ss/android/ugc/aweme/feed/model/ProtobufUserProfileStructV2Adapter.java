/*
 * Converts a UserProfileStruct to and from protobuf bytes through one double under tag 1.
 * encodedSize and encode agree on it, and decode fills a fresh struct and skips any other tag.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;


import java.io.IOException;

/**
 * Wire adapter that reads and writes UserProfileStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Every field has its protobuf form.
 */
public final class ProtobufUserProfileStructV2Adapter extends ProtoAdapter<UserProfileStruct> {

    public ProtobufUserProfileStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, UserProfileStruct.class);
    }

    @Override
    public int encodedSize(UserProfileStruct value) {
        // A double is fixed-width: a 1-byte key plus 8 bytes, 9 in all, whatever the score. A null
        // score costs 0.
        return ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.headModelScore);
    }

    @Override
    public void encode(ProtoWriter writer, UserProfileStruct value) throws IOException {
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.headModelScore);
    }

    @Override
    public UserProfileStruct decode(ProtoReader reader) throws IOException {
        UserProfileStruct value = new UserProfileStruct();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                // If tag 1 appears twice, the last score read is kept.
                case 1: value.headModelScore = ProtoAdapter.DOUBLE.decode(reader); break;
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        // A field never seen keeps the value the fresh struct started with.
        return value;
    }

    @Override
    public UserProfileStruct redact(UserProfileStruct value) {
        return value;
    }
}
