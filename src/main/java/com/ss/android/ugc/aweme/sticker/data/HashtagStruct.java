/*
 * Wire protobuf message that treats its whole payload as opaque bytes. decode() walks every tag
 * and stores it as an unknown field, encode() writes those bytes back verbatim, and encodedSize()
 * reports their length. A message therefore survives a decode and encode round trip byte for byte.
 * newBuilder() and Builder.build() carry the same bytes across, while redact() discards them.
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
 * The hashtag a text-interaction sticker links to. No field of it is read by the app: a decoded message keeps all its tags as unknown
 * fields, so it encodes back unchanged, and two messages are equal when their bytes are.
 */
public final class HashtagStruct extends Message<HashtagStruct, HashtagStruct.Builder> {
    /**
     * Shared adapter; the constructors pass it to Message, so encoding goes through the private
     * adapter below.
     */
    public static final ProtoAdapter<HashtagStruct> ADAPTER = new ProtoAdapter_HashtagStruct();

    public HashtagStruct() {
        this(ByteString.EMPTY);
    }

    public HashtagStruct(ByteString unknownFields) {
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
                || other instanceof HashtagStruct && unknownFields().equals(((HashtagStruct) other).unknownFields());
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    public static final class Builder extends Message.Builder<HashtagStruct, Builder> {
        @Override
        public HashtagStruct build() {
            return new HashtagStruct(buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_HashtagStruct extends ProtoAdapter<HashtagStruct> {
        ProtoAdapter_HashtagStruct() {
            super(FieldEncoding.LENGTH_DELIMITED, HashtagStruct.class);
        }

        @Override
        public int encodedSize(HashtagStruct value) {
            // Must equal the number of bytes encode() writes, since an enclosing message writes
            // this size as the length prefix; for example, 7 stored bytes give 7.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, HashtagStruct value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public HashtagStruct decode(ProtoReader reader) throws IOException {
            long token = reader.beginMessage();
            // nextTag() returns -1 at the end of this message, so every field inside is read,
            // whatever its tag.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                reader.readUnknownField(tag);
            }
            // The token from beginMessage() closes that same message and yields the fields read
            // since it began.
            return new HashtagStruct(reader.endMessageAndGetUnknownFields(token));
        }

        // Nothing known to redact: the unknown fields are dropped.
        @Override
        public HashtagStruct redact(HashtagStruct value) {
            return new HashtagStruct();
        }
    }
}
