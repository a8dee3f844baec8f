/*
 * Converts HybridLabelStruct with Wire: refUrl, text, textColor and backgroundColor as STRING on
 * tags 1, 3, 4 and 5, and image as a nested UrlModel message on tag 2. The three methods walk the
 * same tags with the same adapters. This keeps the size Wire uses as the nested length prefix
 * equal to encode's output, and decode maps each tag back to its field.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.IOException;

/**
 * Wire adapter that reads and writes HybridLabelStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Every field has its protobuf form.
 */
public final class ProtobufHybridLabelStructV2Adapter extends ProtoAdapter<HybridLabelStruct> {

    public ProtobufHybridLabelStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, HybridLabelStruct.class);
    }

    @Override
    public int encodedSize(HybridLabelStruct value) {
        // Strings are written as UTF-8 with a length varint. A 7-character ASCII textColor on tag
        // 4 costs key 34 (one byte) + 1 + 7 = 9 bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.refUrl) +
                UrlModel.ADAPTER.encodedSizeWithTag(2, value.image) +
                ProtoAdapter.STRING.encodedSizeWithTag(3, value.text) +
                ProtoAdapter.STRING.encodedSizeWithTag(4, value.textColor) +
                ProtoAdapter.STRING.encodedSizeWithTag(5, value.backgroundColor);
    }

    @Override
    public void encode(ProtoWriter writer, HybridLabelStruct value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.refUrl);
        // image is written between tags 1 and 3, following tag order, but decode accepts the tags
        // in any order.
        UrlModel.ADAPTER.encodeWithTag(writer, 2, value.image);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.text);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.textColor);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.backgroundColor);
    }

    @Override
    public HybridLabelStruct decode(ProtoReader reader) throws IOException {
        HybridLabelStruct value = new HybridLabelStruct();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.refUrl = ProtoAdapter.STRING.decode(reader); break;
                case 2: value.image = UrlModel.ADAPTER.decode(reader); break;
                case 3: value.text = ProtoAdapter.STRING.decode(reader); break;
                case 4: value.textColor = ProtoAdapter.STRING.decode(reader); break;
                case 5: value.backgroundColor = ProtoAdapter.STRING.decode(reader); break;
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public HybridLabelStruct redact(HybridLabelStruct value) {
        return value;
    }
}
