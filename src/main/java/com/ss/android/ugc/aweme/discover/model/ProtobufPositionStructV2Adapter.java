/*
 * Converts a PositionStruct, a begin and an end integer, to and from protobuf wire format with the
 * Wire library, at tags 1 and 2. encodedSize and encode read both through the same accessors, and
 * decode collects them in a PositionStructV2Builder before build makes the struct.
 */
package com.ss.android.ugc.aweme.discover.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ProtobufPositionStructV2Adapter extends ProtoAdapter<PositionStruct> {
    public final Integer begin(PositionStruct positionStruct) {
        return positionStruct.begin;
    }

    public final Integer end(PositionStruct positionStruct) {
        return positionStruct.end;
    }

    @Override
    public final int encodedSize(PositionStruct positionStruct) {
        // Each set value costs one key byte plus its varint. Example: begin 5 and end null give 1
        // + 1 = 2. A negative begin such as -1 costs 1 + 10 = 11, because INT32 writes negatives
        // as 10-byte varints.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, begin(positionStruct)) + ProtoAdapter.INT32.encodedSizeWithTag(2, end(positionStruct));
    }

    @Override
    public final void encode(ProtoWriter protoWriter, PositionStruct positionStruct) throws IOException {
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, begin(positionStruct));
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, end(positionStruct));
    }

    @Override
    public final PositionStruct decode(ProtoReader protoReader) throws IOException {
        PositionStructV2Builder positionStructV2Builder = new PositionStructV2Builder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 marks the end of the message. Tag 2 reaches only the final else; other unknown
            // tags are skipped, and a repeated tag keeps its last value.
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                positionStructV2Builder.setBegin(ProtoAdapter.INT32.decode(protoReader));
            } else if (nextTag != 2) {
                protoReader.skip();
            } else {
                positionStructV2Builder.setEnd(ProtoAdapter.INT32.decode(protoReader));
            }
        }
        // Restores the reader's limit saved by beginMessage.
        protoReader.endMessage(beginMessage);
        return positionStructV2Builder.build();
    }

    public ProtobufPositionStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PositionStruct.class);
    }

    public static final class PositionStructV2Builder {

        public Integer begin;

        public Integer end;

        /**
         * A missing tag leaves the struct's default in place rather than setting it to zero.
         */
        public final PositionStruct build() {
            PositionStruct positionStruct = new PositionStruct();
            Integer num = this.begin;
            if (num != null) {
                positionStruct.begin = num;
            }
            Integer num2 = this.end;
            if (num2 != null) {
                positionStruct.end = num2;
            }
            return positionStruct;
        }

        public final PositionStructV2Builder setBegin(Integer num) {
            this.begin = num;
            return this;
        }

        public final PositionStructV2Builder setEnd(Integer num) {
            this.end = num;
            return this;
        }
    }

    // Nothing in this message is redacted.
    @Override
    public PositionStruct redact(PositionStruct value) {
        return value;
    }
}
