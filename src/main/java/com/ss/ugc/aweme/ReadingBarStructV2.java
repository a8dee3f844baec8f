/*
 * Carries a protobuf message with nine fields, of which id, title and openUrl (tags 1, 3 and 4)
 * are marked REQUIRED, and converts it to and from the wire format through Wire, with Gson names
 * for JSON. Decoding goes through the private adapter, which fills a Builder tag by tag. build()
 * then rejects the result if any required field is missing, so input lacking tag 1, 3 or 4 fails
 * to decode. encode and encodedSize must use the same tags and adapters as decode's switch.
 * equals, hashCode and toString call methods on the three required fields directly, so instances
 * made through a constructor need those three set as well.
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

public final class ReadingBarStructV2 extends Message<ReadingBarStructV2, ReadingBarStructV2.Builder> {
    /**
     * Single adapter, passed to Message by each constructor.
     */
    public static final ProtoAdapter<ReadingBarStructV2> ADAPTER = new ProtoAdapter_ReadingBarStructV2();
    private static final long serialVersionUID = 0L;
    @SerializedName("id")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public String id;
    /**
     * Optional nested message, encoded through UrlModel.ADAPTER under tag 2.
     */
    @SerializedName("icon")
    @WireField(adapter = "com.ss.android.ugc.aweme.base.model.UrlModel#ADAPTER", tag = 2)
    public UrlModel icon;
    /**
     * Required, with the same checks as id.
     */
    @SerializedName("title")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 3)
    public String title;
    /**
     * Required. Both its JSON name and its builder field are open_url, unlike this camelCase Java
     * name.
     */
    @SerializedName("open_url")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 4)
    public String openUrl;
    /**
     * This field and the ones after it are optional strings; null means absent, and they are
     * skipped when encoding.
     */
    @SerializedName("web_url")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public String webUrl;
    @SerializedName("extra")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public String extra;
    @SerializedName("open_app_schema")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 7)
    public String openAppSchema;
    @SerializedName("ab_param")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 8)
    public String abParam;
    @SerializedName("tag")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 9)
    public String tag;
    
    /**
     * Mutable accumulator used by decode and newBuilder. Its snake_case fields map one to one onto
     * the message's camelCase fields, and each setter returns this for chaining.
     */
    public static final class Builder extends Message.Builder<ReadingBarStructV2, Builder> {
        public Builder() {
        }
        
        public String id;
        
        public UrlModel icon;
        
        public String title;
        
        public String open_url;
        
        public String web_url;
        
        public String extra;
        
        public String open_app_schema;
        
        public String ab_param;
        
        public String tag;
        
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
        
        public Builder web_url(String web_url) {
            this.web_url = web_url;
            return this;
        }
        
        public Builder extra(String extra) {
            this.extra = extra;
            return this;
        }
        
        public Builder open_app_schema(String open_app_schema) {
            this.open_app_schema = open_app_schema;
            return this;
        }
        
        public Builder ab_param(String ab_param) {
            this.ab_param = ab_param;
            return this;
        }
        
        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }
        
        @Override
        public ReadingBarStructV2 build() {
            // The non-short-circuit | evaluates all three null checks. missingRequiredFields
            // builds an exception naming each null one, so if id and open_url are both unset, both
            // names appear in it.
            if (this.id == null | this.title == null | this.open_url == null) {
                throw Internal.missingRequiredFields(this.id, "id", this.title, "title", this.open_url, "open_url");
            }
            return new ReadingBarStructV2(this.id, this.icon, this.title, this.open_url, this.web_url, this.extra, this.open_app_schema, this.ab_param, this.tag, super.buildUnknownFields());
        }
    }
    
    private static final class ProtoAdapter_ReadingBarStructV2 extends ProtoAdapter<ReadingBarStructV2> {
        // No field of this message is redacted.
        @Override
        public ReadingBarStructV2 redact(ReadingBarStructV2 value) {
            return value;
        }

        /**
         * LENGTH_DELIMITED means this message, when nested, is written as a length prefix followed
         * by its bytes.
         */
        public ProtoAdapter_ReadingBarStructV2() {
            super(FieldEncoding.LENGTH_DELIMITED, ReadingBarStructV2.class);
        }
        
        @Override
        public int encodedSize(ReadingBarStructV2 value) {
            // Sums the tagged sizes, and a null optional field adds 0. A string costs its key
            // byte, a length varint and its UTF-8 bytes, so a title of "abc" under tag 3 costs 1 +
            // 1 + 3 = 5 bytes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) + UrlModel.ADAPTER.encodedSizeWithTag(2, value.icon) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.title) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.openUrl) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.webUrl) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.extra) + ProtoAdapter.STRING.encodedSizeWithTag(7, value.openAppSchema) + ProtoAdapter.STRING.encodedSizeWithTag(8, value.abParam) + ProtoAdapter.STRING.encodedSizeWithTag(9, value.tag) + value.unknownFields().size();
        }
        
        @Override
        public void encode(ProtoWriter writer, ReadingBarStructV2 value) throws IOException {
            // Fields are written in tag order, nulls are skipped, and the unknown bytes go last.
            // The total must equal encodedSize, which Wire uses as the length prefix when this
            // message is nested.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
            UrlModel.ADAPTER.encodeWithTag(writer, 2, value.icon);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.openUrl);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.webUrl);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.extra);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.openAppSchema);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.abParam);
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.tag);
            writer.writeBytes(value.unknownFields());
        }
        
        @Override
        public ReadingBarStructV2 decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks this message's bounds and must be paired with endMessage after the
            // loop.
            long token = reader.beginMessage();
            for (int tag;
            (tag = reader.nextTag()) != - 1;) {
                switch (tag) {
                    case 1:
                        builder.id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.icon(UrlModel.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.title(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.open_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.web_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.extra(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.open_app_schema(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 8:
                        builder.ab_param(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 9:
                        builder.tag(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // An unrecognised tag is kept in raw form on the builder, so it is written
                        // back unchanged on encode.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            // Throws here when tag 1, 3 or 4 never appeared, so decoding incomplete input fails
            // rather than returning a message with null required fields.
            return builder.build();
        }
    }
    
    /**
     * Leaves every field null, including the three required ones.
     */
    public ReadingBarStructV2() {
        super(ADAPTER, ByteString.EMPTY);
    }
    
    public ReadingBarStructV2(String id, UrlModel icon, String title, String openUrl, String webUrl, String extra, String openAppSchema, String abParam, String tag) {
        this(id, icon, title, openUrl, webUrl, extra, openAppSchema, abParam, tag, ByteString.EMPTY);
    }
    
    /**
     * Stores values as given, without the required-field check that Builder.build performs.
     */
    public ReadingBarStructV2(String id, UrlModel icon, String title, String openUrl, String webUrl, String extra, String openAppSchema, String abParam, String tag, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.openUrl = openUrl;
        this.webUrl = webUrl;
        this.extra = extra;
        this.openAppSchema = openAppSchema;
        this.abParam = abParam;
        this.tag = tag;
    }
    
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = this.id;
        builder.icon = this.icon;
        builder.title = this.title;
        builder.open_url = this.openUrl;
        builder.web_url = this.webUrl;
        builder.extra = this.extra;
        builder.open_app_schema = this.openAppSchema;
        builder.ab_param = this.abParam;
        builder.tag = this.tag;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
    
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ReadingBarStructV2)) {
            return false;
        }
        ReadingBarStructV2 o = (ReadingBarStructV2) other;
        // Required fields are compared with equals directly, so this expects id, title and openUrl
        // to be non-null on this instance. Optional fields go through Internal.equals, which
        // treats two nulls as equal.
        return unknownFields().equals(o.unknownFields()) && this.id.equals(o.id) && Internal.equals(this.icon, o.icon) && this.title.equals(o.title) && this.openUrl.equals(o.openUrl) && Internal.equals(this.webUrl, o.webUrl) && Internal.equals(this.extra, o.extra) && Internal.equals(this.openAppSchema, o.openAppSchema) && Internal.equals(this.abParam, o.abParam) && Internal.equals(this.tag, o.tag);
    }
    
    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field after the first call, and a result of
        // 0 is recomputed each time.
        int result = this.hashCode;
        if (result == 0) {
            // Required fields are hashed without a null check. All fields feed in tag order,
            // multiplying by 37 at each step, with a null optional field counting as 0.
            int i = ((unknownFields().hashCode() * 37 + this.id.hashCode()) * 37 + (this.icon != null ? this.icon.hashCode() : 0)) * 37 + this.title.hashCode();
            int hashCode = (((i * 37 + this.openUrl.hashCode()) * 37 + (this.webUrl != null ? this.webUrl.hashCode() : 0)) * 37 + (this.extra != null ? this.extra.hashCode() : 0)) * 37;
            hashCode = ((hashCode + (this.openAppSchema != null ? this.openAppSchema.hashCode() : 0)) * 37 + (this.abParam != null ? this.abParam.hashCode() : 0)) * 37 + (this.tag != null ? this.tag.hashCode() : 0);
            result = hashCode;
            this.hashCode = result;
        }
        return result;
    }
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // id, title and open_url are always listed, printing as "null" if unset. Optional fields
        // appear only when non-null.
        builder.append(", id=");
        builder.append(this.id);
        if (this.icon != null) {
            builder.append(", icon=");
            builder.append(this.icon);
        }
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", open_url=");
        builder.append(this.openUrl);
        if (this.webUrl != null) {
            builder.append(", web_url=");
            builder.append(this.webUrl);
        }
        if (this.extra != null) {
            builder.append(", extra=");
            builder.append(this.extra);
        }
        if (this.openAppSchema != null) {
            builder.append(", open_app_schema=");
            builder.append(this.openAppSchema);
        }
        if (this.abParam != null) {
            builder.append(", ab_param=");
            builder.append(this.abParam);
        }
        if (this.tag != null) {
            builder.append(", tag=");
            builder.append(this.tag);
        }
        // The leading ", " is always present because id is appended first, so the result starts
        // "ReadingBarStructV2{id=".
        return builder.replace(0, 2, "ReadingBarStructV2{").append('}').toString();
    }
}
