/*
 * Converts AwemeLabelStruct with Wire, writing labelType as INT32 on tag 1 and labelUrl as a
 * nested UrlModel message on tag 2. The same two tags drive size, write and read, and everything
 * else in the input is skipped.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.IOException;

/**
 * Wire adapter that reads and writes AwemeLabelStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Every field has its protobuf form.
 */
public final class ProtobufAwemeLabelStructV2Adapter extends ProtoAdapter<AwemeLabelStruct> {

    public ProtobufAwemeLabelStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AwemeLabelStruct.class);
    }

    @Override
    public int encodedSize(AwemeLabelStruct value) {
        // Tag 2 is length-delimited: key (2<<3)|2 = 18, then a varint of UrlModel's encoded size,
        // then its bytes. A 40-byte UrlModel body therefore adds 1 + 1 + 40 = 42.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, value.labelType) +
                UrlModel.ADAPTER.encodedSizeWithTag(2, value.labelUrl);
    }

    @Override
    public void encode(ProtoWriter writer, AwemeLabelStruct value) throws IOException {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.labelType);
        UrlModel.ADAPTER.encodeWithTag(writer, 2, value.labelUrl);
    }

    @Override
    public AwemeLabelStruct decode(ProtoReader reader) throws IOException {
        AwemeLabelStruct value = new AwemeLabelStruct();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.labelType = ProtoAdapter.INT32.decode(reader); break;
                // UrlModel.ADAPTER parses only the bytes inside tag 2's length prefix, then
                // control returns to this loop.
                case 2: value.labelUrl = UrlModel.ADAPTER.decode(reader); break;
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public AwemeLabelStruct redact(AwemeLabelStruct value) {
        return value;
    }
}
