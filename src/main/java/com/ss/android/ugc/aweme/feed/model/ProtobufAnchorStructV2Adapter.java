/*
 * Converts AnchorStruct to protobuf and back. Strings and ints use Wire's built-in adapters, while
 * anchorInfo, shopLink and wikipediaInfo are nested messages, each sized, written and read by its
 * own type's ADAPTER. The three methods keep tags 1 to 6 in the same order. Because this message
 * is length-delimited, its size must equal what encode writes.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;


import java.io.IOException;

/**
 * Wire adapter that reads and writes AnchorStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Every field has its protobuf form.
 */
public final class ProtobufAnchorStructV2Adapter extends ProtoAdapter<AnchorStruct> {

    public ProtobufAnchorStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AnchorStruct.class);
    }

    @Override
    public int encodedSize(AnchorStruct value) {
        // A nested struct counts its key, its length prefix and its own size, and a null one
        // counts 0; an int field always counts, even at 0.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.anchorId) +
                AnchorCommonStruct.ADAPTER.encodedSizeWithTag(2, value.anchorInfo) +
                AnchorShopLinkStruct.ADAPTER.encodedSizeWithTag(3, value.shopLink) +
                ProtoAdapter.INT32.encodedSizeWithTag(4, value.showType) +
                AnchorWikipediaStruct.ADAPTER.encodedSizeWithTag(5, value.wikipediaInfo) +
                ProtoAdapter.INT32.encodedSizeWithTag(6, value.businessType);
    }

    @Override
    public void encode(ProtoWriter writer, AnchorStruct value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.anchorId);
        AnchorCommonStruct.ADAPTER.encodeWithTag(writer, 2, value.anchorInfo);
        AnchorShopLinkStruct.ADAPTER.encodeWithTag(writer, 3, value.shopLink);
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.showType);
        AnchorWikipediaStruct.ADAPTER.encodeWithTag(writer, 5, value.wikipediaInfo);
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.businessType);
    }

    @Override
    public AnchorStruct decode(ProtoReader reader) throws IOException {
        // Starts from defaults, so an empty message gives a null id, null nested structs and 0 for
        // both ints.
        AnchorStruct value = new AnchorStruct();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.anchorId = ProtoAdapter.STRING.decode(reader); break;
                case 2: value.anchorInfo = AnchorCommonStruct.ADAPTER.decode(reader); break;
                case 3: value.shopLink = AnchorShopLinkStruct.ADAPTER.decode(reader); break;
                case 4: value.showType = ProtoAdapter.INT32.decode(reader); break;
                case 5: value.wikipediaInfo = AnchorWikipediaStruct.ADAPTER.decode(reader); break;
                case 6: value.businessType = ProtoAdapter.INT32.decode(reader); break;
                // Unknown tags are skipped, and a repeated tag overwrites the earlier value, even
                // for nested structs.
                default: reader.skip(); break;
            }
        }
        // endMessage, given the token from beginMessage, closes this message's read.
        reader.endMessage(token);
        return value;
    }

    @Override
    public AnchorStruct redact(AnchorStruct value) {
        // Returns the input as is.
        return value;
    }
}
