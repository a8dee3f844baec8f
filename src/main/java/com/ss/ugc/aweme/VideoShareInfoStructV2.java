/*
 * Holds four string identifiers for a shared video and its author, readable from JSON through the
 * Gson names and from protobuf through the Wire adapter. On the binary path, decode fills a
 * Builder tag by tag and then calls build, while encode and encodedSize walk tags 1 to 4 in the
 * same order and then add the unrecognised bytes. Tags this class does not know are kept in
 * unknownFields, so they survive decode, newBuilder, build and re-encode. equals and hashCode
 * cover the four fields plus those unknown bytes, and hashCode caches its result in the field
 * inherited from Message.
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

public final class VideoShareInfoStructV2 extends Message<VideoShareInfoStructV2, VideoShareInfoStructV2.Builder> {
    /**
     * One shared adapter; every constructor hands it to Message, so binary serialisation of any
     * instance goes through the nested adapter class below.
     */
    public static final ProtoAdapter<VideoShareInfoStructV2> ADAPTER = new ProtoAdapter_VideoShareInfoStructV2();
    private static final long serialVersionUID = 0;
    /**
     * Tag numbers differ from the declaration order here: aweme_id is 1, author_id 2,
     * sec_author_id 3 and author_name 4.
     */
    @SerializedName("author_id")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public String authorId;
    @SerializedName("author_name")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public String authorName;
    @SerializedName("aweme_id")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public String awemeId;
    @SerializedName("sec_author_id")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public String secAuthorId;

    /**
     * Leaves all four fields null with no unknown bytes, giving reflective creators such as Gson
     * an empty instance to fill.
     */
    public VideoShareInfoStructV2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public VideoShareInfoStructV2(String awemeId, String authorId, String secAuthorId, String authorName) {
        this(awemeId, authorId, secAuthorId, authorName, ByteString.EMPTY);
    }

    /**
     * Fields stay public and mutable, but hashCode caches its first nonzero result, so a field
     * changed after hashCode has run is not reflected in later hash values.
     */
    public VideoShareInfoStructV2(String awemeId, String authorId, String secAuthorId, String authorName, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.awemeId = awemeId;
        this.authorId = authorId;
        this.secAuthorId = secAuthorId;
        this.authorName = authorName;
    }

    /**
     * Copies the four fields and the unknown bytes into a fresh Builder, so calling build on it
     * unchanged yields an instance equal to this one.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.aweme_id = this.awemeId;
        builder.author_id = this.authorId;
        builder.sec_author_id = this.secAuthorId;
        builder.author_name = this.authorName;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoShareInfoStructV2)) {
            return false;
        }
        VideoShareInfoStructV2 videoShareInfoStructV2 = (VideoShareInfoStructV2) obj;
        // Unknown bytes are compared first, so two instances with identical known fields still
        // differ if only one carried an extra unrecognised tag; Internal.equals treats two nulls
        // as equal.
        return unknownFields().equals(videoShareInfoStructV2.unknownFields()) && Internal.equals(this.awemeId, videoShareInfoStructV2.awemeId) && Internal.equals(this.authorId, videoShareInfoStructV2.authorId) && Internal.equals(this.secAuthorId, videoShareInfoStructV2.secAuthorId) && Internal.equals(this.authorName, videoShareInfoStructV2.authorName);
    }

    public int hashCode() {
        // Zero means not yet computed; a hash that really is zero is just recomputed on every
        // call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int secAuthorIdHash = 0;
        // Each step multiplies by 37 and adds the next hash, with null counting as 0, so the
        // unknown-bytes hash ends up multiplied by 37^4 = 1874161 (wrapping on int overflow); with
        // all four fields null the result is exactly that product.
        result = (((unknownFields().hashCode() * 37) + (this.awemeId != null ? this.awemeId.hashCode() : 0)) * 37) + (this.authorId != null ? this.authorId.hashCode() : 0);
        if (this.secAuthorId != null) {
            secAuthorIdHash = this.secAuthorId.hashCode();
        }
        result = (((result * 37) + secAuthorIdHash) * 37) + (this.authorName != null ? this.authorName.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Each present field is written with a leading ", " so the first two characters can be
        // replaced below; null fields are omitted entirely.
        if (this.awemeId != null) {
            stringBuilder.append(", aweme_id=");
            stringBuilder.append(this.awemeId);
        }
        if (this.authorId != null) {
            stringBuilder.append(", author_id=");
            stringBuilder.append(this.authorId);
        }
        if (this.secAuthorId != null) {
            stringBuilder.append(", sec_author_id=");
            stringBuilder.append(this.secAuthorId);
        }
        if (this.authorName != null) {
            stringBuilder.append(", author_name=");
            stringBuilder.append(this.authorName);
        }
        // With only awemeId "7" set, ", aweme_id=7" becomes "VideoShareInfoStructV2{aweme_id=7}";
        // with every field null the builder is empty, the end index is clamped to 0, and the
        // result is "VideoShareInfoStructV2{}".
        StringBuilder replace = stringBuilder.replace(0, 2, "VideoShareInfoStructV2{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_VideoShareInfoStructV2 extends ProtoAdapter<VideoShareInfoStructV2> {
        // No field of this message is redacted.
        @Override
        public VideoShareInfoStructV2 redact(VideoShareInfoStructV2 value) {
            return value;
        }

        public ProtoAdapter_VideoShareInfoStructV2() {
            // LENGTH_DELIMITED means that, when nested in another message, this one is written as
            // a length-prefixed block of bytes.
            super(FieldEncoding.LENGTH_DELIMITED, VideoShareInfoStructV2.class);
        }

        /**
         * Must match the byte count encode writes, because Wire uses it for length prefixes; a
         * null field adds 0 and the unknown bytes are counted at their raw size.
         */
        public int encodedSize(VideoShareInfoStructV2 videoShareInfoStructV2) {
            int encodedSizeWithTag = (ProtoAdapter.STRING.encodedSizeWithTag(1, videoShareInfoStructV2.awemeId) + ProtoAdapter.STRING.encodedSizeWithTag(2, videoShareInfoStructV2.authorId)) + ProtoAdapter.STRING.encodedSizeWithTag(3, videoShareInfoStructV2.secAuthorId);
            int encodedSizeWithTag2 = encodedSizeWithTag + ProtoAdapter.STRING.encodedSizeWithTag(4, videoShareInfoStructV2.authorName);
            return encodedSizeWithTag2 + videoShareInfoStructV2.unknownFields().size();
        }

        /**
         * Writes tags 1 to 4 in ascending order, with Wire skipping any whose value is null, then
         * appends the preserved unknown bytes verbatim.
         */
        public void encode(ProtoWriter protoWriter, VideoShareInfoStructV2 videoShareInfoStructV2) throws IOException {
            int tag = 1;
            String value = videoShareInfoStructV2.awemeId;
            ProtoAdapter.STRING.encodeWithTag(protoWriter, tag, value);
            tag = 2;
            value = videoShareInfoStructV2.authorId;
            ProtoAdapter.STRING.encodeWithTag(protoWriter, tag, value);
            tag = 3;
            value = videoShareInfoStructV2.secAuthorId;
            ProtoAdapter.STRING.encodeWithTag(protoWriter, tag, value);
            tag = 4;
            value = videoShareInfoStructV2.authorName;
            ProtoAdapter.STRING.encodeWithTag(protoWriter, tag, value);
            protoWriter.writeBytes(videoShareInfoStructV2.unknownFields());
        }

        public VideoShareInfoStructV2 decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage must be paired around the loop so the reader returns to
            // the enclosing message's position afterwards.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // -1 signals the end of this message's bytes, not an error.
                if (nextTag == -1) {
                    break;
                }
                // A tag seen more than once goes through the same setter again, so its last
                // occurrence wins.
                switch (nextTag) {
                    case 1:
                        builder.aweme_id(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 2:
                        builder.author_id(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 3:
                        builder.sec_author_id(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 4:
                        builder.author_name(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    default:
                        // Any other tag is read with the raw adapter for its wire type and stored
                        // on the builder, so a later encode writes it back.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            }
            protoReader.endMessage(beginMessage);
            return builder.build();
        }
    }

    /**
     * Builder fields use the protobuf snake_case names; decode and newBuilder both fill them, and
     * each setter returns the builder for chaining.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<VideoShareInfoStructV2, Builder> {
        public String author_id;
        public String author_name;
        public String aweme_id;
        public String sec_author_id;

        public Builder aweme_id(String aweme_id) {
            this.aweme_id = aweme_id;
            return this;
        }

        public Builder author_id(String author_id) {
            this.author_id = author_id;
            return this;
        }

        public Builder sec_author_id(String sec_author_id) {
            this.sec_author_id = sec_author_id;
            return this;
        }

        public Builder author_name(String author_name) {
            this.author_name = author_name;
            return this;
        }

        public VideoShareInfoStructV2 build() {
            // buildUnknownFields gathers the bytes added through addUnknownField or
            // addUnknownFields into the new instance's ByteString.
            return new VideoShareInfoStructV2(this.aweme_id, this.author_id, this.sec_author_id, this.author_name, super.buildUnknownFields());
        }
    }
}
