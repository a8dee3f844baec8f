/*
 * Converts a RelationLabelStruct to and from protobuf bytes: an int32 type on tag 2 and a repeated
 * list of RelativeUserStruct on tag 3. Tag 1 is never written and is skipped on read, which leaves
 * extra as the new object had it. The list is written as one tag-3 nested message per user and
 * rebuilt by appending one user per tag-3 entry.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.util.ArrayList;
import java.util.List;

import java.io.IOException;

/**
 * Wire adapter that reads and writes RelationLabelStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Fields read from JSON only (no protobuf form): extra.
 */
public final class ProtobufRelationLabelStructV2Adapter extends ProtoAdapter<RelationLabelStruct> {

    public ProtobufRelationLabelStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, RelationLabelStruct.class);
    }

    @Override
    public int encodedSize(RelationLabelStruct value) {
        // A null list adds 0; otherwise each user adds a tag byte, a varint length and its own
        // size, for example three users of 8 bytes give 3 × 10 = 30 bytes.
        return ProtoAdapter.INT32.encodedSizeWithTag(2, value.type) +
                (value.userList == null ? 0 : RelativeUserStruct.ADAPTER.asRepeated().encodedSizeWithTag(3, value.userList));
    }

    @Override
    public void encode(ProtoWriter writer, RelationLabelStruct value) throws IOException {
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.type);
        // Guarded the same way as in encodedSize, so the two stay consistent for a null list.
        if (value.userList != null) RelativeUserStruct.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.userList);
    }

    @Override
    public RelationLabelStruct decode(ProtoReader reader) throws IOException {
        RelationLabelStruct value = new RelationLabelStruct();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 2: value.type = ProtoAdapter.INT32.decode(reader); break;
                // The list is created on the first tag-3 entry and grows in input order; without
                // any tag 3 it stays as the constructor left it.
                case 3: if (value.userList == null) value.userList = new ArrayList<>(); value.userList.add(RelativeUserStruct.ADAPTER.decode(reader)); break;
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public RelationLabelStruct redact(RelationLabelStruct value) {
        return value;
    }
}
