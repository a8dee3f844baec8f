/*
 * Holds a rapid pop-window message as opaque bytes. Decoding collects every tag into the
 * unknown-field buffer, the message keeps that buffer as its only content, and encoding emits it
 * again unchanged. Builder and newBuilder carry the same buffer, so a copy made through them
 * equals its source.
 */
package com.ss.ugc.aweme;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * The pop-up window a red-packet struct may show (welfare guide). No field of it is read by the app: a decoded message keeps all its tags as unknown
 * fields, so it encodes back unchanged, and two messages are equal when their bytes are.
 */
public final class RapidPopWindowStructV2 extends Message<RapidPopWindowStructV2, RapidPopWindowStructV2.Builder> {
    /**
     * Length-delimited encoding: when nested in another message, the bytes go out after a length
     * prefix.
     */
    public static final ProtoAdapter<RapidPopWindowStructV2> ADAPTER = new ProtoAdapter_RapidPopWindowStructV2();

    public RapidPopWindowStructV2() {
        // Starts with no bytes, so it encodes to nothing and equals any other empty instance.
        this(ByteString.EMPTY);
    }

    public RapidPopWindowStructV2(ByteString unknownFields) {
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
        return other == this
                || other instanceof RapidPopWindowStructV2 && unknownFields().equals(((RapidPopWindowStructV2) other).unknownFields());
    }

    @Override
    public int hashCode() {
        // Hashes the same bytes that equals compares, which keeps equal messages in the same hash
        // bucket.
        return unknownFields().hashCode();
    }

    public static final class Builder extends Message.Builder<RapidPopWindowStructV2, Builder> {
        @Override
        public RapidPopWindowStructV2 build() {
            return new RapidPopWindowStructV2(buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_RapidPopWindowStructV2 extends ProtoAdapter<RapidPopWindowStructV2> {
        ProtoAdapter_RapidPopWindowStructV2() {
            super(FieldEncoding.LENGTH_DELIMITED, RapidPopWindowStructV2.class);
        }

        @Override
        public int encodedSize(RapidPopWindowStructV2 value) {
            // Exactly the length that encode writes, since the bytes are copied out as they are.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RapidPopWindowStructV2 value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RapidPopWindowStructV2 decode(ProtoReader reader) throws IOException {
            long token = reader.beginMessage();
            // Every tag, known or not, is stored as unknown. The loop stops when nextTag returns
            // -1 at the end of this message, and the token then yields the bytes it spanned.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                reader.readUnknownField(tag);
            }
            return new RapidPopWindowStructV2(reader.endMessageAndGetUnknownFields(token));
        }

        // Nothing known to redact: the unknown fields are dropped.
        @Override
        public RapidPopWindowStructV2 redact(RapidPopWindowStructV2 value) {
            return new RapidPopWindowStructV2();
        }
    }
}
