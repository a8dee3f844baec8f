/*
 * Converts a StarAtlasLinkStruct to and from protobuf bytes: one nested UrlModel message and five
 * strings. encodedSize and encode walk the same six tag and adapter pairs in the same order, so
 * the length prefix a parent writes matches the bytes that follow. decode is their inverse and
 * fills a fresh struct field by field.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.IOException;

/**
 * Wire adapter that reads and writes StarAtlasLinkStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Every field has its protobuf form.
 */
public final class ProtobufStarAtlasLinkStructV2Adapter extends ProtoAdapter<StarAtlasLinkStruct> {

    public ProtobufStarAtlasLinkStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, StarAtlasLinkStruct.class);
    }

    @Override
    public int encodedSize(StarAtlasLinkStruct value) {
        // A null field adds nothing, because Wire's encodedSizeWithTag and encodeWithTag skip null
        // values. A string such as id "abc" under tag 2 costs 1 key byte, 1 length byte and 3 data
        // bytes, 5 in all.
        return UrlModel.ADAPTER.encodedSizeWithTag(1, value.avatarIcon) +
                ProtoAdapter.STRING.encodedSizeWithTag(2, value.id) +
                ProtoAdapter.STRING.encodedSizeWithTag(3, value.openUrl) +
                ProtoAdapter.STRING.encodedSizeWithTag(4, value.subTitle) +
                ProtoAdapter.STRING.encodedSizeWithTag(5, value.title) +
                ProtoAdapter.STRING.encodedSizeWithTag(6, value.webUrl);
    }

    @Override
    public void encode(ProtoWriter writer, StarAtlasLinkStruct value) throws IOException {
        UrlModel.ADAPTER.encodeWithTag(writer, 1, value.avatarIcon);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.id);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.openUrl);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.subTitle);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.title);
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.webUrl);
    }

    @Override
    public StarAtlasLinkStruct decode(ProtoReader reader) throws IOException {
        StarAtlasLinkStruct value = new StarAtlasLinkStruct();
        long token = reader.beginMessage();
        // nextTag returns -1 once this message's bytes, bounded by the token from beginMessage,
        // are used up, so an enclosing message's fields are never read here. A tag repeated in the
        // input overwrites the earlier value, and a second avatarIcon replaces the first rather
        // than merging into it.
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.avatarIcon = UrlModel.ADAPTER.decode(reader); break;
                case 2: value.id = ProtoAdapter.STRING.decode(reader); break;
                case 3: value.openUrl = ProtoAdapter.STRING.decode(reader); break;
                case 4: value.subTitle = ProtoAdapter.STRING.decode(reader); break;
                case 5: value.title = ProtoAdapter.STRING.decode(reader); break;
                case 6: value.webUrl = ProtoAdapter.STRING.decode(reader); break;
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public StarAtlasLinkStruct redact(StarAtlasLinkStruct value) {
        // Nothing is cleared: the same instance comes back.
        return value;
    }
}
