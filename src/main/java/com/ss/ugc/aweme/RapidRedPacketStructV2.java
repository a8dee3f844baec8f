/*
 * Holds seven optional protobuf fields with tags 1 to 7 and converts them to and from the protobuf
 * wire format through Wire, with Gson names for JSON. Decoding runs through the private adapter,
 * which fills a Builder tag by tag and then calls build(). Encoding and size use the same tag
 * numbers and adapters as decode's switch and the WireField annotations, so all three must stay in
 * step. Tags the switch does not know are kept as unknown fields and written back after the known
 * ones, so a decode and re-encode round trip keeps them. equals, hashCode and toString treat null
 * as an unset field.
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

/**
 * The fields are public and not final, so the hash cached by hashCode goes stale if a field is
 * assigned after the first hashCode call.
 */
public final class RapidRedPacketStructV2 extends Message<RapidRedPacketStructV2, RapidRedPacketStructV2.Builder> {
    /**
     * Single adapter for this type, which each constructor hands to Message. The WireField adapter
     * strings in this file name a type's ADAPTER field in the same way, as tag 5 does.
     */
    public static final ProtoAdapter<RapidRedPacketStructV2> ADAPTER = new ProtoAdapter_RapidRedPacketStructV2();
    private static final long serialVersionUID = 0L;
    /**
     * Each field is boxed so that null can mean "not present". The Gson name matches the builder
     * field name, and the WireField tag must match the case in decode.
     */
    @SerializedName("top_red_packet")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
    public Boolean topRedPacket;
    @SerializedName("alert_red_packet_second")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public Integer alertRedPacketSecond;
    @SerializedName("red_packet_guide")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 3)
    public Boolean redPacketGuide;
    @SerializedName("welfare_guide")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 4)
    public Boolean welfareGuide;
    /**
     * This nested message is sized, written and read through RapidPopWindowStructV2.ADAPTER as a
     * length-prefixed field under tag 5.
     */
    @SerializedName("welfare_guide_info")
    @WireField(adapter = "com.ss.ugc.aweme.RapidPopWindowStructV2#ADAPTER", tag = 5)
    public RapidPopWindowStructV2 welfareGuideInfo;
    @SerializedName("video_type")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 6)
    public Integer videoType;
    @SerializedName("pop_up_source")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 7)
    public String popUpSource;
    
    /**
     * Mutable accumulator used by decode and newBuilder. Its fields use the snake_case wire names
     * while the message uses camelCase, and each setter returns this for chaining.
     */
    public static final class Builder extends Message.Builder<RapidRedPacketStructV2, Builder> {
        public Builder() {
        }
        
        public Boolean top_red_packet;
        
        public Integer alert_red_packet_second;
        
        public Boolean red_packet_guide;
        
        public Boolean welfare_guide;
        
        public RapidPopWindowStructV2 welfare_guide_info;
        
        public Integer video_type;
        
        public String pop_up_source;
        
        public Builder top_red_packet(Boolean top_red_packet) {
            this.top_red_packet = top_red_packet;
            return this;
        }
        
        public Builder alert_red_packet_second(Integer alert_red_packet_second) {
            this.alert_red_packet_second = alert_red_packet_second;
            return this;
        }
        
        public Builder red_packet_guide(Boolean red_packet_guide) {
            this.red_packet_guide = red_packet_guide;
            return this;
        }
        
        public Builder welfare_guide(Boolean welfare_guide) {
            this.welfare_guide = welfare_guide;
            return this;
        }
        
        public Builder welfare_guide_info(RapidPopWindowStructV2 welfare_guide_info) {
            this.welfare_guide_info = welfare_guide_info;
            return this;
        }
        
        public Builder video_type(Integer video_type) {
            this.video_type = video_type;
            return this;
        }
        
        public Builder pop_up_source(String pop_up_source) {
            this.pop_up_source = pop_up_source;
            return this;
        }
        
        @Override
        public RapidRedPacketStructV2 build() {
            return new RapidRedPacketStructV2(top_red_packet, alert_red_packet_second, red_packet_guide, welfare_guide, welfare_guide_info, video_type, pop_up_source, super.buildUnknownFields());
        }
    }
    
    private static final class ProtoAdapter_RapidRedPacketStructV2 extends ProtoAdapter<RapidRedPacketStructV2> {
        // No field of this message is redacted.
        @Override
        public RapidRedPacketStructV2 redact(RapidRedPacketStructV2 value) {
            return value;
        }

        /**
         * LENGTH_DELIMITED means this message, when nested in another, is written as a length
         * prefix followed by its bytes.
         */
        public ProtoAdapter_RapidRedPacketStructV2() {
            super(FieldEncoding.LENGTH_DELIMITED, RapidRedPacketStructV2.class);
        }
        
        @Override
        public int encodedSize(RapidRedPacketStructV2 value) {
            // Sums each field's tagged size plus the raw unknown bytes, and a null field adds 0.
            // For example, topRedPacket = true costs 2 bytes (key 0x08 plus value 1) and
            // alertRedPacketSecond = 5 costs 2 bytes (key 0x10 plus 5). A negative INT32 costs 11
            // bytes because it is sign-extended to a 10-byte varint.
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.topRedPacket) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.alertRedPacketSecond) + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.redPacketGuide) + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.welfareGuide) + RapidPopWindowStructV2.ADAPTER.encodedSizeWithTag(5, value.welfareGuideInfo) + ProtoAdapter.INT32.encodedSizeWithTag(6, value.videoType) + ProtoAdapter.STRING.encodedSizeWithTag(7, value.popUpSource) + value.unknownFields().size();
        }
        
        @Override
        public void encode(ProtoWriter writer, RapidRedPacketStructV2 value) throws IOException {
            // Fields are written in tag order, nulls are skipped, and the preserved unknown bytes
            // go last. The total must equal encodedSize, since Wire uses that value as the length
            // prefix when this message is nested.
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.topRedPacket);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.alertRedPacketSecond);
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.redPacketGuide);
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.welfareGuide);
            RapidPopWindowStructV2.ADAPTER.encodeWithTag(writer, 5, value.welfareGuideInfo);
            ProtoAdapter.INT32.encodeWithTag(writer, 6, value.videoType);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.popUpSource);
            writer.writeBytes(value.unknownFields());
        }
        
        @Override
        public RapidRedPacketStructV2 decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks this message's bounds and must be paired with the endMessage call
            // after the loop.
            long token = reader.beginMessage();
            for (int tag;
            (tag = reader.nextTag()) != - 1;) {
                switch (tag) {
                    case 1:
                        builder.top_red_packet(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 2:
                        builder.alert_red_packet_second(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.red_packet_guide(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 4:
                        builder.welfare_guide(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 5:
                        builder.welfare_guide_info(RapidPopWindowStructV2.ADAPTER.decode(reader));
                        break;
                    case 6:
                        builder.video_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 7:
                        builder.pop_up_source(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // An unrecognised tag is read in its raw wire form and kept on the
                        // builder, so it survives decode and re-encode unchanged.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }
    }
    
    /**
     * Creates an empty message with all fields null and no unknown bytes.
     */
    public RapidRedPacketStructV2() {
        super(ADAPTER, ByteString.EMPTY);
    }
    
    public RapidRedPacketStructV2(Boolean topRedPacket, Integer alertRedPacketSecond, Boolean redPacketGuide, Boolean welfareGuide, RapidPopWindowStructV2 welfareGuideInfo, Integer videoType, String popUpSource) {
        this(topRedPacket, alertRedPacketSecond, redPacketGuide, welfareGuide, welfareGuideInfo, videoType, popUpSource, ByteString.EMPTY);
    }
    
    /**
     * Main constructor, to which the seven-argument one delegates with ByteString.EMPTY. Values
     * are stored as given, with no checks.
     */
    public RapidRedPacketStructV2(Boolean topRedPacket, Integer alertRedPacketSecond, Boolean redPacketGuide, Boolean welfareGuide, RapidPopWindowStructV2 welfareGuideInfo, Integer videoType, String popUpSource, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.topRedPacket = topRedPacket;
        this.alertRedPacketSecond = alertRedPacketSecond;
        this.redPacketGuide = redPacketGuide;
        this.welfareGuide = welfareGuide;
        this.welfareGuideInfo = welfareGuideInfo;
        this.videoType = videoType;
        this.popUpSource = popUpSource;
    }
    
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.top_red_packet = this.topRedPacket;
        builder.alert_red_packet_second = this.alertRedPacketSecond;
        builder.red_packet_guide = this.redPacketGuide;
        builder.welfare_guide = this.welfareGuide;
        builder.welfare_guide_info = this.welfareGuideInfo;
        builder.video_type = this.videoType;
        builder.pop_up_source = this.popUpSource;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
    
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RapidRedPacketStructV2)) {
            return false;
        }
        RapidRedPacketStructV2 o = (RapidRedPacketStructV2) other;
        // Compares unknown bytes first, then each field with Internal.equals, which treats two
        // nulls as equal.
        return unknownFields().equals(o.unknownFields()) && Internal.equals(this.topRedPacket, o.topRedPacket) && Internal.equals(this.alertRedPacketSecond, o.alertRedPacketSecond) && Internal.equals(this.redPacketGuide, o.redPacketGuide) && Internal.equals(this.welfareGuide, o.welfareGuide) && Internal.equals(this.welfareGuideInfo, o.welfareGuideInfo) && Internal.equals(this.videoType, o.videoType) && Internal.equals(this.popUpSource, o.popUpSource);
    }
    
    @Override
    public int hashCode() {
        // The hash is computed once and cached in the inherited hashCode field. A hash that comes
        // out as 0 is recomputed on every call. Fields feed in tag order, each step multiplying by
        // 37, with null counting as 0.
        int result = this.hashCode;
        if (result == 0) {
            int i = (unknownFields().hashCode() * 37 + (this.topRedPacket != null ? this.topRedPacket.hashCode() : 0)) * 37 + (this.alertRedPacketSecond != null ? this.alertRedPacketSecond.hashCode() : 0);
            int hashCode = (i * 37 + (this.redPacketGuide != null ? this.redPacketGuide.hashCode() : 0)) * 37 + (this.welfareGuide != null ? this.welfareGuide.hashCode() : 0);
            int hashCode2 = (hashCode * 37 + (this.welfareGuideInfo != null ? this.welfareGuideInfo.hashCode() : 0)) * 37 + (this.videoType != null ? this.videoType.hashCode() : 0);
            result = (hashCode2 * 37 + (this.popUpSource != null ? this.popUpSource.hashCode() : 0));
            this.hashCode = result;
        }
        return result;
    }
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields are listed, each one prefixed with ", ".
        if (this.topRedPacket != null) {
            builder.append(", top_red_packet=");
            builder.append(this.topRedPacket);
        }
        if (this.alertRedPacketSecond != null) {
            builder.append(", alert_red_packet_second=");
            builder.append(this.alertRedPacketSecond);
        }
        if (this.redPacketGuide != null) {
            builder.append(", red_packet_guide=");
            builder.append(this.redPacketGuide);
        }
        if (this.welfareGuide != null) {
            builder.append(", welfare_guide=");
            builder.append(this.welfareGuide);
        }
        if (this.welfareGuideInfo != null) {
            builder.append(", welfare_guide_info=");
            builder.append(this.welfareGuideInfo);
        }
        if (this.videoType != null) {
            builder.append(", video_type=");
            builder.append(this.videoType);
        }
        if (this.popUpSource != null) {
            builder.append(", pop_up_source=");
            builder.append(this.popUpSource);
        }
        // Swaps the leading ", " for the class name and an opening brace. When every field is null
        // the buffer is empty, replace clamps its end to 0, and the result is
        // "RapidRedPacketStructV2{}".
        return builder.replace(0, 2, "RapidRedPacketStructV2{").append('}').toString();
    }
}
