/*
 * Converts a StoryGroupStruct to and from protobuf bytes: three strings, four int64 cursors, two
 * int32 counters, an int32 under tag 5, a bool and two repeated nested lists. encodedSize and
 * encode must name the same tags with the same adapters in the same order, or the length prefix a
 * parent writes will not match the bytes. decode starts from a fresh instance and appends each
 * list entry as it arrives. Tag 12 has no case, so it is never written and is skipped when read.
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
 * Wire adapter that reads and writes StoryGroupStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Fields read from JSON only (no protobuf form): hasMore.
 */
public final class ProtobufStoryGroupStructV2Adapter extends ProtoAdapter<StoryGroupStruct> {

    public ProtobufStoryGroupStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, StoryGroupStruct.class);
    }

    @Override
    public int encodedSize(StoryGroupStruct value) {
        // Each repeated list adds one key and one length-prefixed entry per element, and a null
        // list adds 0, matching encode, which writes nothing for it. A cursor such as 1000 under
        // tag 4 costs 1 key byte plus 2 varint bytes, while a negative cursor takes 10 varint
        // bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.folderId) +
                ProtoAdapter.STRING.encodedSizeWithTag(2, value.hasInsertCreateTime) +
                ProtoAdapter.STRING.encodedSizeWithTag(3, value.hasInsertId) +
                ProtoAdapter.INT64.encodedSizeWithTag(4, value.headCursor) +
                ProtoAdapter.INT32.encodedSizeWithTag(5, value.isTtlStory) +
                ProtoAdapter.INT64.encodedSizeWithTag(6, value.maxCursor) +
                ProtoAdapter.INT64.encodedSizeWithTag(7, value.minCursor) +
                ProtoAdapter.BOOL.encodedSizeWithTag(8, value.needNormal) +
                (value.storyIdList == null ? 0 : NewStoryIdStruct.ADAPTER.asRepeated().encodedSizeWithTag(9, value.storyIdList)) +
                (value.storyList == null ? 0 : StoryStruct.ADAPTER.asRepeated().encodedSizeWithTag(10, value.storyList)) +
                ProtoAdapter.INT64.encodedSizeWithTag(11, value.tailCursor) +
                ProtoAdapter.INT32.encodedSizeWithTag(13, value.offset) +
                ProtoAdapter.INT32.encodedSizeWithTag(14, value.total);
    }

    @Override
    public void encode(ProtoWriter writer, StoryGroupStruct value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.folderId);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.hasInsertCreateTime);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.hasInsertId);
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.headCursor);
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.isTtlStory);
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.maxCursor);
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.minCursor);
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.needNormal);
        // The null checks keep a missing list out of the stream. An empty list also writes
        // nothing, so after a round trip an empty list comes back null.
        if (value.storyIdList != null) NewStoryIdStruct.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.storyIdList);
        if (value.storyList != null) StoryStruct.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.storyList);
        ProtoAdapter.INT64.encodeWithTag(writer, 11, value.tailCursor);
        ProtoAdapter.INT32.encodeWithTag(writer, 13, value.offset);
        ProtoAdapter.INT32.encodeWithTag(writer, 14, value.total);
    }

    @Override
    public StoryGroupStruct decode(ProtoReader reader) throws IOException {
        StoryGroupStruct value = new StoryGroupStruct();
        long token = reader.beginMessage();
        // A scalar tag seen twice keeps the last value read. Fields absent from the input keep the
        // values the fresh struct started with.
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: value.folderId = ProtoAdapter.STRING.decode(reader); break;
                case 2: value.hasInsertCreateTime = ProtoAdapter.STRING.decode(reader); break;
                case 3: value.hasInsertId = ProtoAdapter.STRING.decode(reader); break;
                case 4: value.headCursor = ProtoAdapter.INT64.decode(reader); break;
                case 5: value.isTtlStory = ProtoAdapter.INT32.decode(reader); break;
                case 6: value.maxCursor = ProtoAdapter.INT64.decode(reader); break;
                case 7: value.minCursor = ProtoAdapter.INT64.decode(reader); break;
                case 8: value.needNormal = ProtoAdapter.BOOL.decode(reader); break;
                // Each tag-9 record is one element. The list is created on the first one, so a
                // message without any leaves storyIdList null, and elements keep their wire order.
                case 9: if (value.storyIdList == null) value.storyIdList = new ArrayList<>(); value.storyIdList.add(NewStoryIdStruct.ADAPTER.decode(reader)); break;
                case 10: if (value.storyList == null) value.storyList = new ArrayList<>(); value.storyList.add(StoryStruct.ADAPTER.decode(reader)); break;
                case 11: value.tailCursor = ProtoAdapter.INT64.decode(reader); break;
                case 13: value.offset = ProtoAdapter.INT32.decode(reader); break;
                case 14: value.total = ProtoAdapter.INT32.decode(reader); break;
                // Unknown tags, tag 12 among them, are read past and dropped, so re-encoding loses
                // them.
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public StoryGroupStruct redact(StoryGroupStruct value) {
        // Returned as is; no field is cleared.
        return value;
    }
}
