/*
 * Holds one Wire protocol buffer message of five nullable fields, string tags 1, 2, 4 and 5 and a
 * 64-bit integer tag 3, with Gson names for JSON. Values enter through the constructors, the
 * chained Builder setters, or the private adapter's decode, which reads tags into a Builder and
 * calls build(). Writing goes through encodedSize then encode, both over tags 1 to 5 in order
 * followed by retained unknown bytes. Equality, hashing and text form all cover the same five
 * fields and the unknown fields.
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

public final class TC21InteractiveVideoStructV2 extends Message<TC21InteractiveVideoStructV2, TC21InteractiveVideoStructV2.Builder> {
    public static final ProtoAdapter<TC21InteractiveVideoStructV2> ADAPTER = new ProtoAdapter_TC21InteractiveVideoStructV2();

    private static final long serialVersionUID = 0L;

    /**
     * Gson reads and writes the annotated JSON key, while the adapter reads and writes the tag
     * number.
     */
    @SerializedName("activity_id")

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public String activityId;

    @SerializedName("schema_url")

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public String schemaUrl;

    /**
     * Sent as an INT64 varint; the boxed Long lets null stand for a value that was not present.
     */
    @SerializedName("show_delay_time")

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 3)
    public Long showDelayTime;

    @SerializedName("tag_text")

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public String tagText;

    @SerializedName("extra")

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public String extra;

    /**
     * Leaves all five fields null and no unknown fields; the fields are public, so they can be
     * assigned afterwards.
     */
    public TC21InteractiveVideoStructV2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public TC21InteractiveVideoStructV2(String activityId, String schemaUrl, Long showDelayTime, String tagText, String extra) {
        this(activityId, schemaUrl, showDelayTime, tagText, extra, ByteString.EMPTY);
    }

    /**
     * Target of build() and of the five-argument form; unknownFields carries bytes of tags this
     * class does not define, so a decode then encode keeps them.
     */
    public TC21InteractiveVideoStructV2(String activityId, String schemaUrl, Long showDelayTime, String tagText, String extra, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.activityId = activityId;
        this.schemaUrl = schemaUrl;
        this.showDelayTime = showDelayTime;
        this.tagText = tagText;
        this.extra = extra;
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut; the instanceof test after it also rejects null and other message
        // types.
        if (other == this) return true;
        if (!(other instanceof TC21InteractiveVideoStructV2)) return false;
        TC21InteractiveVideoStructV2 o = (TC21InteractiveVideoStructV2) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(activityId, o.activityId)
                && Internal.equals(schemaUrl, o.schemaUrl)
                && Internal.equals(showDelayTime, o.showDelayTime)
                && Internal.equals(tagText, o.tagText)
                && Internal.equals(extra, o.extra);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (activityId != null ? activityId.hashCode() : 0);
            result = result * 37 + (schemaUrl != null ? schemaUrl.hashCode() : 0);
            result = result * 37 + (showDelayTime != null ? showDelayTime.hashCode() : 0);
            result = result * 37 + (tagText != null ? tagText.hashCode() : 0);
            result = result * 37 + (extra != null ? extra.hashCode() : 0);
            // Later calls return this stored value without reading the fields again, so it
            // reflects the field values seen on the first call.
            hashCode = result;
        }
        return result;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.activity_id = activityId;
        builder.schema_url = schemaUrl;
        builder.show_delay_time = showDelayTime;
        builder.tag_text = tagText;
        builder.extra = extra;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Every present field is written with a leading ", ", so the replace below only needs to
        // swap the first two characters.
        StringBuilder builder = new StringBuilder();
        if (activityId != null) builder.append(", activity_id=").append(activityId);
        if (schemaUrl != null) builder.append(", schema_url=").append(schemaUrl);
        if (showDelayTime != null) builder.append(", show_delay_time=").append(showDelayTime);
        if (tagText != null) builder.append(", tag_text=").append(tagText);
        if (extra != null) builder.append(", extra=").append(extra);
        // With schemaUrl "s" alone the text ", schema_url=s" becomes
        // "TC21InteractiveVideoStructV2{schema_url=s}".
        return builder.replace(0, 2, "TC21InteractiveVideoStructV2{").append('}').toString();
    }

    /**
     * Setters return the builder for chaining and do no validation; build() accepts any
     * combination of null fields.
     */
    public static final class Builder extends Message.Builder<TC21InteractiveVideoStructV2, Builder> {
        public String activity_id;

        public String schema_url;

        public Long show_delay_time;

        public String tag_text;

        public String extra;

        public Builder activity_id(String activity_id) {
            this.activity_id = activity_id;
            return this;
        }

        public Builder schema_url(String schema_url) {
            this.schema_url = schema_url;
            return this;
        }

        public Builder show_delay_time(Long show_delay_time) {
            this.show_delay_time = show_delay_time;
            return this;
        }

        public Builder tag_text(String tag_text) {
            this.tag_text = tag_text;
            return this;
        }

        public Builder extra(String extra) {
            this.extra = extra;
            return this;
        }

        @Override
        public TC21InteractiveVideoStructV2 build() {
            // buildUnknownFields gathers whatever addUnknownField and addUnknownFields stored,
            // including tags skipped during decode.
            return new TC21InteractiveVideoStructV2(activity_id, schema_url, show_delay_time, tag_text, extra, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_TC21InteractiveVideoStructV2 extends ProtoAdapter<TC21InteractiveVideoStructV2> {
        // No field of this message is redacted.
        @Override
        public TC21InteractiveVideoStructV2 redact(TC21InteractiveVideoStructV2 value) {
            return value;
        }

        public ProtoAdapter_TC21InteractiveVideoStructV2() {
            // LENGTH_DELIMITED means Wire writes this message behind a length prefix when it is
            // nested in another message.
            super(FieldEncoding.LENGTH_DELIMITED, TC21InteractiveVideoStructV2.class);
        }

        @Override
        public int encodedSize(TC21InteractiveVideoStructV2 value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.activityId)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.schemaUrl)
                    + ProtoAdapter.INT64.encodedSizeWithTag(3, value.showDelayTime)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.tagText)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.extra)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, TC21InteractiveVideoStructV2 value) throws IOException {
            // encodeWithTag skips null values, so only present fields are written, in ascending
            // tag order.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.activityId);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.schemaUrl);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.showDelayTime);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.tagText);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.extra);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public TC21InteractiveVideoStructV2 decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks where this message ends and must be passed back to endMessage once
            // the loop finishes.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.activity_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.schema_url(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.show_delay_time(ProtoAdapter.INT64.decode(reader)); break;
                    case 4: builder.tag_text(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.extra(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Reads the value raw according to its wire type, so it can be stored
                        // without knowing the field's meaning.
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Any field whose tag never appeared stays null in the built message.
            return builder.build();
        }
    }
}
