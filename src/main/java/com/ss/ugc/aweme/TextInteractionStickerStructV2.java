/*
 * Represents an interaction sticker entry as a Wire protobuf message with two required int fields,
 * type and index, plus optional nested MentionStruct and HashtagStruct messages; Gson can also map
 * it through the snake_case names. ADAPTER.decode reads tags into a Builder and calls build(),
 * which throws when type or index is absent, so a decoded instance has both. Encoding writes tags
 * 1 to 4 in order, hands the nested messages to their own ADAPTERs, and appends the unknown-field
 * bytes kept from decoding. Equality and hashing cover all four fields plus those bytes.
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
import com.ss.android.ugc.aweme.sticker.data.HashtagStruct;
import com.ss.android.ugc.aweme.sticker.data.MentionStruct;

import okio.ByteString;

import java.io.IOException;

public final class TextInteractionStickerStructV2 extends Message<TextInteractionStickerStructV2, TextInteractionStickerStructV2.Builder>
{
    /**
     * Assigned inline, before any constructor can pass it to Message.
     */
    public static final ProtoAdapter<TextInteractionStickerStructV2> ADAPTER = new ProtoAdapter_TextInteractionStickerStructV2();

    /**
     * Required by Builder.build() and carried as tag 2 on the wire.
     */
    @SerializedName("index")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED, tag = 2)
    public Integer index;

    private static final long serialVersionUID = 0L;

    /**
     * Nested message written by HashtagStruct.ADAPTER under tag 4; it is optional and may be null.
     */
    @SerializedName("hashtag_info")
    @WireField(adapter = "com.ss.android.ugc.aweme.sticker.data.HashtagStruct#ADAPTER", tag = 4)
    public HashtagStruct hashtagInfo;

    @SerializedName("mention_info")
    @WireField(adapter = "com.ss.android.ugc.aweme.sticker.data.MentionStruct#ADAPTER", tag = 3)
    public MentionStruct mentionInfo;

    @SerializedName("type")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED, tag = 1)
    public Integer type;

    public TextInteractionStickerStructV2()
    {
        super(ADAPTER, ByteString.EMPTY);
    }

    public TextInteractionStickerStructV2(Integer type, Integer index, MentionStruct mentionInfo, HashtagStruct hashtagInfo)
    {
        this(type, index, mentionInfo, hashtagInfo, ByteString.EMPTY);
    }

    public TextInteractionStickerStructV2(Integer type, Integer index, MentionStruct mentionInfo, HashtagStruct hashtagInfo, ByteString unknownFields)
    {
        super(ADAPTER, unknownFields);
        this.type = type;
        this.index = index;
        this.mentionInfo = mentionInfo;
        this.hashtagInfo = hashtagInfo;
    }

    @Override
    public boolean equals(Object object)
    {
        // For instances produced by build(), type and index are non-null, so they are compared
        // with equals directly. The optional nested messages use the null-safe Internal.equals,
        // and the unknown bytes must also match.
        if (object == this)
            return true;
        if (!(object instanceof TextInteractionStickerStructV2))
            return false;
        TextInteractionStickerStructV2 other = (TextInteractionStickerStructV2)object;
        if ((!unknownFields().equals(other.unknownFields())) || (!this.type.equals(other.type)) || (!this.index.equals(other.index)) || (!Internal.equals(this.mentionInfo, other.mentionInfo)) || (!Internal.equals(this.hashtagInfo, other.hashtagInfo)))
            return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        int i = this.hashCode;
        if (i == 0)
        {
            // type and index enter the hash without null checks. With both nested messages null,
            // the result is ((u*37 + type)*37 + index)*37*37 in wrapping int arithmetic, where u
            // is the unknown-fields hash. A computed 0 is not kept as a cached value and is
            // recomputed on the next call.
            int j = ((unknownFields().hashCode() * 37 + this.type.hashCode()) * 37 + this.index.hashCode()) * 37;
            j = (j + (this.mentionInfo != null ? this.mentionInfo.hashCode() : 0)) * 37;
            j = j + (this.hashtagInfo != null ? this.hashtagInfo.hashCode() : 0);
            this.hashCode = j;
            i = j;
        }
        return i;
    }

    @Override
    public Builder newBuilder()
    {
        Builder builder = new Builder();
        builder.type = this.type;
        builder.index = this.index;
        builder.mention_info = this.mentionInfo;
        builder.hashtag_info = this.hashtagInfo;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString()
    {
        StringBuilder stringBuilder = new StringBuilder();
        // type and index are always appended, printing null if unset, so the leading ", " that
        // replace swaps for the class name is always there; nested messages print through their
        // own toString.
        stringBuilder.append(", type=").append(this.type);
        stringBuilder.append(", index=").append(this.index);
        if (this.mentionInfo != null)
            stringBuilder.append(", mention_info=").append(this.mentionInfo);
        if (this.hashtagInfo != null)
            stringBuilder.append(", hashtag_info=").append(this.hashtagInfo);
        return stringBuilder.replace(0, 2, "TextInteractionStickerStructV2{").append('}').toString();
    }

    private static final class ProtoAdapter_TextInteractionStickerStructV2 extends ProtoAdapter<TextInteractionStickerStructV2>
    {
        // No field of this message is redacted.
        @Override
        public TextInteractionStickerStructV2 redact(TextInteractionStickerStructV2 value) {
            return value;
        }

        public ProtoAdapter_TextInteractionStickerStructV2()
        {
            super(FieldEncoding.LENGTH_DELIMITED, TextInteractionStickerStructV2.class);
        }

        @Override
        public TextInteractionStickerStructV2 decode(ProtoReader reader)
            throws IOException
        {
            // If the input lacks tag 1 or tag 2, build() throws at the end, so decode fails
            // instead of returning a partial message.
            TextInteractionStickerStructV2.Builder builder = new TextInteractionStickerStructV2.Builder();
            long token = reader.beginMessage();
            while (true)
            {
                int tag = reader.nextTag();
                if (tag == -1)
                    break;
                switch (tag)
                {
                // Unknown tags are kept: each is read with the raw adapter for its encoding and
                // stored on the Builder for build() to attach.
                default:
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                    break;
                case 1:
                    builder.type(ProtoAdapter.INT32.decode(reader));
                    break;
                case 2:
                    builder.index(ProtoAdapter.INT32.decode(reader));
                    break;
                case 3:
                    builder.mention_info(MentionStruct.ADAPTER.decode(reader));
                    break;
                case 4:
                    builder.hashtag_info(HashtagStruct.ADAPTER.decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, TextInteractionStickerStructV2 value)
            throws IOException
        {
            // Tags 1 to 4 in order, then the unknown bytes; encodeWithTag skips a null nested
            // message.
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.type);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.index);
            MentionStruct.ADAPTER.encodeWithTag(writer, 3, value.mentionInfo);
            HashtagStruct.ADAPTER.encodeWithTag(writer, 4, value.hashtagInfo);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(TextInteractionStickerStructV2 value)
        {
            // Kept in step with encode: the four tagged sizes plus the unknown-field byte count.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.type) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.index) + MentionStruct.ADAPTER.encodedSizeWithTag(3, value.mentionInfo) + HashtagStruct.ADAPTER.encodedSizeWithTag(4, value.hashtagInfo) + value.unknownFields().size();
        }
    }

    /**
     * Collects fields during decode or editing; each setter overwrites its field and returns this
     * for chaining, and only build() enforces the required pair.
     */
    public static final class Builder extends Message.Builder<TextInteractionStickerStructV2, TextInteractionStickerStructV2.Builder>
    {
        public HashtagStruct hashtag_info;
        public Integer index;
        public MentionStruct mention_info;
        public Integer type;

        @Override
        public TextInteractionStickerStructV2 build()
        {
            // missingRequiredFields takes value and name pairs and reports the names whose values
            // are null; with type set and index null, it names only index.
            if ((this.type == null) || (this.index == null))
                throw Internal.missingRequiredFields(new Object[] { this.type, "type", this.index, "index" });
            return new TextInteractionStickerStructV2(this.type, this.index, this.mention_info, this.hashtag_info, buildUnknownFields());
        }

        public Builder hashtag_info(HashtagStruct hashtag_info)
        {
            this.hashtag_info = hashtag_info;
            return this;
        }

        public Builder index(Integer index)
        {
            this.index = index;
            return this;
        }

        public Builder mention_info(MentionStruct mention_info)
        {
            this.mention_info = mention_info;
            return this;
        }

        public Builder type(Integer type)
        {
            this.type = type;
            return this;
        }
    }
}
