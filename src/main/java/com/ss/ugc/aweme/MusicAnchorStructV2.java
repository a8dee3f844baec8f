/*
 * Carries a required schema_url plus an optional title and id, and converts it between protobuf
 * bytes via ADAPTER and JSON via the Gson names. Decoding fills a Builder, and build() throws when
 * tag 1 never arrived, so an instance from decode or build() always has schemaUrl set. equals,
 * hashCode and toString depend on that and read schemaUrl without a null check. Unknown tags are
 * kept in unknownFields and written back after the known ones.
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

public final class MusicAnchorStructV2 extends Message<MusicAnchorStructV2, MusicAnchorStructV2.Builder> {
  public static final ProtoAdapter<MusicAnchorStructV2> ADAPTER = new ProtoAdapter_MusicAnchorStructV2();

  private static final long serialVersionUID = 0L;

  /**
   * REQUIRED is enforced only in Builder.build(); the constructors and direct field assignment do
   * not check it.
   */
  @SerializedName("schema_url")
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public String schemaUrl;

  @SerializedName("title")
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String title;

  @SerializedName("id")
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String id;

  /**
   * Leaves schemaUrl null, while equals, hashCode and toString read it as non-null, so it has to
   * be set before they are called.
   */
  public MusicAnchorStructV2() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public MusicAnchorStructV2(String schemaUrl, String title, String id) {
    this(schemaUrl, title, id, ByteString.EMPTY);
  }

  public MusicAnchorStructV2(String schemaUrl, String title, String id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.schemaUrl = schemaUrl;
    this.title = title;
    this.id = id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.schema_url = schemaUrl;
    builder.title = title;
    builder.id = id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MusicAnchorStructV2)) return false;
    MusicAnchorStructV2 o = (MusicAnchorStructV2) other;
    // schemaUrl is compared directly, while the optional title and id go through the null-tolerant
    // Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && schemaUrl.equals(o.schemaUrl)
        && Internal.equals(title, o.title)
        && Internal.equals(id, o.id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // schemaUrl contributes its hash without a null check, unlike the optional fields.
      result = result * 37 + schemaUrl.hashCode();
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (id != null ? id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // schema_url is always printed, so it also supplies the leading ", " that replace() removes;
    // with only "a" the result is "MusicAnchorStructV2{schema_url=a}".
    builder.append(", schema_url=").append(schemaUrl);
    if (title != null) builder.append(", title=").append(title);
    if (id != null) builder.append(", id=").append(id);
    return builder.replace(0, 2, "MusicAnchorStructV2{").append('}').toString();
  }

  private static final class ProtoAdapter_MusicAnchorStructV2 extends ProtoAdapter<MusicAnchorStructV2> {
      // No field of this message is redacted.
      @Override
      public MusicAnchorStructV2 redact(MusicAnchorStructV2 value) {
          return value;
      }

    public ProtoAdapter_MusicAnchorStructV2() {
      super(FieldEncoding.LENGTH_DELIMITED, MusicAnchorStructV2.class);
    }

    @Override
    public int encodedSize(MusicAnchorStructV2 value) {
      // A schemaUrl of "ab" costs 4 bytes (key, length and two data bytes); a null title or id
      // adds 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.schemaUrl)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MusicAnchorStructV2 value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.schemaUrl);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MusicAnchorStructV2 decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags may arrive in any order; a repeated tag overwrites the earlier value through its
      // setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.schema_url(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are read raw by wire type and kept, so they are written back on
            // encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<MusicAnchorStructV2, Builder> {
    public String schema_url;

    public String title;

    public String id;

    public Builder() {
    }

    public Builder schema_url(String schema_url) {
      this.schema_url = schema_url;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    @Override
    public MusicAnchorStructV2 build() {
      // Internal.missingRequiredFields builds the exception that is thrown. During decode this
      // happens after endMessage, so the whole message has already been consumed when input
      // without tag 1 is rejected.
      if (schema_url == null) {
        throw Internal.missingRequiredFields(schema_url, "schema_url");
      }
      return new MusicAnchorStructV2(schema_url, title, id, super.buildUnknownFields());
    }
  }
}
