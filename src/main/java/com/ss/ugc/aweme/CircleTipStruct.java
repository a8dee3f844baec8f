/*
 * Defines a Wire protobuf message with two strings and an int32 under tags 1–3, each also bound to
 * a JSON key through Gson annotations. Decoding runs through the nested adapter, which fills a
 * Builder tag by tag and then calls build(). Encoding writes the three fields and then replays the
 * stored unknown-field bytes, so tags this class does not know survive a decode–encode round trip.
 * newBuilder copies values and unknown fields back into a Builder, and equals and hashCode both
 * take the unknown fields into account.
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

public final class CircleTipStruct extends Message<CircleTipStruct, CircleTipStruct.Builder> {
    public static final ProtoAdapter<CircleTipStruct> ADAPTER = new ProtoAdapter_CircleTipStruct();
    private static final long serialVersionUID = 0;
    @SerializedName(value = "id")
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public String id;
    @SerializedName(value = "title")
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public String title;
    /**
     * Boxed so that null means absent; Wire's sizing and encoding calls write nothing for a null
     * value, so an absent field adds no bytes.
     */
    @SerializedName(value = "user_role")
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public Integer userRole;

    /**
     * Leaves every field null and keeps no unknown fields.
     */
    public CircleTipStruct() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public CircleTipStruct(String id, String title, Integer userRole) {
        this(id, title, userRole, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the raw bytes of tags that decode did not recognise, gathered by the
     * Builder.
     */
    public CircleTipStruct(String id, String title, Integer userRole, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.title = title;
        this.userRole = userRole;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = this.id;
        builder.title = this.title;
        builder.user_role = this.userRole;
        // Carrying the unknown bytes over lets build() on the copied builder reproduce them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public final boolean equals(Object obj) {
        boolean isEqual = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CircleTipStruct)) {
            return false;
        }
        CircleTipStruct circleTipStruct = (CircleTipStruct) obj;
        // Two messages with the same three values but different unknown bytes compare unequal.
        if (!(unknownFields().equals(circleTipStruct.unknownFields()) && Internal.equals(this.id, circleTipStruct.id) && Internal.equals(this.title, circleTipStruct.title) && Internal.equals(this.userRole, circleTipStruct.userRole))) {
            isEqual = false;
        }
        return isEqual;
    }

    public final int hashCode() {
        int cached = this.hashCode;
        // Zero doubles as "not yet computed", so a message whose hash works out to 0 is recomputed
        // on every call; otherwise the value from the first call is returned, whatever the fields
        // hold later.
        if (cached != 0) {
            return cached;
        }
        // Computes ((u*37 + idHash)*37 + titleHash)*37 + roleHash, with 0 for each null field; for
        // example u=1, id=2, title=3, role=4 gives ((37+2)*37+3)*37+4 = 53506.
        int hashCode = unknownFields().hashCode() * 37;
        String id = this.id;
        int userRoleHash = 0;
        int hashCode2 = (hashCode + (id != null ? id.hashCode() : 0)) * 37;
        String title = this.title;
        hashCode2 = (hashCode2 + (title != null ? title.hashCode() : 0)) * 37;
        Integer userRole = this.userRole;
        if (userRole != null) {
            userRoleHash = userRole.hashCode();
        }
        hashCode2 += userRoleHash;
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.id != null) {
            stringBuilder.append(", id=");
            stringBuilder.append(this.id);
        }
        if (this.title != null) {
            stringBuilder.append(", title=");
            stringBuilder.append(this.title);
        }
        if (this.userRole != null) {
            stringBuilder.append(", user_role=");
            stringBuilder.append(this.userRole);
        }
        // Each present field starts with ", ", so replacing the first two characters swaps the
        // leading separator for the header; with every field null the builder is empty and the
        // result is "CircleTipStruct{}".
        return stringBuilder.replace(0, 2, "CircleTipStruct{").append('}').toString();
    }

    private static final class ProtoAdapter_CircleTipStruct extends ProtoAdapter<CircleTipStruct> {
        // No field of this message is redacted.
        @Override
        public CircleTipStruct redact(CircleTipStruct value) {
            // Returns the same instance, not a copy.
            return value;
        }

        public ProtoAdapter_CircleTipStruct() {
            super(FieldEncoding.LENGTH_DELIMITED, CircleTipStruct.class);
        }

        public final int encodedSize(CircleTipStruct circleTipStruct) {
            // Each term includes its tag bytes and is 0 when the field is null, so the total
            // matches exactly what encode writes.
            return (ProtoAdapter.STRING.encodedSizeWithTag(1, circleTipStruct.id) + ProtoAdapter.STRING.encodedSizeWithTag(2, circleTipStruct.title)) + ProtoAdapter.INT32.encodedSizeWithTag(3, circleTipStruct.userRole) + circleTipStruct.unknownFields().size();
        }

        public final void encode(ProtoWriter protoWriter, CircleTipStruct circleTipStruct) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, circleTipStruct.id);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, circleTipStruct.title);
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 3, circleTipStruct.userRole);
            // Unknown bytes always go after tags 1–3, whatever their original position.
            protoWriter.writeBytes(circleTipStruct.unknownFields());
        }

        public final CircleTipStruct decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // -1 marks the end of this message's bytes, including the end of a nested message.
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            builder.id(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 2:
                            builder.title(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 3:
                            // A tag that appears again overwrites the earlier value, so the last
                            // one wins.
                            builder.user_role(ProtoAdapter.INT32.decode(protoReader));
                            break;
                        default:
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            // Reads an unrecognised tag with the raw adapter for its wire encoding
                            // and keeps it for re-encoding.
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                            break;
                    }
                } else {
                    // Passing the token from beginMessage returns the reader to the enclosing
                    // message's limits.
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                }
            }
        }
    }

    /**
     * Builder fields follow the proto names, such as user_role, while the message field is
     * userRole.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<CircleTipStruct, Builder> {
        public String id;
        public String title;
        public Integer user_role;

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder user_role(Integer user_role) {
            this.user_role = user_role;
            return this;
        }

        public CircleTipStruct build() {
            // Applies no checks, because every field is optional and null is allowed.
            return new CircleTipStruct(this.id, this.title, this.user_role, super.buildUnknownFields());
        }
    }
}
