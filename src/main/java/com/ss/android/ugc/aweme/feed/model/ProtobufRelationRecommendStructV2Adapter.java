/*
 * Converts a RelationRecommendStruct to and from protobuf bytes: a string relationTextKey on tag 1
 * and an int64 recommendType on tag 2. encodedSize must match what encode writes, as it becomes
 * the length prefix when nested. decode keeps the last value per tag and skips any other tag.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;


import java.io.IOException;

/**
 * Wire adapter that reads and writes RelationRecommendStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Every field has its protobuf form.
 */
public final class ProtobufRelationRecommendStructV2Adapter extends ProtoAdapter<RelationRecommendStruct> {

    public ProtobufRelationRecommendStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, RelationRecommendStruct.class);
    }

    @Override
    public int encodedSize(RelationRecommendStruct value) {
        // Example: relationTextKey "ab" costs 1 + 1 + 2 = 4 bytes and recommendType 300 costs 1 +
        // 2 = 3, 7 in all; null fields add 0.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.relationTextKey) +
                ProtoAdapter.INT64.encodedSizeWithTag(2, value.recommendType);
    }

    @Override
    public void encode(ProtoWriter writer, RelationRecommendStruct value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.relationTextKey);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.recommendType);
    }

    @Override
    public RelationRecommendStruct decode(ProtoReader reader) throws IOException {
        RelationRecommendStruct value = new RelationRecommendStruct();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.relationTextKey = ProtoAdapter.STRING.decode(reader); break;
                // recommendType is read as a 64-bit varint, so values outside the int range decode
                // intact.
                case 2: value.recommendType = ProtoAdapter.INT64.decode(reader); break;
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public RelationRecommendStruct redact(RelationRecommendStruct value) {
        return value;
    }
}
