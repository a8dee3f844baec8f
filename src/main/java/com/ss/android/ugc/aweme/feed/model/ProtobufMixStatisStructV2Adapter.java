/*
 * Converts MixStatisStruct's six counters, collectVv, currentEpisode, hasUpdatedEpisode,
 * lastReadEpisode, playVv and updatedToEpisode, to INT64 fields on tags 1 to 6 and back with Wire.
 * All three methods use the same tag for each counter. This keeps the size Wire writes as a nested
 * length prefix equal to encode's output.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;


import java.io.IOException;

/**
 * Wire adapter that reads and writes MixStatisStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Every field has its protobuf form.
 */
public final class ProtobufMixStatisStructV2Adapter extends ProtoAdapter<MixStatisStruct> {

    public ProtobufMixStatisStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MixStatisStruct.class);
    }

    @Override
    public int encodedSize(MixStatisStruct value) {
        // INT64 is a varint of the two's-complement value. A playVv of 300 is key 40 plus 2 bytes,
        // 3 in all. A value under 128 is 2 bytes, and any negative counter costs 11.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, value.collectVv) +
                ProtoAdapter.INT64.encodedSizeWithTag(2, value.currentEpisode) +
                ProtoAdapter.INT64.encodedSizeWithTag(3, value.hasUpdatedEpisode) +
                ProtoAdapter.INT64.encodedSizeWithTag(4, value.lastReadEpisode) +
                ProtoAdapter.INT64.encodedSizeWithTag(5, value.playVv) +
                ProtoAdapter.INT64.encodedSizeWithTag(6, value.updatedToEpisode);
    }

    @Override
    public void encode(ProtoWriter writer, MixStatisStruct value) throws IOException {
        // The write order follows the tag numbers, but decode does not depend on it, since it
        // dispatches on each tag as read.
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.collectVv);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.currentEpisode);
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.hasUpdatedEpisode);
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.lastReadEpisode);
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.playVv);
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.updatedToEpisode);
    }

    @Override
    public MixStatisStruct decode(ProtoReader reader) throws IOException {
        MixStatisStruct value = new MixStatisStruct();
        long token = reader.beginMessage();
        // Absent counters keep the constructor's default, a repeated tag keeps the last value, and
        // other tags are skipped.
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.collectVv = ProtoAdapter.INT64.decode(reader); break;
                case 2: value.currentEpisode = ProtoAdapter.INT64.decode(reader); break;
                case 3: value.hasUpdatedEpisode = ProtoAdapter.INT64.decode(reader); break;
                case 4: value.lastReadEpisode = ProtoAdapter.INT64.decode(reader); break;
                case 5: value.playVv = ProtoAdapter.INT64.decode(reader); break;
                case 6: value.updatedToEpisode = ProtoAdapter.INT64.decode(reader); break;
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public MixStatisStruct redact(MixStatisStruct value) {
        return value;
    }
}
