/*
 * encodedSize and encode walk the same fourteen tags with the same scalar adapters, and decode
 * assigns each known tag onto a fresh object. The size and the bytes written must agree, because
 * the size is what a length-delimited parent writes as this message's prefix. Changing a tag or
 * type in one method means changing it in all three.
 */
package com.bytedance.mivezo.basemodel;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Wire adapter that reads and writes AwemeStatistics as a protobuf message. Fields absent from a
 * message keep the defaults of a new AwemeStatistics (collectCount -1).
 */
public final class ProtobufAwemeStatisticsStructV2Adapter extends ProtoAdapter<AwemeStatistics> {

    /**
     * LENGTH_DELIMITED makes the message travel as a length-prefixed field when it is nested in
     * another message.
     */
    public ProtobufAwemeStatisticsStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AwemeStatistics.class);
    }

    @Override
    public int encodedSize(AwemeStatistics value) {
        // Worked size: field 2 with value 300 is one tag byte (2 << 3 = 16) plus a two-byte
        // varint, 3 bytes in all. Tags 1 to 14 all fit in one tag byte.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.aid)
                + ProtoAdapter.INT64.encodedSizeWithTag(2, value.commentCount)
                + ProtoAdapter.INT64.encodedSizeWithTag(3, value.diggCount)
                + ProtoAdapter.STRING.encodedSizeWithTag(4, value.digest)
                + ProtoAdapter.INT64.encodedSizeWithTag(5, value.exposureCount)
                + ProtoAdapter.INT64.encodedSizeWithTag(6, value.downloadCount)
                + ProtoAdapter.INT64.encodedSizeWithTag(7, value.playCount)
                + ProtoAdapter.INT64.encodedSizeWithTag(8, value.shareCount)
                + ProtoAdapter.INT64.encodedSizeWithTag(9, value.collectCount)
                + ProtoAdapter.INT64.encodedSizeWithTag(10, value.forwardCount)
                + ProtoAdapter.INT32.encodedSizeWithTag(11, value.loseCount)
                + ProtoAdapter.INT32.encodedSizeWithTag(12, value.loseCommentCount)
                + ProtoAdapter.STRING.encodedSizeWithTag(13, value.awemeId)
                + ProtoAdapter.INT64.encodedSizeWithTag(14, value.whatsappShareCount);
    }

    @Override
    public void encode(ProtoWriter writer, AwemeStatistics value) throws IOException {
        // Fields go out in tag order. A string takes a tag byte, a length varint and its UTF-8
        // bytes, so aid "abc" costs 5 bytes.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.aid);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.commentCount);
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.diggCount);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.digest);
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.exposureCount);
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.downloadCount);
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.playCount);
        ProtoAdapter.INT64.encodeWithTag(writer, 8, value.shareCount);
        ProtoAdapter.INT64.encodeWithTag(writer, 9, value.collectCount);
        ProtoAdapter.INT64.encodeWithTag(writer, 10, value.forwardCount);
        // A negative INT32 or INT64 value, such as -1, is written as a ten-byte varint.
        ProtoAdapter.INT32.encodeWithTag(writer, 11, value.loseCount);
        ProtoAdapter.INT32.encodeWithTag(writer, 12, value.loseCommentCount);
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.awemeId);
        ProtoAdapter.INT64.encodeWithTag(writer, 14, value.whatsappShareCount);
    }

    @Override
    public AwemeStatistics decode(ProtoReader reader) throws IOException {
        AwemeStatistics value = new AwemeStatistics();
        // The token from beginMessage must be handed back to endMessage, which closes this
        // message's bounds in the reader.
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message. A repeated tag just overwrites the
        // earlier value.
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.aid = ProtoAdapter.STRING.decode(reader); break;
                case 2: value.commentCount = ProtoAdapter.INT64.decode(reader); break;
                case 3: value.diggCount = ProtoAdapter.INT64.decode(reader); break;
                case 4: value.digest = ProtoAdapter.STRING.decode(reader); break;
                case 5: value.exposureCount = ProtoAdapter.INT64.decode(reader); break;
                case 6: value.downloadCount = ProtoAdapter.INT64.decode(reader); break;
                case 7: value.playCount = ProtoAdapter.INT64.decode(reader); break;
                case 8: value.shareCount = ProtoAdapter.INT64.decode(reader); break;
                case 9: value.collectCount = ProtoAdapter.INT64.decode(reader); break;
                case 10: value.forwardCount = ProtoAdapter.INT64.decode(reader); break;
                case 11: value.loseCount = ProtoAdapter.INT32.decode(reader); break;
                case 12: value.loseCommentCount = ProtoAdapter.INT32.decode(reader); break;
                case 13: value.awemeId = ProtoAdapter.STRING.decode(reader); break;
                case 14: value.whatsappShareCount = ProtoAdapter.INT64.decode(reader); break;
                // Unknown tags are skipped, so a message from a newer schema still decodes.
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    // Nothing in the counts is redacted.
    @Override
    public AwemeStatistics redact(AwemeStatistics value) {
        return value;
    }
}
