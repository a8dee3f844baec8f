/*
 * Wire protobuf message whose content is held entirely as unknown fields. Decoding copies every
 * field into those bytes, and encoding writes them out as they were, with their length as the
 * encoded size, so a decoded message re-encodes identically. The builder and newBuilder() pass the
 * bytes through untouched; redact() returns an empty message.
 */
package com.ss.android.ugc.aweme.sticker.data;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * The user a text-interaction sticker mentions. No field of it is read by the app: a decoded message keeps all its tags as unknown
 * fields, so it encodes back unchanged, and two messages are equal when their bytes are.
 */
public final class MentionStruct extends Message<MentionStruct, MentionStruct.Builder> {
    public static final ProtoAdapter<MentionStruct> ADAPTER = new ProtoAdapter_MentionStruct();

    /**
     * An empty message: no bytes, so it encodes to nothing.
     */
    public MentionStruct() {
        this(ByteString.EMPTY);
    }

    public MentionStruct(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hashCode both rest on the stored bytes, which keeps them consistent; two
        // messages decoded from the same input are equal.
        return other == this
                || other instanceof MentionStruct && unknownFields().equals(((MentionStruct) other).unknownFields());
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    public static final class Builder extends Message.Builder<MentionStruct, Builder> {
        @Override
        public MentionStruct build() {
            return new MentionStruct(buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_MentionStruct extends ProtoAdapter<MentionStruct> {
        ProtoAdapter_MentionStruct() {
            super(FieldEncoding.LENGTH_DELIMITED, MentionStruct.class);
        }

        @Override
        public int encodedSize(MentionStruct value) {
            // Has to match what encode() emits, because the enclosing writer uses it for the
            // length prefix.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MentionStruct value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MentionStruct decode(ProtoReader reader) throws IOException {
            long token = reader.beginMessage();
            // Each tag up to the -1 end marker is kept as unknown, so no field is skipped or
            // interpreted.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                reader.readUnknownField(tag);
            }
            return new MentionStruct(reader.endMessageAndGetUnknownFields(token));
        }

        // Nothing known to redact: the unknown fields are dropped.
        @Override
        public MentionStruct redact(MentionStruct value) {
            return new MentionStruct();
        }
    }
}
