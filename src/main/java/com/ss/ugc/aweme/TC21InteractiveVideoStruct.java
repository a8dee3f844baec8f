/*
 * Defines a Wire protocol buffer message with five optional fields on tags 1 to 5, which Gson can
 * also map to and from JSON through the snake_case names. Instances come from the constructors or
 * from the nested Builder, whose build() passes its fields and collected unknown fields to the
 * six-argument constructor. The private adapter handles the binary form: decode fills a Builder
 * tag by tag, while encodedSize and encode walk the same tags in the same order and then append
 * unknown fields unchanged.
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

public final class TC21InteractiveVideoStruct extends Message<TC21InteractiveVideoStruct, TC21InteractiveVideoStruct.Builder> {
    /**
     * One codec for all instances; each constructor hands it to the Message base, and encoding or
     * decoding through it reaches the private adapter below.
     */
    public static final ProtoAdapter<TC21InteractiveVideoStruct> ADAPTER = new ProtoAdapter_TC21InteractiveVideoStruct();

    private static final long serialVersionUID = 0L;

    /**
     * Any field may be null to mean absent; Gson uses the annotated name and the adapter uses the
     * tag number, so renaming the Java field changes neither format.
     */
    @SerializedName("activity_id")

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public String activityId;

    @SerializedName("schema_url")

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public String schemaUrl;

    @SerializedName("show_delay_time")

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 3)
    public Long showDelayTime;

    @SerializedName("tag_text")

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public String tagText;

    @SerializedName("extra")

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public String extra;

    public TC21InteractiveVideoStruct() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public TC21InteractiveVideoStruct(String activityId, String schemaUrl, Long showDelayTime, String tagText, String extra) {
        this(activityId, schemaUrl, showDelayTime, tagText, extra, ByteString.EMPTY);
    }

    public TC21InteractiveVideoStruct(String activityId, String schemaUrl, Long showDelayTime, String tagText, String extra, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.activityId = activityId;
        this.schemaUrl = schemaUrl;
        this.showDelayTime = showDelayTime;
        this.tagText = tagText;
        this.extra = extra;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof TC21InteractiveVideoStruct)) return false;
        TC21InteractiveVideoStruct o = (TC21InteractiveVideoStruct) other;
        // Unknown fields are compared first as raw bytes, then each field through Internal.equals,
        // which treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(activityId, o.activityId)
                && Internal.equals(schemaUrl, o.schemaUrl)
                && Internal.equals(showDelayTime, o.showDelayTime)
                && Internal.equals(tagText, o.tagText)
                && Internal.equals(extra, o.extra);
    }

    @Override
    public int hashCode() {
        // hashCode is the cache inherited from Message, where 0 means not yet computed, so a
        // result that really is 0 is worked out again on each call.
        int result = hashCode;
        if (result == 0) {
            // Starting from the unknown-field hash h, each field folds in as result*37 plus its
            // hash, with null adding 0; with only activityId set to a string of hash a, the result
            // is h*37^5 + a*37^4 in wrapping int arithmetic.
            result = unknownFields().hashCode();
            result = result * 37 + (activityId != null ? activityId.hashCode() : 0);
            result = result * 37 + (schemaUrl != null ? schemaUrl.hashCode() : 0);
            result = result * 37 + (showDelayTime != null ? showDelayTime.hashCode() : 0);
            result = result * 37 + (tagText != null ? tagText.hashCode() : 0);
            result = result * 37 + (extra != null ? extra.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field and the unknown fields, so build() on the untouched builder yields an
        // object equal to this one.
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
        StringBuilder builder = new StringBuilder();
        if (activityId != null) builder.append(", activity_id=").append(activityId);
        if (schemaUrl != null) builder.append(", schema_url=").append(schemaUrl);
        if (showDelayTime != null) builder.append(", show_delay_time=").append(showDelayTime);
        if (tagText != null) builder.append(", tag_text=").append(tagText);
        if (extra != null) builder.append(", extra=").append(extra);
        // The ", " ahead of the first present field is swapped for the class name: activityId "a"
        // and tagText "t" give "TC21InteractiveVideoStruct{activity_id=a, tag_text=t}"; with all
        // fields null the buffer is empty, replace clamps its end to 0, and the result is
        // "TC21InteractiveVideoStruct{}".
        return builder.replace(0, 2, "TC21InteractiveVideoStruct{").append('}').toString();
    }

    /**
     * Mutable collector for one message; setters return the builder for chaining and check
     * nothing, so any field may stay null.
     */
    public static final class Builder extends Message.Builder<TC21InteractiveVideoStruct, Builder> {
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
        public TC21InteractiveVideoStruct build() {
            return new TC21InteractiveVideoStruct(activity_id, schema_url, show_delay_time, tag_text, extra, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_TC21InteractiveVideoStruct extends ProtoAdapter<TC21InteractiveVideoStruct> {
        // No field of this message is redacted.
        @Override
        public TC21InteractiveVideoStruct redact(TC21InteractiveVideoStruct value) {
            return value;
        }

        public ProtoAdapter_TC21InteractiveVideoStruct() {
            super(FieldEncoding.LENGTH_DELIMITED, TC21InteractiveVideoStruct.class);
        }

        @Override
        public int encodedSize(TC21InteractiveVideoStruct value) {
            // Has to match the bytes encode writes, because a length prefix is sized from it; Wire
            // counts a null field as 0 bytes, and unknown fields add their raw length.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.activityId)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.schemaUrl)
                    + ProtoAdapter.INT64.encodedSizeWithTag(3, value.showDelayTime)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.tagText)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.extra)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, TC21InteractiveVideoStruct value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.activityId);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.schemaUrl);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.showDelayTime);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.tagText);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.extra);
            // Unknown fields were kept already encoded with their tags, so they are copied after
            // the known ones as is.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public TC21InteractiveVideoStruct decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up; a tag seen twice keeps its
            // last value, since each setter overwrites.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.activity_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.schema_url(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.show_delay_time(ProtoAdapter.INT64.decode(reader)); break;
                    case 4: builder.tag_text(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.extra(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // For an unrecognized tag the wire type picks a raw adapter, and the value
                        // is stored so that encode writes it back out.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes the nested read opened by beginMessage, so the reader resumes with the
            // enclosing data.
            reader.endMessage(token);
            return builder.build();
        }
    }
}
