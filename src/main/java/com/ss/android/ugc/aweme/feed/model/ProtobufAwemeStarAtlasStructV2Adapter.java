/*
 * Converts AwemeStarAtlasStruct with Wire: linkInfo as a nested StarAtlasLinkStruct message on tag
 * 1, logExtra as STRING on tag 2 and reviewStatus as INT32 on tag 3. Size, write and read share
 * those tags. As a result, encodedSize matches the bytes encode writes, and decode fills the same
 * fields back.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;


import java.io.IOException;

/**
 * Wire adapter that reads and writes AwemeStarAtlasStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Every field has its protobuf form.
 */
public final class ProtobufAwemeStarAtlasStructV2Adapter extends ProtoAdapter<AwemeStarAtlasStruct> {

    public ProtobufAwemeStarAtlasStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AwemeStarAtlasStruct.class);
    }

    @Override
    public int encodedSize(AwemeStarAtlasStruct value) {
        // Tag 1 costs its key (1<<3)|2 = 10, a varint holding StarAtlasLinkStruct's encoded size,
        // and that body. A reviewStatus of 2 adds 2 bytes.
        return StarAtlasLinkStruct.ADAPTER.encodedSizeWithTag(1, value.linkInfo) +
                ProtoAdapter.STRING.encodedSizeWithTag(2, value.logExtra) +
                ProtoAdapter.INT32.encodedSizeWithTag(3, value.reviewStatus);
    }

    @Override
    public void encode(ProtoWriter writer, AwemeStarAtlasStruct value) throws IOException {
        StarAtlasLinkStruct.ADAPTER.encodeWithTag(writer, 1, value.linkInfo);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.logExtra);
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.reviewStatus);
    }

    @Override
    public AwemeStarAtlasStruct decode(ProtoReader reader) throws IOException {
        AwemeStarAtlasStruct value = new AwemeStarAtlasStruct();
        long token = reader.beginMessage();
        // Tags other than 1 to 3 are skipped, and a repeated tag replaces the earlier value.
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.linkInfo = StarAtlasLinkStruct.ADAPTER.decode(reader); break;
                case 2: value.logExtra = ProtoAdapter.STRING.decode(reader); break;
                case 3: value.reviewStatus = ProtoAdapter.INT32.decode(reader); break;
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public AwemeStarAtlasStruct redact(AwemeStarAtlasStruct value) {
        return value;
    }
}
