/*
 * Converts LongVideoStruct with Wire. longVideoType is INT32 on tag 1, video and videoControl are
 * nested messages on tags 2 and 3 through Video.ADAPTER and VideoControl.ADAPTER, and
 * trailerStartTime is DOUBLE on tag 4. Size, write and read share those tags, so the summed size
 * Wire prefixes to a nested copy matches the bytes encode writes.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;


import java.io.IOException;

/**
 * Wire adapter that reads and writes LongVideoStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Every field has its protobuf form.
 */
public final class ProtobufLongVideoStructV2Adapter extends ProtoAdapter<LongVideoStruct> {

    public ProtobufLongVideoStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LongVideoStruct.class);
    }

    @Override
    public int encodedSize(LongVideoStruct value) {
        // DOUBLE is fixed-width: tag 4 costs key (4<<3)|1 = 33 plus 8 bytes, 9 in all, whatever
        // the value.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, value.longVideoType) +
                Video.ADAPTER.encodedSizeWithTag(2, value.video) +
                VideoControl.ADAPTER.encodedSizeWithTag(3, value.videoControl) +
                ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.trailerStartTime);
    }

    @Override
    public void encode(ProtoWriter writer, LongVideoStruct value) throws IOException {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.longVideoType);
        Video.ADAPTER.encodeWithTag(writer, 2, value.video);
        VideoControl.ADAPTER.encodeWithTag(writer, 3, value.videoControl);
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.trailerStartTime);
    }

    @Override
    public LongVideoStruct decode(ProtoReader reader) throws IOException {
        LongVideoStruct value = new LongVideoStruct();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.longVideoType = ProtoAdapter.INT32.decode(reader); break;
                // Each nested adapter reads only its own length-delimited span before control
                // returns here. A repeated tag 2 or 3 replaces the earlier object.
                case 2: value.video = Video.ADAPTER.decode(reader); break;
                case 3: value.videoControl = VideoControl.ADAPTER.decode(reader); break;
                case 4: value.trailerStartTime = ProtoAdapter.DOUBLE.decode(reader); break;
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public LongVideoStruct redact(LongVideoStruct value) {
        return value;
    }
}
