/*
 * Converts a VideoReplyStruct to and from protobuf bytes as three int64 ids under tags 1 to 3.
 * encodedSize and encode agree on the tags and their order. decode reads them back into a fresh
 * struct and skips anything else.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;


import java.io.IOException;

/**
 * Wire adapter that reads and writes VideoReplyStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Every field has its protobuf form.
 */
public final class ProtobufVideoReplyStructV2Adapter extends ProtoAdapter<VideoReplyStruct> {

    public ProtobufVideoReplyStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, VideoReplyStruct.class);
    }

    @Override
    public int encodedSize(VideoReplyStruct value) {
        // Each id is a varint. An id near 2^62 takes 9 bytes plus its key, 10 in all, and a
        // non-null 0 takes 1 byte plus the key. A negative id always takes 10 varint bytes.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, value.awemeId) +
                ProtoAdapter.INT64.encodedSizeWithTag(2, value.commentId) +
                ProtoAdapter.INT64.encodedSizeWithTag(3, value.aliasCommentId);
    }

    @Override
    public void encode(ProtoWriter writer, VideoReplyStruct value) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.awemeId);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.commentId);
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.aliasCommentId);
    }

    @Override
    public VideoReplyStruct decode(ProtoReader reader) throws IOException {
        VideoReplyStruct value = new VideoReplyStruct();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.awemeId = ProtoAdapter.INT64.decode(reader); break;
                case 2: value.commentId = ProtoAdapter.INT64.decode(reader); break;
                case 3: value.aliasCommentId = ProtoAdapter.INT64.decode(reader); break;
                // Unknown tags are read past, so the reader stays aligned on the next key.
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public VideoReplyStruct redact(VideoReplyStruct value) {
        return value;
    }
}
