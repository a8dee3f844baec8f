/*
 * Converts AnchorWikipediaStruct to and from protobuf as three strings: keyword as tag 1, lang as
 * tag 2 and url as tag 3. encodedSize sums what encode will write, and decode reads tag by tag
 * until nextTag returns -1. A missing tag leaves its field null, and an unknown one is skipped.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;


import java.io.IOException;

/**
 * Wire adapter that reads and writes AnchorWikipediaStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Every field has its protobuf form.
 */
public final class ProtobufAnchorWikipediaStructV2Adapter extends ProtoAdapter<AnchorWikipediaStruct> {

    public ProtobufAnchorWikipediaStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AnchorWikipediaStruct.class);
    }

    @Override
    public int encodedSize(AnchorWikipediaStruct value) {
        // A lang of "en" with the other two fields null sizes to 4: one key byte, one length byte
        // and two data bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.keyword) +
                ProtoAdapter.STRING.encodedSizeWithTag(2, value.lang) +
                ProtoAdapter.STRING.encodedSizeWithTag(3, value.url);
    }

    @Override
    public void encode(ProtoWriter writer, AnchorWikipediaStruct value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.keyword);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.lang);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url);
    }

    @Override
    public AnchorWikipediaStruct decode(ProtoReader reader) throws IOException {
        // Each call builds a new struct, so nothing carries over between reads.
        AnchorWikipediaStruct value = new AnchorWikipediaStruct();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.keyword = ProtoAdapter.STRING.decode(reader); break;
                case 2: value.lang = ProtoAdapter.STRING.decode(reader); break;
                case 3: value.url = ProtoAdapter.STRING.decode(reader); break;
                // Skipping lets the input carry tags beyond 3 without failing the read.
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public AnchorWikipediaStruct redact(AnchorWikipediaStruct value) {
        // Nothing is stripped, and the same instance comes back.
        return value;
    }
}
