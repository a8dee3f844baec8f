/*
 * Wire protobuf message carrying an int32 status (tag 1), a string status_desc (tag 2) and an
 * int32 is_collected (tag 3), which Gson can also map under those snake_case names. It is built
 * through the constructors or the nested Builder. The static ADAPTER encodes it and decodes it
 * back by filling a Builder. Unset fields stay null, and tags the adapter does not define are
 * carried in unknownFields through decode and re-encode.
 */
package com.ss.ugc.aweme;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;

public final class SeriesStatusStructV2 extends Message<SeriesStatusStructV2, SeriesStatusStructV2.Builder> {
    public static final ProtoAdapter<SeriesStatusStructV2> ADAPTER = new ProtoAdapter_SeriesStatusStructV2();

    private static final long serialVersionUID = 0L;

    @SerializedName("is_collected")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 3)
    public Integer isCollected;

    @SerializedName("status")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 1)
    public Integer status;

    @SerializedName("status_desc")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2)
    public String statusDesc;

    public SeriesStatusStructV2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Arguments are in tag order, which differs from field declaration order here: isCollected is
     * declared first but takes tag 3 and comes last.
     */
    public SeriesStatusStructV2(final Integer status, final String statusDesc, final Integer isCollected) {
        this(status, statusDesc, isCollected, ByteString.EMPTY);
    }

    public SeriesStatusStructV2(final Integer status, final String statusDesc, final Integer isCollected, final ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.status = status;
        this.statusDesc = statusDesc;
        this.isCollected = isCollected;
    }

    @Override
    public Builder newBuilder() {
        // Copies the three values and the unknown bytes, so building it unchanged gives an equal
        // message.
        Builder builder = new Builder();
        builder.status = this.status;
        builder.status_desc = this.statusDesc;
        builder.is_collected = this.isCollected;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SeriesStatusStructV2)) return false;
        SeriesStatusStructV2 o = (SeriesStatusStructV2) other;
        // Unknown-field bytes count toward equality, so messages with equal fields but different
        // unknown tags are unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(status, o.status)
                && Internal.equals(statusDesc, o.statusDesc)
                && Internal.equals(isCollected, o.isCollected);
    }

    @Override
    public int hashCode() {
        // 0 marks an uncomputed cache; the cache assumes the public fields are not modified after
        // the first hashCode call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Fields are folded in tag order and null contributes 0. For example, with
            // unknown-bytes hash u, status=1 and the others null, the result is ((u * 37 + 1) *
            // 37) * 37.
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (statusDesc != null ? statusDesc.hashCode() : 0);
            result = result * 37 + (isCollected != null ? isCollected.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each set field is appended with a leading ", ", and the replace below overwrites the
        // first one with the prefix. So status=2 alone prints "SeriesStatusStructV2{status=2}",
        // and no set fields prints "SeriesStatusStructV2{}".
        if (status != null) builder.append(", status=").append(status);
        if (statusDesc != null) builder.append(", status_desc=").append(statusDesc);
        if (isCollected != null) builder.append(", is_collected=").append(isCollected);
        return builder.replace(0, 2, "SeriesStatusStructV2{").append('}').toString();
    }

    /**
     * Mutable, chainable collector used by newBuilder and decode; its field names are snake_case
     * rather than the message's camelCase.
     */
    public static final class Builder extends Message.Builder<SeriesStatusStructV2, Builder> {
        public Integer is_collected;
        public Integer status;
        public String status_desc;

        public Builder() {
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder status_desc(String status_desc) {
            this.status_desc = status_desc;
            return this;
        }

        public Builder is_collected(Integer is_collected) {
            this.is_collected = is_collected;
            return this;
        }

        @Override
        public SeriesStatusStructV2 build() {
            // Pulls in any bytes added through addUnknownField during decode or through
            // addUnknownFields in newBuilder.
            return new SeriesStatusStructV2(status, status_desc, is_collected, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SeriesStatusStructV2 extends ProtoAdapter<SeriesStatusStructV2> {
        // No field of this message is redacted.
        @Override
        public SeriesStatusStructV2 redact(SeriesStatusStructV2 value) {
            return value;
        }

        public ProtoAdapter_SeriesStatusStructV2() {
            super(FieldEncoding.LENGTH_DELIMITED, SeriesStatusStructV2.class);
        }

        @Override
        public int encodedSize(SeriesStatusStructV2 value) {
            // This sum must equal the bytes encode writes, since it sets the length prefix when
            // this message is nested in another.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.status)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.statusDesc)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.isCollected)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SeriesStatusStructV2 value) throws IOException {
            // Fields are written in ascending tag order, with the saved unknown bytes last.
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.status);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.statusDesc);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.isCollected);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SeriesStatusStructV2 decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads tags until nextTag signals the end of this message with -1; a repeated tag
            // overwrites the earlier value through the builder setter.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.status(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.status_desc(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.is_collected(ProtoAdapter.INT32.decode(reader)); break;
                    // Any other tag is decoded with the raw adapter for its wire encoding and kept
                    // as an unknown field rather than skipped.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes this message's scope in the reader using the token from beginMessage, which
            // has to happen before building.
            reader.endMessage(token);
            return builder.build();
        }
    }
}
