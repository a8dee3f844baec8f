/*
 * Holds five optional string fields of a video red-packet record as a Wire protobuf message, which
 * Gson can also map through the snake_case names. Values come in through the constructors, through
 * Builder setters followed by build(), or through ADAPTER.decode, which fills a Builder tag by tag
 * and then builds. ADAPTER.encode and encodedSize walk the same tags, 1 to 5 in order, and then
 * append the retained unknown-field bytes, so a decoded message re-encodes with fields it did not
 * recognize. Equality and hashing cover all five fields plus those unknown bytes.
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

public final class TCVideoRedPacketStructV2 extends Message<TCVideoRedPacketStructV2, TCVideoRedPacketStructV2.Builder>
{
    /**
     * Shared codec for this message; each constructor hands it to Message, so the static block has
     * to assign it before any instance is made.
     */
    public static final ProtoAdapter<TCVideoRedPacketStructV2> ADAPTER;

    @SerializedName("first_show_time")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public String firstShowTime;

    private static final long serialVersionUID = 0L;

    @SerializedName("video_red_packet_id")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public String videoRedPacketId;

    @SerializedName("video_red_packet_order_id")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public String videoRedPacketOrderId;

    @SerializedName("video_red_packet_uri")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public String videoRedPacketUri;

    @SerializedName("video_red_packet_url")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public String videoRedPacketUrl;

    static
    {
        ADAPTER = new ProtoAdapter_TCVideoRedPacketStructV2();
    }

    public TCVideoRedPacketStructV2()
    {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Convenience form with no unknown fields; it delegates to the full constructor with
     * ByteString.EMPTY.
     */
    public TCVideoRedPacketStructV2(String videoRedPacketUri, String videoRedPacketUrl, String videoRedPacketId, String videoRedPacketOrderId, String firstShowTime)
    {
        this(videoRedPacketUri, videoRedPacketUrl, videoRedPacketId, videoRedPacketOrderId, firstShowTime, ByteString.EMPTY);
    }

    /**
     * Full constructor used by Builder.build(); unknownFields carries the bytes of tags the
     * decoder did not recognize, so they survive a re-encode.
     */
    public TCVideoRedPacketStructV2(String videoRedPacketUri, String videoRedPacketUrl, String videoRedPacketId, String videoRedPacketOrderId, String firstShowTime, ByteString unknownFields)
    {
        super(ADAPTER, unknownFields);
        this.videoRedPacketUri = videoRedPacketUri;
        this.videoRedPacketUrl = videoRedPacketUrl;
        this.videoRedPacketId = videoRedPacketId;
        this.videoRedPacketOrderId = videoRedPacketOrderId;
        this.firstShowTime = firstShowTime;
    }

    @Override
    public boolean equals(Object object)
    {
        // Equal only when the retained unknown bytes match and each of the five strings matches
        // under Internal.equals, which treats two nulls as equal; a null field against an empty
        // string is unequal.
        if (object == this)
            return true;
        if (!(object instanceof TCVideoRedPacketStructV2))
            return false;
        TCVideoRedPacketStructV2 other = (TCVideoRedPacketStructV2)object;
        if ((!unknownFields().equals(other.unknownFields())) || (!Internal.equals(this.videoRedPacketUri, other.videoRedPacketUri)) || (!Internal.equals(this.videoRedPacketUrl, other.videoRedPacketUrl)) || (!Internal.equals(this.videoRedPacketId, other.videoRedPacketId)) || (!Internal.equals(this.videoRedPacketOrderId, other.videoRedPacketOrderId)) || (!Internal.equals(this.firstShowTime, other.firstShowTime)))
            return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        // The result is cached in Message's hashCode field, where 0 means not yet computed, so a
        // hash that really comes out as 0 is recomputed on every call. Each step multiplies by 37
        // in wrapping int arithmetic; with all five strings null the result is the unknown-fields
        // hash times 37^5.
        int i = this.hashCode;
        if (i == 0)
        {
            int j = unknownFields().hashCode() * 37;
            j = (j + (this.videoRedPacketUri != null ? this.videoRedPacketUri.hashCode() : 0)) * 37;
            j = (j + (this.videoRedPacketUrl != null ? this.videoRedPacketUrl.hashCode() : 0)) * 37;
            j = (j + (this.videoRedPacketId != null ? this.videoRedPacketId.hashCode() : 0)) * 37;
            j = (j + (this.videoRedPacketOrderId != null ? this.videoRedPacketOrderId.hashCode() : 0)) * 37;
            j = j + (this.firstShowTime != null ? this.firstShowTime.hashCode() : 0);
            this.hashCode = j;
            i = j;
        }
        return i;
    }

    @Override
    public TCVideoRedPacketStructV2.Builder newBuilder()
    {
        // Copies every field and the unknown bytes into a fresh Builder, so newBuilder().build()
        // gives a message equal to this one, and editing the copy leaves this instance untouched.
        Builder builder = new Builder();
        builder.video_red_packet_uri = this.videoRedPacketUri;
        builder.video_red_packet_url = this.videoRedPacketUrl;
        builder.video_red_packet_id = this.videoRedPacketId;
        builder.video_red_packet_order_id = this.videoRedPacketOrderId;
        builder.first_show_time = this.firstShowTime;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString()
    {
        // Each non-null field adds a ", name=value" piece, and replace(0, 2, ...) then swaps the
        // leading ", " for the class name and brace. With all five null the builder is empty,
        // replace clamps its end to the length, and the result is TCVideoRedPacketStructV2{}.
        // Unknown fields are not printed.
        StringBuilder stringBuilder = new StringBuilder();
        if (this.videoRedPacketUri != null)
            stringBuilder.append(", video_red_packet_uri=").append(this.videoRedPacketUri);
        if (this.videoRedPacketUrl != null)
            stringBuilder.append(", video_red_packet_url=").append(this.videoRedPacketUrl);
        if (this.videoRedPacketId != null)
            stringBuilder.append(", video_red_packet_id=").append(this.videoRedPacketId);
        if (this.videoRedPacketOrderId != null)
            stringBuilder.append(", video_red_packet_order_id=").append(this.videoRedPacketOrderId);
        if (this.firstShowTime != null)
            stringBuilder.append(", first_show_time=").append(this.firstShowTime);
        return stringBuilder.replace(0, 2, "TCVideoRedPacketStructV2{").append('}').toString();
    }

    private static final class ProtoAdapter_TCVideoRedPacketStructV2 extends ProtoAdapter<TCVideoRedPacketStructV2>
    {
        // No field of this message is redacted.
        @Override
        public TCVideoRedPacketStructV2 redact(TCVideoRedPacketStructV2 value) {
            return value;
        }

        public ProtoAdapter_TCVideoRedPacketStructV2()
        {
            super(FieldEncoding.LENGTH_DELIMITED, TCVideoRedPacketStructV2.class);
        }

        @Override
        public TCVideoRedPacketStructV2 decode(ProtoReader reader)
            throws IOException
        {
            // Reads fields until nextTag() returns -1 at the end of this message's bytes; a tag
            // seen twice keeps the last value, because each case only calls the Builder setter.
            TCVideoRedPacketStructV2.Builder builder = new TCVideoRedPacketStructV2.Builder();
            long token = reader.beginMessage();
            while (true)
            {
                int tag = reader.nextTag();
                if (tag == -1)
                    break;
                switch (tag)
                {
                // An unrecognized tag is read with the raw adapter for its wire encoding and
                // stored on the Builder, so build() attaches it as an unknown field.
                default:
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                    break;
                case 1:
                    builder.video_red_packet_uri(ProtoAdapter.STRING.decode(reader));
                    break;
                case 2:
                    builder.video_red_packet_url(ProtoAdapter.STRING.decode(reader));
                    break;
                case 3:
                    builder.video_red_packet_id(ProtoAdapter.STRING.decode(reader));
                    break;
                case 4:
                    builder.video_red_packet_order_id(ProtoAdapter.STRING.decode(reader));
                    break;
                case 5:
                    builder.first_show_time(ProtoAdapter.STRING.decode(reader));
                }
            }
            // endMessage must receive the token from beginMessage, and build() runs only after the
            // whole message has been consumed.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, TCVideoRedPacketStructV2 value)
            throws IOException
        {
            // Writes tags 1 to 5 in order; encodeWithTag skips null values, so absent fields cost
            // no bytes, and the retained unknown bytes go last, unchanged.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.videoRedPacketUri);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.videoRedPacketUrl);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.videoRedPacketId);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.videoRedPacketOrderId);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.firstShowTime);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(TCVideoRedPacketStructV2 value)
        {
            // Must add up to exactly what encode writes: each tagged field's size, which is 0 when
            // the field is null, plus the raw unknown-field byte count.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.videoRedPacketUri) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.videoRedPacketUrl) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.videoRedPacketId) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.videoRedPacketOrderId) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.firstShowTime) + value.unknownFields().size();
        }
    }

    /**
     * Mutable staging object whose snake_case fields mirror the proto names; no field is required,
     * so build() accepts any state and leaves missing values null.
     */
    public static final class Builder extends Message.Builder<TCVideoRedPacketStructV2, TCVideoRedPacketStructV2.Builder>
    {
        public String first_show_time;
        public String video_red_packet_id;
        public String video_red_packet_order_id;
        public String video_red_packet_uri;
        public String video_red_packet_url;

        @Override
        public TCVideoRedPacketStructV2 build()
        {
            // buildUnknownFields() collects whatever addUnknownField and addUnknownFields stored
            // on this Builder.
            return new TCVideoRedPacketStructV2(this.video_red_packet_uri, this.video_red_packet_url, this.video_red_packet_id, this.video_red_packet_order_id, this.first_show_time, buildUnknownFields());
        }

        public Builder first_show_time(String first_show_time)
        {
            this.first_show_time = first_show_time;
            return this;
        }

        public Builder video_red_packet_id(String video_red_packet_id)
        {
            this.video_red_packet_id = video_red_packet_id;
            return this;
        }

        public Builder video_red_packet_order_id(String video_red_packet_order_id)
        {
            this.video_red_packet_order_id = video_red_packet_order_id;
            return this;
        }

        public Builder video_red_packet_uri(String video_red_packet_uri)
        {
            this.video_red_packet_uri = video_red_packet_uri;
            return this;
        }

        public Builder video_red_packet_url(String video_red_packet_url)
        {
            this.video_red_packet_url = video_red_packet_url;
            return this;
        }
    }
}
