/*
 * Carries an id, an icon, a title and an open URL for a related bar, mapped for Gson by JSON names
 * and for protobuf through the Wire adapter. The icon is itself a message, encoded, sized and
 * decoded through UrlModel.ADAPTER, while the other three are strings. Decoding builds through the
 * Builder; encoding writes tags 1 to 4 and then the unknown bytes kept from decoding. equals and
 * hashCode include those unknown bytes, and the hash is cached after first use.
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
import com.ss.android.ugc.aweme.base.model.UrlModel;

import okio.ByteString;

import java.io.IOException;

public final class XiguaRelatedBarStruct extends Message<XiguaRelatedBarStruct, XiguaRelatedBarStruct.Builder> {
    /**
     * Shared adapter handed to Message by every constructor, so binary encoding of any instance
     * uses the nested adapter class.
     */
    public static final ProtoAdapter<XiguaRelatedBarStruct> ADAPTER = new ProtoAdapter_XiguaRelatedBarStruct();
    private static final long serialVersionUID = 0;
    /**
     * Tag 2 is a nested message rather than a string, so its bytes are handled entirely by
     * UrlModel's own adapter.
     */
    @SerializedName("icon")
    @WireField(adapter = "com.ss.android.ugc.aweme.base.model.UrlModel#ADAPTER", tag = 2)
    public UrlModel icon;
    @SerializedName("id")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public String id;
    @SerializedName("open_url")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public String openUrl;
    @SerializedName("title")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public String title;

    /**
     * Produces an instance with all fields null and no unknown bytes, which Gson can then
     * populate.
     */
    public XiguaRelatedBarStruct() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public XiguaRelatedBarStruct(String id, UrlModel icon, String title, String openUrl) {
        this(id, icon, title, openUrl, ByteString.EMPTY);
    }

    /**
     * The icon is stored by reference, so changes made to that UrlModel later show up through this
     * instance too.
     */
    public XiguaRelatedBarStruct(String id, UrlModel icon, String title, String openUrl, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.openUrl = openUrl;
    }

    /**
     * Carries the unknown bytes across as well, so build on the unchanged copy returns an instance
     * equal to this one.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = this.id;
        builder.icon = this.icon;
        builder.title = this.title;
        builder.open_url = this.openUrl;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof XiguaRelatedBarStruct)) {
            return false;
        }
        XiguaRelatedBarStruct xiguaRelatedBarStruct = (XiguaRelatedBarStruct) obj;
        // Icon equality relies on UrlModel's own equals; a difference only in unknown bytes
        // already makes the result false.
        return unknownFields().equals(xiguaRelatedBarStruct.unknownFields()) && Internal.equals(this.id, xiguaRelatedBarStruct.id) && Internal.equals(this.icon, xiguaRelatedBarStruct.icon) && Internal.equals(this.title, xiguaRelatedBarStruct.title) && Internal.equals(this.openUrl, xiguaRelatedBarStruct.openUrl);
    }

    public int hashCode() {
        // A cached value of 0 counts as not yet computed, so a genuine zero hash is recalculated
        // on each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Same 37-multiplier scheme as equals' field order: unknown bytes, id, icon, title,
        // openUrl, with nulls adding 0; e.g. id alone contributes its hash times 37^3 = 50653.
        result = (((unknownFields().hashCode() * 37) + (this.id != null ? this.id.hashCode() : 0)) * 37) + (this.icon != null ? this.icon.hashCode() : 0);
        result = (((result * 37) + (this.title != null ? this.title.hashCode() : 0)) * 37) + (this.openUrl != null ? this.openUrl.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.id != null) {
            stringBuilder.append(", id=");
            stringBuilder.append(this.id);
        }
        if (this.icon != null) {
            stringBuilder.append(", icon=");
            // Appends the icon through its own toString.
            stringBuilder.append(this.icon);
        }
        if (this.title != null) {
            stringBuilder.append(", title=");
            stringBuilder.append(this.title);
        }
        if (this.openUrl != null) {
            stringBuilder.append(", open_url=");
            stringBuilder.append(this.openUrl);
        }
        // Removes the leading ", " of the first present field; with nothing appended the empty
        // builder yields "XiguaRelatedBarStruct{}".
        StringBuilder replace = stringBuilder.replace(0, 2, "XiguaRelatedBarStruct{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_XiguaRelatedBarStruct extends ProtoAdapter<XiguaRelatedBarStruct> {
        // No field of this message is redacted.
        @Override
        public XiguaRelatedBarStruct redact(XiguaRelatedBarStruct value) {
            return value;
        }

        public ProtoAdapter_XiguaRelatedBarStruct() {
            super(FieldEncoding.LENGTH_DELIMITED, XiguaRelatedBarStruct.class);
        }

        public int encodedSize(XiguaRelatedBarStruct xiguaRelatedBarStruct) {
            // A null icon adds 0 like a null string; otherwise UrlModel's adapter counts its tag,
            // length prefix and body, and this total must match what encode writes.
            int encodedSizeWithTag = (ProtoAdapter.STRING.encodedSizeWithTag(1, xiguaRelatedBarStruct.id) + UrlModel.ADAPTER.encodedSizeWithTag(2, xiguaRelatedBarStruct.icon)) + ProtoAdapter.STRING.encodedSizeWithTag(3, xiguaRelatedBarStruct.title);
            int encodedSizeWithTag2 = encodedSizeWithTag + ProtoAdapter.STRING.encodedSizeWithTag(4, xiguaRelatedBarStruct.openUrl);
            return encodedSizeWithTag2 + xiguaRelatedBarStruct.unknownFields().size();
        }

        public void encode(ProtoWriter protoWriter, XiguaRelatedBarStruct xiguaRelatedBarStruct) throws IOException {
            int tag = 1;
            String value = xiguaRelatedBarStruct.id;
            ProtoAdapter.STRING.encodeWithTag(protoWriter, tag, value);
            tag = 2;
            // The icon is written as a nested, length-delimited message under tag 2, and is
            // skipped when null.
            UrlModel urlModel = xiguaRelatedBarStruct.icon;
            UrlModel.ADAPTER.encodeWithTag(protoWriter, tag, urlModel);
            tag = 3;
            value = xiguaRelatedBarStruct.title;
            ProtoAdapter.STRING.encodeWithTag(protoWriter, tag, value);
            tag = 4;
            value = xiguaRelatedBarStruct.openUrl;
            ProtoAdapter.STRING.encodeWithTag(protoWriter, tag, value);
            // Unknown bytes go last, after all known tags, exactly as they were captured.
            protoWriter.writeBytes(xiguaRelatedBarStruct.unknownFields());
        }

        public XiguaRelatedBarStruct decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                // The loop runs until nextTag reports -1 at the end of this message.
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        builder.id(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 2:
                        // Reads the nested icon message in full; a repeated tag 2 replaces the
                        // earlier icon rather than merging with it.
                        builder.icon(UrlModel.ADAPTER.decode(protoReader));
                        break;
                    case 3:
                        builder.title(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 4:
                        builder.open_url(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    default:
                        // Unrecognised tags are decoded by wire type and kept on the builder, so
                        // re-encoding preserves them.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            }
            // Closes the nested read started by beginMessage; skipping it would leave the reader
            // inside this message.
            protoReader.endMessage(beginMessage);
            return builder.build();
        }
    }

    /**
     * Holds decoded or copied values under their snake_case protobuf names until build turns them
     * into a message.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<XiguaRelatedBarStruct, Builder> {
        public UrlModel icon;
        public String id;
        public String open_url;
        public String title;

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder icon(UrlModel icon) {
            this.icon = icon;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder open_url(String open_url) {
            this.open_url = open_url;
            return this;
        }

        public XiguaRelatedBarStruct build() {
            // Hands over the four fields plus the unknown bytes collected by addUnknownField or
            // addUnknownFields.
            return new XiguaRelatedBarStruct(this.id, this.icon, this.title, this.open_url, super.buildUnknownFields());
        }
    }
}
