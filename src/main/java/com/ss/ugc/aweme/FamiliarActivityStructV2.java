/*
 * Carries six optional values as a Wire protobuf message whose fields also map to snake_case JSON
 * keys through Gson: an id string, a boolean flag, a schema URL string, two text strings and a
 * 64-bit end time. decode reads tags 1 to 6 into the nested Builder and then calls build. encode
 * and encodedSize visit the same tags in the same order, then append the unknown fields retained
 * from decoding. newBuilder copies an instance into a Builder, whose fields use snake_case names
 * while the message's fields use camelCase. equals and hashCode compare all six values plus the
 * unknown fields, while toString lists only the non-null values.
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

public final class FamiliarActivityStructV2 extends Message<FamiliarActivityStructV2, FamiliarActivityStructV2.Builder> {

    private static final long serialVersionUID = 0L;

    /**
     * Each constructor hands this adapter to super, so every instance serializes through it.
     */
    public static final ProtoAdapter<FamiliarActivityStructV2> ADAPTER = new ProtoAdapter_FamiliarActivityStructV2();

    @SerializedName("activity_id")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public String activityId;

    @SerializedName("show_activity_btn")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 2
    )
    public Boolean showActivityBtn;

    @SerializedName("schema_url")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public String schemaUrl;

    @SerializedName("follow_text")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 4
    )
    public String followText;

    @SerializedName("followed_text")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 5
    )
    public String followedText;

    /**
     * endTime is an INT64 varint: small non-negative values take few bytes, but any negative value
     * takes ten bytes on the wire.
     */
    @SerializedName("end_time")
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 6
    )
    public Long endTime;

    public FamiliarActivityStructV2() {
        // Empty instance: every field is null and there are no unknown fields.
        super(ADAPTER, ByteString.EMPTY);
    }

    public FamiliarActivityStructV2(String activityId, Boolean showActivityBtn, String schemaUrl, String followText, String followedText, Long endTime) {
        this(activityId, showActivityBtn, schemaUrl, followText, followedText, endTime, ByteString.EMPTY);
    }

    /**
     * unknownFields holds bytes from tags other than 1 to 6 seen during decoding, and encode
     * writes them back after the known fields.
     */
    public FamiliarActivityStructV2(String activityId, Boolean showActivityBtn, String schemaUrl, String followText, String followedText, Long endTime, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.activityId = activityId;
        this.showActivityBtn = showActivityBtn;
        this.schemaUrl = schemaUrl;
        this.followText = followText;
        this.followedText = followedText;
        this.endTime = endTime;
    }

    @Override
    public FamiliarActivityStructV2.Builder newBuilder() {
        Builder builder = new Builder();
        // Message fields are camelCase and Builder fields are snake_case, so each line maps one
        // name to the other. A field missing from this list would be dropped when the message is
        // rebuilt.
        builder.activity_id = activityId;
        builder.show_activity_btn = showActivityBtn;
        builder.schema_url = schemaUrl;
        builder.follow_text = followText;
        builder.followed_text = followedText;
        builder.end_time = endTime;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FamiliarActivityStructV2)) return false;
        FamiliarActivityStructV2 o = (FamiliarActivityStructV2) other;
        // Internal.equals counts two nulls as equal. Unknown fields also take part, so two
        // messages with the same six values but different unknown bytes are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(activityId, o.activityId)
                && Internal.equals(showActivityBtn, o.showActivityBtn)
                && Internal.equals(schemaUrl, o.schemaUrl)
                && Internal.equals(followText, o.followText)
                && Internal.equals(followedText, o.followedText)
                && Internal.equals(endTime, o.endTime);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 marks a hash not yet
        // computed. Each step multiplies by 37 and adds the field's hash, or 0 for a null field.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (activityId != null ? activityId.hashCode() : 0);
            result = result * 37 + (showActivityBtn != null ? showActivityBtn.hashCode() : 0);
            result = result * 37 + (schemaUrl != null ? schemaUrl.hashCode() : 0);
            result = result * 37 + (followText != null ? followText.hashCode() : 0);
            result = result * 37 + (followedText != null ? followedText.hashCode() : 0);
            result = result * 37 + (endTime != null ? endTime.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Output keys use the JSON names. Each present field is prefixed with ", ", which the
        // replace below turns into the class prefix. With only end_time=5 set, the result is
        // FamiliarActivityStructV2{end_time=5}; with nothing set, it is
        // FamiliarActivityStructV2{}.
        if (activityId != null) builder.append(", activity_id=").append(activityId);
        if (showActivityBtn != null) builder.append(", show_activity_btn=").append(showActivityBtn);
        if (schemaUrl != null) builder.append(", schema_url=").append(schemaUrl);
        if (followText != null) builder.append(", follow_text=").append(followText);
        if (followedText != null) builder.append(", followed_text=").append(followedText);
        if (endTime != null) builder.append(", end_time=").append(endTime);
        return builder.replace(0, 2, "FamiliarActivityStructV2{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<FamiliarActivityStructV2, Builder> {
        public String activity_id;

        public Boolean show_activity_btn;

        public String schema_url;

        public String follow_text;

        public String followed_text;

        public Long end_time;

        public Builder() {
        }

        public Builder activity_id(String activity_id) {
            this.activity_id = activity_id;
            return this;
        }

        public Builder show_activity_btn(Boolean show_activity_btn) {
            this.show_activity_btn = show_activity_btn;
            return this;
        }

        public Builder schema_url(String schema_url) {
            this.schema_url = schema_url;
            return this;
        }

        public Builder follow_text(String follow_text) {
            this.follow_text = follow_text;
            return this;
        }

        public Builder followed_text(String followed_text) {
            this.followed_text = followed_text;
            return this;
        }

        public Builder end_time(Long end_time) {
            this.end_time = end_time;
            return this;
        }

        @Override
        public FamiliarActivityStructV2 build() {
            // No field is required, so build accepts any combination of nulls. buildUnknownFields
            // gathers whatever addUnknownField or addUnknownFields collected.
            return new FamiliarActivityStructV2(activity_id, show_activity_btn, schema_url, follow_text, followed_text, end_time, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_FamiliarActivityStructV2 extends ProtoAdapter<FamiliarActivityStructV2> {
        // No field of this message is redacted.
        @Override
        public FamiliarActivityStructV2 redact(FamiliarActivityStructV2 value) {
            return value;
        }

        public ProtoAdapter_FamiliarActivityStructV2() {
            // Length-delimited is the framing used when this message is nested inside another.
            super(FieldEncoding.LENGTH_DELIMITED, FamiliarActivityStructV2.class);
        }

        @Override
        public int encodedSize(FamiliarActivityStructV2 value) {
            // This must match the bytes encode writes. A set string costs a one-byte key, a varint
            // length and its UTF-8 bytes, so activity_id "abc" is 1 + 1 + 3 = 5. The boolean costs
            // 1 + 1 = 2. An end_time of 1000 needs a two-byte varint, giving 1 + 2 = 3. Null
            // fields add 0.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.activityId)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.showActivityBtn)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.schemaUrl)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.followText)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.followedText)
                    + ProtoAdapter.INT64.encodedSizeWithTag(6, value.endTime)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, FamiliarActivityStructV2 value) throws IOException {
            // Known fields are written in tag order, followed by the unknown fields unchanged, so
            // a decode followed by an encode keeps tags this class does not know.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.activityId);
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.showActivityBtn);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.schemaUrl);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.followText);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.followedText);
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.endTime);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public FamiliarActivityStructV2 decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop runs until nextTag returns -1 at the end of this message. A tag repeated on
            // the wire overwrites the earlier value.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.activity_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.show_activity_btn(ProtoAdapter.BOOL.decode(reader)); break;
                    case 3: builder.schema_url(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.follow_text(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.followed_text(ProtoAdapter.STRING.decode(reader)); break;
                    case 6: builder.end_time(ProtoAdapter.INT64.decode(reader)); break;
                    default: {
                        // Unrecognized tags are decoded with the raw adapter for their wire type
                        // and stored on the Builder instead of being dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // This closes the message scope with the token from beginMessage before the Builder is
            // turned into the result.
            reader.endMessage(token);
            return builder.build();
        }
    }
}
