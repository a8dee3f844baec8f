/*
 * Holds five optional 64-bit counters as a Wire protobuf message, and Gson can also map it to the
 * snake_case JSON keys given in SerializedName. Values come in through the constructors or the
 * nested Builder. The static ADAPTER writes them as tags 1 to 5 and reads them back by filling a
 * Builder and calling build. Unset fields stay null, and equals, hashCode and toString each handle
 * null as absent. Tags the adapter does not define are kept as unknown-field bytes, so decoding
 * and then re-encoding carries them through.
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

public final class SeriesStatsStructV2 extends Message<SeriesStatsStructV2, SeriesStatsStructV2.Builder> {
    /**
     * A single shared adapter is passed to every instance through super, and all sizing, encoding
     * and decoding of this message goes through it.
     */
    public static final ProtoAdapter<SeriesStatsStructV2> ADAPTER = new ProtoAdapter_SeriesStatsStructV2();

    private static final long serialVersionUID = 0L;

    /**
     * Field declaration order does not follow tag order: play_vv is 1, collect_vv 2,
     * current_episode 3, updated_to_episode 4 and total_episode 5. The constructors, encode and
     * decode all use that tag order.
     */
    @SerializedName("collect_vv")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 2)
    public Long collectVv;

    @SerializedName("current_episode")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 3)
    public Long currentEpisode;

    @SerializedName("play_vv")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 1)
    public Long playVv;

    @SerializedName("total_episode")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 5)
    public Long totalEpisode;

    @SerializedName("updated_to_episode")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 4)
    public Long updatedToEpisode;

    public SeriesStatsStructV2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Arguments are in tag order (1 to 5), not in field declaration order, so swapping two Long
     * arguments still compiles but stores values under the wrong tags.
     */
    public SeriesStatsStructV2(final Long playVv, final Long collectVv, final Long currentEpisode, final Long updatedToEpisode, final Long totalEpisode) {
        this(playVv, collectVv, currentEpisode, updatedToEpisode, totalEpisode, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the raw bytes of tags this class does not define; they take part in
     * equals, hashCode and re-encoding.
     */
    public SeriesStatsStructV2(final Long playVv, final Long collectVv, final Long currentEpisode, final Long updatedToEpisode, final Long totalEpisode, final ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.playVv = playVv;
        this.collectVv = collectVv;
        this.currentEpisode = currentEpisode;
        this.updatedToEpisode = updatedToEpisode;
        this.totalEpisode = totalEpisode;
    }

    @Override
    public SeriesStatsStructV2.Builder newBuilder() {
        // Copies every field plus the unknown bytes, so calling build on the returned builder
        // without changes yields an instance equal to this one.
        final SeriesStatsStructV2.Builder builder = new SeriesStatsStructV2.Builder();
        builder.play_vv = this.playVv;
        builder.collect_vv = this.collectVv;
        builder.current_episode = this.currentEpisode;
        builder.updated_to_episode = this.updatedToEpisode;
        builder.total_episode = this.totalEpisode;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SeriesStatsStructV2)) {
            return false;
        }
        final SeriesStatsStructV2 o = (SeriesStatsStructV2) other;
        // Unknown-field bytes are compared too, so two messages with the same five values but
        // different unknown tags are not equal; Internal.equals counts two nulls as equal.
        return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.playVv, o.playVv) && Internal.equals(this.collectVv, o.collectVv) && Internal.equals(this.currentEpisode, o.currentEpisode) && Internal.equals(this.updatedToEpisode, o.updatedToEpisode) && Internal.equals(this.totalEpisode, o.totalEpisode);
    }

    @Override
    public int hashCode() {
        // The cached hashCode field uses 0 to mean not yet computed, so a result that is truly 0
        // is just recomputed on each call. The cache assumes the public fields are not changed
        // after the first call.
        int result = this.hashCode;
        if (result == 0) {
            // Folds the unknown bytes and then the five fields in tag order as result * 37 + next,
            // using 0 for a null field, so the same value under a different field gives a
            // different hash.
            result = (((((this.unknownFields().hashCode() * 37 + ((this.playVv != null) ? this.playVv.hashCode() : 0)) * 37 + ((this.collectVv != null) ? this.collectVv.hashCode() : 0)) * 37 + ((this.currentEpisode != null) ? this.currentEpisode.hashCode() : 0)) * 37 + ((this.updatedToEpisode != null) ? this.updatedToEpisode.hashCode() : 0)) * 37 + ((this.totalEpisode != null) ? this.totalEpisode.hashCode() : 0));
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Each set field is appended with a leading ", ", and null fields are left out entirely.
        if (this.playVv != null) {
            sb.append(", play_vv=");
            sb.append(this.playVv);
        }
        if (this.collectVv != null) {
            sb.append(", collect_vv=");
            sb.append(this.collectVv);
        }
        if (this.currentEpisode != null) {
            sb.append(", current_episode=");
            sb.append(this.currentEpisode);
        }
        if (this.updatedToEpisode != null) {
            sb.append(", updated_to_episode=");
            sb.append(this.updatedToEpisode);
        }
        if (this.totalEpisode != null) {
            sb.append(", total_episode=");
            sb.append(this.totalEpisode);
        }
        // Swaps the first ", " for the class-name prefix. For example, play_vv=10 and
        // total_episode=20 give "SeriesStatsStructV2{play_vv=10, total_episode=20}". With every
        // field null the builder is empty, replace clamps its end to 0, and the result is
        // "SeriesStatsStructV2{}".
        return sb.replace(0, 2, "SeriesStatsStructV2{").append('}').toString();
    }

    /**
     * Mutable collector used by newBuilder and decode. Its snake_case field names differ from the
     * message's camelCase ones, and each setter returns this for chaining.
     */
    public static final class Builder extends Message.Builder<SeriesStatsStructV2, SeriesStatsStructV2.Builder> {
        public Long collect_vv;
        public Long current_episode;
        public Long play_vv;
        public Long total_episode;
        public Long updated_to_episode;

        public Builder collect_vv(final Long collect_vv) {
            this.collect_vv = collect_vv;
            return this;
        }

        public Builder current_episode(final Long current_episode) {
            this.current_episode = current_episode;
            return this;
        }

        public Builder play_vv(final Long play_vv) {
            this.play_vv = play_vv;
            return this;
        }

        public Builder total_episode(final Long total_episode) {
            this.total_episode = total_episode;
            return this;
        }

        public Builder updated_to_episode(final Long updated_to_episode) {
            this.updated_to_episode = updated_to_episode;
            return this;
        }

        @Override
        public SeriesStatsStructV2 build() {
            // buildUnknownFields gathers whatever addUnknownField or addUnknownFields put into
            // this builder.
            return new SeriesStatsStructV2(this.play_vv, this.collect_vv, this.current_episode, this.updated_to_episode, this.total_episode, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SeriesStatsStructV2 extends ProtoAdapter<SeriesStatsStructV2> {
        // No field of this message is redacted.
        @Override
        public SeriesStatsStructV2 redact(SeriesStatsStructV2 value) {
            return value;
        }

        public ProtoAdapter_SeriesStatsStructV2() {
            // LENGTH_DELIMITED tells an enclosing message to write this one as a length-prefixed
            // block of bytes.
            super(FieldEncoding.LENGTH_DELIMITED, SeriesStatsStructV2.class);
        }

        @Override
        public int encodedSize(final SeriesStatsStructV2 value) {
            // Must add up exactly what encode writes, field by field with the same tags plus the
            // unknown bytes, because the length prefix for a nested copy is taken from this sum.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.playVv) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.collectVv) + ProtoAdapter.INT64.encodedSizeWithTag(3, value.currentEpisode) + ProtoAdapter.INT64.encodedSizeWithTag(4, value.updatedToEpisode) + ProtoAdapter.INT64.encodedSizeWithTag(5, value.totalEpisode) + value.unknownFields().size();
        }

        @Override
        public void encode(final ProtoWriter writer, final SeriesStatsStructV2 value) throws IOException {
            // Known fields go out in ascending tag order, and then the saved unknown bytes are
            // appended as they are.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.playVv);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.collectVv);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.currentEpisode);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.updatedToEpisode);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.totalEpisode);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SeriesStatsStructV2 decode(final ProtoReader reader) throws IOException {
            final Builder builder = new Builder();
            // nextTag returns -1 once this message's bytes are used up, and endMessage must then
            // get this token back to close the message's scope in the reader.
            final long token = reader.beginMessage();
            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1: {
                        // If a tag appears more than once, the setter overwrites the earlier
                        // value, so the last value read wins.
                        builder.play_vv(ProtoAdapter.INT64.decode(reader));
                        break;
                    }
                    case 2: {
                        builder.collect_vv(ProtoAdapter.INT64.decode(reader));
                        break;
                    }
                    case 3: {
                        builder.current_episode(ProtoAdapter.INT64.decode(reader));
                        break;
                    }
                    case 4: {
                        builder.updated_to_episode(ProtoAdapter.INT64.decode(reader));
                        break;
                    }
                    case 5: {
                        builder.total_episode(ProtoAdapter.INT64.decode(reader));
                        break;
                    }
                    default: {
                        // Unrecognized tags are read with the raw adapter for their wire encoding
                        // and stored on the builder, so they survive into unknownFields instead of
                        // being dropped.
                        final FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }
    }
}
