/*
 * Holds four optional double values (top, bottom, left, right) as a Wire protobuf message whose
 * fields also map to JSON keys of the same names through Gson. Values arrive through the
 * constructors, through the nested Builder, or through the adapter's decode, which reads tags 1 to
 * 4 into a Builder and then calls build. encode and encodedSize visit the same tags in the same
 * order and then append the unknown fields kept from decoding, so those bytes survive a round
 * trip. newBuilder copies an instance back into a Builder for edits. equals and hashCode cover the
 * four values plus the unknown fields, while toString shows only the non-null values.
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

public final class FakeHorizontalStructV2 extends Message<FakeHorizontalStructV2, FakeHorizontalStructV2.Builder> {

    private static final long serialVersionUID = 0L;

    /**
     * Each constructor hands this adapter to super, so every instance serializes through it.
     */
    public static final ProtoAdapter<FakeHorizontalStructV2> ADAPTER = new ProtoAdapter_FakeHorizontalStructV2();

    /**
     * Each field carries both a Gson JSON key and a Wire tag. The tag (1 to 4), not the order of
     * declaration, fixes the wire layout, and a null value is left out of the encoding.
     */
    @SerializedName("top")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            tag = 1
    )
    public Double top;

    @SerializedName("bottom")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            tag = 2
    )
    public Double bottom;

    @SerializedName("left")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            tag = 3
    )
    public Double left;

    @SerializedName("right")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
            tag = 4
    )
    public Double right;

    public FakeHorizontalStructV2() {
        // Empty instance: all four values are null and there are no unknown fields.
        super(ADAPTER, ByteString.EMPTY);
    }

    public FakeHorizontalStructV2(Double top, Double bottom, Double left, Double right) {
        this(top, bottom, left, right, ByteString.EMPTY);
    }

    public FakeHorizontalStructV2(Double top, Double bottom, Double left, Double right, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }

    @Override
    public FakeHorizontalStructV2.Builder newBuilder() {
        Builder builder = new Builder();
        builder.top = top;
        builder.bottom = bottom;
        builder.left = left;
        builder.right = right;
        // Unknown fields are carried over so that a message built from this Builder keeps the
        // bytes read from tags this class does not know.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FakeHorizontalStructV2)) return false;
        FakeHorizontalStructV2 o = (FakeHorizontalStructV2) other;
        // Internal.equals treats two nulls as equal. Double.equals counts NaN as equal to NaN but
        // treats 0.0 and -0.0 as different. Unknown fields must match byte for byte.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(top, o.top)
                && Internal.equals(bottom, o.bottom)
                && Internal.equals(left, o.left)
                && Internal.equals(right, o.right);
    }

    @Override
    public int hashCode() {
        // The result is cached in the hashCode field inherited from Message, where 0 means not yet
        // computed, so a hash that happens to come out as 0 is recomputed on every call. A null
        // field adds 0 before the next multiply by 37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (top != null ? top.hashCode() : 0);
            result = result * 37 + (bottom != null ? bottom.hashCode() : 0);
            result = result * 37 + (left != null ? left.hashCode() : 0);
            result = result * 37 + (right != null ? right.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each set field adds a leading comma and space, and the replace below swaps the first two
        // characters for the class prefix. With no field set the builder is empty, replace clamps
        // its end to the length, and the result is FakeHorizontalStructV2{}. With only top=1.5
        // set, the result is FakeHorizontalStructV2{top=1.5}.
        if (top != null) builder.append(", top=").append(top);
        if (bottom != null) builder.append(", bottom=").append(bottom);
        if (left != null) builder.append(", left=").append(left);
        if (right != null) builder.append(", right=").append(right);
        return builder.replace(0, 2, "FakeHorizontalStructV2{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<FakeHorizontalStructV2, Builder> {
        public Double top;

        public Double bottom;

        public Double left;

        public Double right;

        public Builder() {
        }

        public Builder top(Double top) {
            this.top = top;
            return this;
        }

        public Builder bottom(Double bottom) {
            this.bottom = bottom;
            return this;
        }

        public Builder left(Double left) {
            this.left = left;
            return this;
        }

        public Builder right(Double right) {
            this.right = right;
            return this;
        }

        @Override
        public FakeHorizontalStructV2 build() {
            // buildUnknownFields collects whatever was added through addUnknownField or
            // addUnknownFields. No field is required, so build accepts any combination of nulls.
            return new FakeHorizontalStructV2(top, bottom, left, right, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_FakeHorizontalStructV2 extends ProtoAdapter<FakeHorizontalStructV2> {
        // No field of this message is redacted.
        @Override
        public FakeHorizontalStructV2 redact(FakeHorizontalStructV2 value) {
            return value;
        }

        public ProtoAdapter_FakeHorizontalStructV2() {
            // Length-delimited is the framing used when this message is nested inside another.
            super(FieldEncoding.LENGTH_DELIMITED, FakeHorizontalStructV2.class);
        }

        @Override
        public int encodedSize(FakeHorizontalStructV2 value) {
            // This must add up to exactly what encode writes. Each non-null double costs a
            // one-byte key plus eight fixed bytes, so with all four values set the size is 4 × 9 =
            // 36 plus the unknown field bytes. A null field adds 0.
            return ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.top)
                    + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.bottom)
                    + ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.left)
                    + ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.right)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, FakeHorizontalStructV2 value) throws IOException {
            // Known fields go out in tag order, then the unknown fields are written back
            // unchanged.
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.top);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.bottom);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.left);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.right);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public FakeHorizontalStructV2 decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes. A tag seen twice overwrites
            // the earlier value, so the last occurrence wins.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.top(ProtoAdapter.DOUBLE.decode(reader)); break;
                    case 2: builder.bottom(ProtoAdapter.DOUBLE.decode(reader)); break;
                    case 3: builder.left(ProtoAdapter.DOUBLE.decode(reader)); break;
                    case 4: builder.right(ProtoAdapter.DOUBLE.decode(reader)); break;
                    default: {
                        // Any other tag is read with the raw adapter for its wire encoding and
                        // kept on the Builder, so encode writes it out again.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // endMessage closes the scope that beginMessage opened, and it must receive the token
            // that beginMessage returned.
            reader.endMessage(token);
            return builder.build();
        }
    }
}
