/*
 * Writes a VSEpisodeStruct as an empty protobuf message and reads one back as a fresh struct.
 * encodedSize reports 0 to match encode, which writes no bytes, so a parent frames it as a
 * zero-length message.
 */
package com.ss.android.ugc.aweme.feed.model.live;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.android.ugc.aweme.feed.model.live.vs.Episode;

import java.io.IOException;

/**
 * Wire adapter that reads and writes VSEpisodeStruct as a protobuf message: tags follow the order of the
 * model's JSON fields, from 1, and unknown tags are skipped. Fields read from JSON only (no protobuf form): episode.
 */
public final class ProtobufVSEpisodeStructAdapter extends ProtoAdapter<VSEpisodeStruct> {

    public ProtobufVSEpisodeStructAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, VSEpisodeStruct.class);
    }

    @Override
    public int encodedSize(VSEpisodeStruct value) {
        return 0;
    }

    @Override
    public void encode(ProtoWriter writer, VSEpisodeStruct value) throws IOException {
    }

    @Override
    public VSEpisodeStruct decode(ProtoReader reader) throws IOException {
        VSEpisodeStruct value = new VSEpisodeStruct();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                // With no known tags, every field is read past and dropped, so the struct comes
                // back as its constructor made it.
                default: reader.skip(); break;
            }
        }
        reader.endMessage(token);
        return value;
    }

    @Override
    public VSEpisodeStruct redact(VSEpisodeStruct value) {
        return value;
    }
}
