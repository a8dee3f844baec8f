/*
 * Converts AwemeRiskStruct with Wire over seven tags: BOOL flags riskSink, warn, vote and notice,
 * INT32 type, and STRING content and url. encodedSize, encode and decode must list the same tag
 * for each field with the same adapter. The summed size becomes the length prefix when the struct
 * is nested, and decode dispatches on those tag numbers.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;


import java.io.IOException;

/**
 * Wire adapter that reads and writes AwemeRiskStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Every field has its protobuf form.
 */
public final class ProtobufAwemeRiskStructV2Adapter extends ProtoAdapter<AwemeRiskStruct> {

    public ProtobufAwemeRiskStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AwemeRiskStruct.class);
    }

    @Override
    public int encodedSize(AwemeRiskStruct value) {
        // For example, warn true is 2 bytes, type 3 is 2 bytes, and a 10-byte UTF-8 content is 1
        // key + 1 length + 10 = 12. Those three fields total 16, and a null string field adds
        // nothing.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.riskSink) +
                ProtoAdapter.BOOL.encodedSizeWithTag(2, value.warn) +
                ProtoAdapter.INT32.encodedSizeWithTag(3, value.type) +
                ProtoAdapter.STRING.encodedSizeWithTag(4, value.content) +
                ProtoAdapter.STRING.encodedSizeWithTag(5, value.url) +
                ProtoAdapter.BOOL.encodedSizeWithTag(6, value.vote) +
                ProtoAdapter.BOOL.encodedSizeWithTag(7, value.notice);
    }

    @Override
    public void encode(ProtoWriter writer, AwemeRiskStruct value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.riskSink);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.warn);
        // A negative type is sign-extended to a 10-byte varint.
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.type);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.content);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.url);
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.vote);
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.notice);
    }

    @Override
    public AwemeRiskStruct decode(ProtoReader reader) throws IOException {
        AwemeRiskStruct value = new AwemeRiskStruct();
        long token = reader.beginMessage();
        // Each known tag overwrites its field, so a duplicated tag keeps the last value. Unknown
        // tags are skipped and not kept for re-encoding.
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.riskSink = ProtoAdapter.BOOL.decode(reader); break;
                case 2: value.warn = ProtoAdapter.BOOL.decode(reader); break;
                case 3: value.type = ProtoAdapter.INT32.decode(reader); break;
                case 4: value.content = ProtoAdapter.STRING.decode(reader); break;
                case 5: value.url = ProtoAdapter.STRING.decode(reader); break;
                case 6: value.vote = ProtoAdapter.BOOL.decode(reader); break;
                case 7: value.notice = ProtoAdapter.BOOL.decode(reader); break;
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public AwemeRiskStruct redact(AwemeRiskStruct value) {
        return value;
    }
}
