/*
 * Converts CategoryCoverStruct to and from protobuf. awemeId is string tag 1, and cover and
 * dynamicCover are nested messages under tags 2 and 3, handled through UrlModel.ADAPTER. The size,
 * write and read paths must keep the same tag for each field, or a written cover reads back into
 * the wrong slot. Tags absent from the input leave their fields null.
 */
package com.ss.android.ugc.aweme.discover.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.IOException;

/**
 * Wire adapter that reads and writes CategoryCoverStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Every field has its protobuf form.
 */
public final class ProtobufCategoryCoverStructV2Adapter extends ProtoAdapter<CategoryCoverStruct> {

    public ProtobufCategoryCoverStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CategoryCoverStruct.class);
    }

    @Override
    public int encodedSize(CategoryCoverStruct value) {
        // Each nested UrlModel counts its key, its length prefix and its own encoded size, and a
        // null one counts 0.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.awemeId) +
                UrlModel.ADAPTER.encodedSizeWithTag(2, value.cover) +
                UrlModel.ADAPTER.encodedSizeWithTag(3, value.dynamicCover);
    }

    @Override
    public void encode(ProtoWriter writer, CategoryCoverStruct value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.awemeId);
        UrlModel.ADAPTER.encodeWithTag(writer, 2, value.cover);
        UrlModel.ADAPTER.encodeWithTag(writer, 3, value.dynamicCover);
    }

    @Override
    public CategoryCoverStruct decode(ProtoReader reader) throws IOException {
        CategoryCoverStruct value = new CategoryCoverStruct();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.awemeId = ProtoAdapter.STRING.decode(reader); break;
                case 2: value.cover = UrlModel.ADAPTER.decode(reader); break;
                // A repeated tag replaces the value read earlier rather than merging into it.
                case 3: value.dynamicCover = UrlModel.ADAPTER.decode(reader); break;
                default: reader.skip(); break;
            }
        }
        // endMessage must get the token from beginMessage so this nested read closes at the right
        // place.
        reader.endMessage(token);
        return value;
    }

    @Override
    public CategoryCoverStruct redact(CategoryCoverStruct value) {
        return value;
    }
}
