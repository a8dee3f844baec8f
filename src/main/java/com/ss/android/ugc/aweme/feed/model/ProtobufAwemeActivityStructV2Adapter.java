/*
 * Converts AwemeActivityStruct to and from protobuf bytes with Wire, using tags 1, 4 and 5 for
 * activityId, showDelayTime and schemaUrl. encodedSize and encode must list the same tags with the
 * same adapters. When this message is nested, Wire writes encodedSize as the length prefix and
 * then calls encode, so the two must agree. Decode assigns each known tag's value and skips
 * everything else.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.ugc.aweme.ActivityButtonStructV2;
import com.ss.ugc.aweme.TextContentStructV2;

import java.io.IOException;

/**
 * Wire adapter that reads and writes AwemeActivityStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Fields read from JSON only (no protobuf form): content, primaryButton.
 */
public final class ProtobufAwemeActivityStructV2Adapter extends ProtoAdapter<AwemeActivityStruct> {

    public ProtobufAwemeActivityStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AwemeActivityStruct.class);
    }

    @Override
    public int encodedSize(AwemeActivityStruct value) {
        // Each term counts a key plus a payload. For example, tag 4 as INT64 has key (4<<3)|0 =
        // 32, which is one byte, so a showDelayTime of 1500 costs 1 + 2 = 3 bytes. A null field
        // adds 0.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.activityId) +
                ProtoAdapter.INT64.encodedSizeWithTag(4, value.showDelayTime) +
                ProtoAdapter.STRING.encodedSizeWithTag(5, value.schemaUrl);
    }

    @Override
    public void encode(ProtoWriter writer, AwemeActivityStruct value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.activityId);
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.showDelayTime);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.schemaUrl);
    }

    @Override
    public AwemeActivityStruct decode(ProtoReader reader) throws IOException {
        AwemeActivityStruct value = new AwemeActivityStruct();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            // Tags 2 and 3, which this adapter never writes, land in the default branch and are
            // skipped. If a tag repeats, the later value overwrites the earlier one.
            switch (tag) {
                case 1: value.activityId = ProtoAdapter.STRING.decode(reader); break;
                case 4: value.showDelayTime = ProtoAdapter.INT64.decode(reader); break;
                case 5: value.schemaUrl = ProtoAdapter.STRING.decode(reader); break;
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public AwemeActivityStruct redact(AwemeActivityStruct value) {
        return value;
    }
}
