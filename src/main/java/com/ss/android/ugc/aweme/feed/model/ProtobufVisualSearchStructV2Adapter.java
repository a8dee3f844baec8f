/*
 * Converts a VisualSearchStruct to and from protobuf bytes: a bool, two strings and one nested
 * UrlModel message under tags 1 to 4. encodedSize, encode and decode share that tag map. The
 * nested image goes through UrlModel.ADAPTER, which frames it with its own length prefix.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.IOException;

/**
 * Wire adapter that reads and writes VisualSearchStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Every field has its protobuf form.
 */
public final class ProtobufVisualSearchStructV2Adapter extends ProtoAdapter<VisualSearchStruct> {

    public ProtobufVisualSearchStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, VisualSearchStruct.class);
    }

    @Override
    public int encodedSize(VisualSearchStruct value) {
        // The image costs a 1-byte key, a length varint and UrlModel's own encoded size. A
        // goodsLabel of 4 ASCII characters costs 1 + 1 + 4, 6 bytes, and a null field costs 0.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.showEntry) +
                ProtoAdapter.STRING.encodedSizeWithTag(2, value.goodsLabel) +
                UrlModel.ADAPTER.encodedSizeWithTag(3, value.image) +
                ProtoAdapter.STRING.encodedSizeWithTag(4, value.entryText);
    }

    @Override
    public void encode(ProtoWriter writer, VisualSearchStruct value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.showEntry);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.goodsLabel);
        UrlModel.ADAPTER.encodeWithTag(writer, 3, value.image);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.entryText);
    }

    @Override
    public VisualSearchStruct decode(ProtoReader reader) throws IOException {
        VisualSearchStruct value = new VisualSearchStruct();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.showEntry = ProtoAdapter.BOOL.decode(reader); break;
                case 2: value.goodsLabel = ProtoAdapter.STRING.decode(reader); break;
                // A second tag 3 replaces the image rather than merging into it.
                case 3: value.image = UrlModel.ADAPTER.decode(reader); break;
                case 4: value.entryText = ProtoAdapter.STRING.decode(reader); break;
                // Any other tag is skipped and not kept.
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public VisualSearchStruct redact(VisualSearchStruct value) {
        return value;
    }
}
