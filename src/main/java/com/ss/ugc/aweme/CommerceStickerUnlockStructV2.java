/*
 * Wraps the raw bytes of a commerce-sticker unlock message. ADAPTER decodes by reading every tag
 * into the unknown-field buffer, the message stores that buffer, and encoding writes it back
 * verbatim. The Builder carries the same bytes, so newBuilder followed by build yields an equal
 * message, and hashCode hashes the same bytes that equals compares.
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
 * How a commerce sticker is unlocked. No field of it is read by the app: a decoded message keeps all its tags as unknown
 * fields, so it encodes back unchanged, and two messages are equal when their bytes are.
 */
public final class CommerceStickerUnlockStructV2 extends Message<CommerceStickerUnlockStructV2, CommerceStickerUnlockStructV2.Builder> {
    /**
     * Length-delimited, so as a field of an enclosing message it is written as a length prefix
     * followed by the bytes.
     */
    public static final ProtoAdapter<CommerceStickerUnlockStructV2> ADAPTER = new ProtoAdapter_CommerceStickerUnlockStructV2();

    public CommerceStickerUnlockStructV2() {
        // An empty message: no unknown fields and an encoded size of 0.
        this(ByteString.EMPTY);
    }

    public CommerceStickerUnlockStructV2(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Without copying the unknown fields, the rebuilt message would be empty and would no
        // longer equal this one.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        return other == this
                || other instanceof CommerceStickerUnlockStructV2 && unknownFields().equals(((CommerceStickerUnlockStructV2) other).unknownFields());
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    public static final class Builder extends Message.Builder<CommerceStickerUnlockStructV2, Builder> {
        @Override
        public CommerceStickerUnlockStructV2 build() {
            return new CommerceStickerUnlockStructV2(buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_CommerceStickerUnlockStructV2 extends ProtoAdapter<CommerceStickerUnlockStructV2> {
        ProtoAdapter_CommerceStickerUnlockStructV2() {
            super(FieldEncoding.LENGTH_DELIMITED, CommerceStickerUnlockStructV2.class);
        }

        @Override
        public int encodedSize(CommerceStickerUnlockStructV2 value) {
            // Matches encode, which writes nothing but these bytes; an empty message is 0 bytes.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CommerceStickerUnlockStructV2 value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public CommerceStickerUnlockStructV2 decode(ProtoReader reader) throws IOException {
            // The token marks where this message began, and endMessageAndGetUnknownFields uses it
            // to return exactly the bytes read since then. The loop ends when nextTag reports -1
            // at the message's end.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                reader.readUnknownField(tag);
            }
            return new CommerceStickerUnlockStructV2(reader.endMessageAndGetUnknownFields(token));
        }

        // Nothing known to redact: the unknown fields are dropped.
        @Override
        public CommerceStickerUnlockStructV2 redact(CommerceStickerUnlockStructV2 value) {
            return new CommerceStickerUnlockStructV2();
        }
    }
}
