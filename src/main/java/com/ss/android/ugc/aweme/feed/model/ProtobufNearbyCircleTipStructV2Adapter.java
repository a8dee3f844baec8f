/*
 * Converts a NearbyCircleTipStruct to and from protobuf bytes: two strings, an int64 id and a
 * repeated list of RelativeUserStruct on tag 4. Size and write treat a null list as no entries and
 * encode each user as its own tag-4 nested message. On read, every tag-4 occurrence decodes one
 * user and appends it, so the list keeps input order.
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
 * Wire adapter that reads and writes NearbyCircleTipStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Every field has its protobuf form.
 */
public final class ProtobufNearbyCircleTipStructV2Adapter extends ProtoAdapter<NearbyCircleTipStruct> {

    public ProtobufNearbyCircleTipStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, NearbyCircleTipStruct.class);
    }

    @Override
    public int encodedSize(NearbyCircleTipStruct value) {
        // The repeated adapter sums, for each user, one tag byte, a varint length and the user's
        // own size. Example: two users of 10 bytes each add (1 + 1 + 10) × 2 = 24 bytes. The null
        // check keeps the repeated adapter from being handed a null list.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.circleCopywriter) +
                ProtoAdapter.STRING.encodedSizeWithTag(2, value.circleTitle) +
                ProtoAdapter.INT64.encodedSizeWithTag(3, value.douyinCircleId) +
                (value.relativeUsers == null ? 0 : RelativeUserStruct.ADAPTER.asRepeated().encodedSizeWithTag(4, value.relativeUsers));
    }

    @Override
    public void encode(ProtoWriter writer, NearbyCircleTipStruct value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.circleCopywriter);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.circleTitle);
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.douyinCircleId);
        // Same null guard as in encodedSize; the two must agree, or the length prefix written for
        // a parent message would be wrong.
        if (value.relativeUsers != null) RelativeUserStruct.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.relativeUsers);
    }

    @Override
    public NearbyCircleTipStruct decode(ProtoReader reader) throws IOException {
        NearbyCircleTipStruct value = new NearbyCircleTipStruct();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.circleCopywriter = ProtoAdapter.STRING.decode(reader); break;
                case 2: value.circleTitle = ProtoAdapter.STRING.decode(reader); break;
                case 3: value.douyinCircleId = ProtoAdapter.INT64.decode(reader); break;
                // The list is created only when the first tag-4 entry arrives, so input without
                // any users leaves relativeUsers as the new object had it; each entry is appended,
                // never merged.
                case 4: if (value.relativeUsers == null) value.relativeUsers = new ArrayList<>(); value.relativeUsers.add(RelativeUserStruct.ADAPTER.decode(reader)); break;
                default: reader.skip(); break;
            }
        }
        // Restores the reader to the enclosing message using the token from beginMessage.
        reader.endMessage(token);
        return value;
    }

    @Override
    public NearbyCircleTipStruct redact(NearbyCircleTipStruct value) {
        return value;
    }
}
