/*
 * Reads and writes AnchorShopLinkStruct as protobuf, with keyword as tag 1 and url as tag 2, both
 * strings. encodedSize and encode cover the same two tags in order, and decode fills a fresh
 * struct from whatever tags it meets. Tags it doesn't know are skipped, and an absent tag leaves
 * its field null.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;


import java.io.IOException;

/**
 * Wire adapter that reads and writes AnchorShopLinkStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Every field has its protobuf form.
 */
public final class ProtobufAnchorShopLinkStructV2Adapter extends ProtoAdapter<AnchorShopLinkStruct> {

    public ProtobufAnchorShopLinkStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AnchorShopLinkStruct.class);
    }

    @Override
    public int encodedSize(AnchorShopLinkStruct value) {
        // A keyword of "shoes" with a null url sizes to 7: one key byte, one length byte and five
        // data bytes, plus 0 for url.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.keyword) +
                ProtoAdapter.STRING.encodedSizeWithTag(2, value.url);
    }

    @Override
    public void encode(ProtoWriter writer, AnchorShopLinkStruct value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.keyword);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url);
    }

    @Override
    public AnchorShopLinkStruct decode(ProtoReader reader) throws IOException {
        AnchorShopLinkStruct value = new AnchorShopLinkStruct();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.keyword = ProtoAdapter.STRING.decode(reader); break;
                case 2: value.url = ProtoAdapter.STRING.decode(reader); break;
                default: reader.skip(); break;
            }
        }
        // This must pair with the token from beginMessage so that a nested read stops at this
        // message's end.
        reader.endMessage(token);
        return value;
    }

    @Override
    public AnchorShopLinkStruct redact(AnchorShopLinkStruct value) {
        return value;
    }
}
