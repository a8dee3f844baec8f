/*
 * Carries a 64-bit species id and three strings (description, schema, species name) as a Wire
 * protobuf message with Gson JSON keys, and all four fields are marked required. The nested
 * Builder enforces that rule: build throws when any of the four is null. decode fills a Builder
 * from tags 1, 3, 4 and 5 and then builds, so it fails on input that lacks any of those tags.
 * encode and encodedSize walk the same tags in the same order and then append the unknown fields
 * kept from decoding. newBuilder copies the values and unknown fields back into a Builder.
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

public final class GrootBottomBarInfoV2 extends Message<GrootBottomBarInfoV2, GrootBottomBarInfoV2.Builder> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<GrootBottomBarInfoV2> ADAPTER = new ProtoAdapter_GrootBottomBarInfoV2();

    /**
     * The tag numbers here are 1, 3, 4 and 5. Tag 2 has no field, so a tag 2 on the wire ends up
     * among the unknown fields.
     */
    @SerializedName("species_id")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public Long speciesId;

    @SerializedName("description")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 3
    )
    public String description;

    @SerializedName("schema")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 4
    )
    public String schema;

    @SerializedName("species_name")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 5
    )
    public String speciesName;

    public GrootBottomBarInfoV2() {
        // Sets no fields. Nothing here checks the required rule; only Builder.build enforces it.
        super(ADAPTER, ByteString.EMPTY);
    }

    public GrootBottomBarInfoV2(Long speciesId, String description, String schema, String speciesName) {
        this(speciesId, description, schema, speciesName, ByteString.EMPTY);
    }

    /**
     * Takes the values as given, because the required check lives in Builder.build rather than
     * here.
     */
    public GrootBottomBarInfoV2(Long speciesId, String description, String schema, String speciesName, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.speciesId = speciesId;
        this.description = description;
        this.schema = schema;
        this.speciesName = speciesName;
    }

    @Override
    public GrootBottomBarInfoV2.Builder newBuilder() {
        Builder builder = new Builder();
        // Builder field names are snake_case and the message's are camelCase, so each value is
        // copied across by hand. The unknown fields come along too.
        builder.species_id = speciesId;
        builder.description = description;
        builder.schema = schema;
        builder.species_name = speciesName;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GrootBottomBarInfoV2)) return false;
        GrootBottomBarInfoV2 o = (GrootBottomBarInfoV2) other;
        // Each field is compared with its own equals rather than with Internal.equals, and the
        // unknown fields must also match byte for byte.
        return unknownFields().equals(o.unknownFields())
                && speciesId.equals(o.speciesId)
                && description.equals(o.description)
                && schema.equals(o.schema)
                && speciesName.equals(o.speciesName);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed.
        // Each step is result * 37 plus the field's hash.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + speciesId.hashCode();
            result = result * 37 + description.hashCode();
            result = result * 37 + schema.hashCode();
            result = result * 37 + speciesName.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // All four fields are always appended, so the leading ", " is always present for replace
        // to swap for the class prefix. With species_id 7, the output starts
        // GrootBottomBarInfoV2{species_id=7, description=...
        builder.append(", species_id=").append(speciesId);
        builder.append(", description=").append(description);
        builder.append(", schema=").append(schema);
        builder.append(", species_name=").append(speciesName);
        return builder.replace(0, 2, "GrootBottomBarInfoV2{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GrootBottomBarInfoV2, Builder> {
        public Long species_id;

        public String description;

        public String schema;

        public String species_name;

        public Builder() {
        }

        public Builder species_id(Long species_id) {
            this.species_id = species_id;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder schema(String schema) {
            this.schema = schema;
            return this;
        }

        public Builder species_name(String species_name) {
            this.species_name = species_name;
            return this;
        }

        @Override
        public GrootBottomBarInfoV2 build() {
            // All four fields must be set. missingRequiredFields takes value and name pairs and
            // builds the exception thrown here, naming each field that is null; if only schema is
            // missing, it reports schema.
            if (species_id == null
                    || description == null
                    || schema == null
                    || species_name == null) {
                throw Internal.missingRequiredFields(species_id, "species_id",
                        description, "description",
                        schema, "schema",
                        species_name, "species_name");
            }
            return new GrootBottomBarInfoV2(species_id, description, schema, species_name, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GrootBottomBarInfoV2 extends ProtoAdapter<GrootBottomBarInfoV2> {
        // No field of this message is redacted.
        @Override
        public GrootBottomBarInfoV2 redact(GrootBottomBarInfoV2 value) {
            return value;
        }

        public ProtoAdapter_GrootBottomBarInfoV2() {
            // Length-delimited is the framing used when this message is nested inside another.
            super(FieldEncoding.LENGTH_DELIMITED, GrootBottomBarInfoV2.class);
        }

        @Override
        public int encodedSize(GrootBottomBarInfoV2 value) {
            // This must equal what encode writes. species_id is a varint after a one-byte key, so
            // an id of 1 costs 2 bytes and any negative id costs 11. Each string costs a key, a
            // varint length and its UTF-8 bytes, so "ab" is 1 + 1 + 2 = 4.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.speciesId)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.description)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.schema)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.speciesName)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GrootBottomBarInfoV2 value) throws IOException {
            // Known tags go out in ascending order with no tag 2, followed by the unknown fields,
            // which may include a tag 2 read during decode.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.speciesId);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.schema);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.speciesName);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GrootBottomBarInfoV2 decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop runs until nextTag returns -1. A repeated tag overwrites the earlier value,
            // so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.species_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 3: builder.description(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.schema(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.species_name(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Any tag other than 1, 3, 4 or 5 is read with the raw adapter for its
                        // wire type and kept, so re-encoding writes it back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // build runs the required check, so a message missing any of the four tags fails here,
            // after the whole input has been read.
            return builder.build();
        }
    }
}
