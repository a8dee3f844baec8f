/*
 * Holds a protobuf message with six optional fields that Gson can also map by its @SerializedName
 * keys. The nested adapter converts it to and from wire bytes. Decode reads tags into a Builder
 * and calls build. Encode and encodedSize walk the same tags in the same order and append the
 * unknown fields kept from decoding. Builder and newBuilder copy values both ways, so a message
 * can be changed and rebuilt without losing unrecognized tags.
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

public final class RelatedSearchBarStruct extends Message<RelatedSearchBarStruct, RelatedSearchBarStruct.Builder> {
  /**
   * This adapter is passed to every constructor through super, so the base Message encodes itself
   * with it.
   */
  public static final ProtoAdapter<RelatedSearchBarStruct> ADAPTER = new ProtoAdapter_RelatedSearchBarStruct();

  private static final long serialVersionUID = 0L;

  /**
   * The tag numbers must match the cases in decode and the tags in encode and encodedSize. The
   * Gson keys only affect JSON mapping.
   */
  @SerializedName("icon")
  @WireField(
      tag = 1,
      adapter = "com.ss.android.ugc.aweme.base.model.UrlModel#ADAPTER"
  )
  public UrlModel icon;

  @SerializedName("guide_text")
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String guideText;

  @SerializedName("query_word")
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String queryWord;

  /**
   * Boxed so that an absent value stays null; null fields are left out of encoding, hashing and
   * toString.
   */
  @SerializedName("jump_type")
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer jumpType;

  @SerializedName("schema")
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String schema;

  @SerializedName("query_id")
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String queryId;

  public RelatedSearchBarStruct() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public RelatedSearchBarStruct(UrlModel icon, String guideText, String queryWord, Integer jumpType, String schema, String queryId) {
    this(icon, guideText, queryWord, jumpType, schema, queryId, ByteString.EMPTY);
  }

  /**
   * Builder.build reaches this constructor during decoding and passes in the unrecognized tags
   * gathered while reading.
   */
  public RelatedSearchBarStruct(UrlModel icon, String guideText, String queryWord, Integer jumpType, String schema, String queryId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.icon = icon;
    this.guideText = guideText;
    this.queryWord = queryWord;
    this.jumpType = jumpType;
    this.schema = schema;
    this.queryId = queryId;
  }

  @Override
  public Builder newBuilder() {
    // Builder fields use snake_case names, so guideText goes into guide_text and so on. Unknown
    // fields are copied too, so build keeps them.
    Builder builder = new Builder();
    builder.icon = icon;
    builder.guide_text = guideText;
    builder.query_word = queryWord;
    builder.jump_type = jumpType;
    builder.schema = schema;
    builder.query_id = queryId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RelatedSearchBarStruct)) return false;
    RelatedSearchBarStruct o = (RelatedSearchBarStruct) other;
    // Unknown fields count toward equality, so matching values with different unrecognized tags
    // are not equal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(icon, o.icon)
        && Internal.equals(guideText, o.guideText)
        && Internal.equals(queryWord, o.queryWord)
        && Internal.equals(jumpType, o.jumpType)
        && Internal.equals(schema, o.schema)
        && Internal.equals(queryId, o.queryId);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class's hashCode field, where 0 means not yet computed.
    // Example: with only jumpType = 2 and unknown-field hash u, the steps give u*37^6 + 2*37^2 =
    // u*37^6 + 2738, wrapping on int overflow.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (icon != null ? icon.hashCode() : 0);
      result = result * 37 + (guideText != null ? guideText.hashCode() : 0);
      result = result * 37 + (queryWord != null ? queryWord.hashCode() : 0);
      result = result * 37 + (jumpType != null ? jumpType.hashCode() : 0);
      result = result * 37 + (schema != null ? schema.hashCode() : 0);
      result = result * 37 + (queryId != null ? queryId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is written with a leading ", ", then replace(0, 2, ...) swaps the first
    // separator for the prefix. Example: with only guideText = "a" the text is ", guide_text=a",
    // which becomes "RelatedSearchBarStruct{guide_text=a}". With every field null the result is
    // "RelatedSearchBarStruct{}".
    StringBuilder builder = new StringBuilder();
    if (icon != null) builder.append(", icon=").append(icon);
    if (guideText != null) builder.append(", guide_text=").append(guideText);
    if (queryWord != null) builder.append(", query_word=").append(queryWord);
    if (jumpType != null) builder.append(", jump_type=").append(jumpType);
    if (schema != null) builder.append(", schema=").append(schema);
    if (queryId != null) builder.append(", query_id=").append(queryId);
    return builder.replace(0, 2, "RelatedSearchBarStruct{").append('}').toString();
  }

  private static final class ProtoAdapter_RelatedSearchBarStruct extends ProtoAdapter<RelatedSearchBarStruct> {
      // No field of this message is redacted.
      @Override
      public RelatedSearchBarStruct redact(RelatedSearchBarStruct value) {
          return value;
      }

    public ProtoAdapter_RelatedSearchBarStruct() {
      super(FieldEncoding.LENGTH_DELIMITED, RelatedSearchBarStruct.class);
    }

    @Override
    public int encodedSize(RelatedSearchBarStruct value) {
      // This must equal the byte count that encode writes, including the raw unknown-field bytes;
      // a null field counts as zero bytes.
      return UrlModel.ADAPTER.encodedSizeWithTag(1, value.icon)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.guideText)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.queryWord)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.jumpType)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.schema)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.queryId)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RelatedSearchBarStruct value) throws IOException {
      // Unknown fields go last as raw bytes, so the unrecognized tags read by decode are written
      // back unchanged.
      UrlModel.ADAPTER.encodeWithTag(writer, 1, value.icon);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.guideText);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.queryWord);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.jumpType);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.schema);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.queryId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RelatedSearchBarStruct decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket the nested message, and nextTag returns -1 when its
      // bytes run out. A repeated tag overwrites the earlier value through the setter.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.icon(UrlModel.ADAPTER.decode(reader)); break;
          case 2: builder.guide_text(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.query_word(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.jump_type(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.schema(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.query_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unknown tag is read with the raw adapter for its wire encoding and kept on the
            // builder rather than dropped.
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

  public static final class Builder extends Message.Builder<RelatedSearchBarStruct, Builder> {
    public UrlModel icon;

    public String guide_text;

    public String query_word;

    public Integer jump_type;

    public String schema;

    public String query_id;

    public Builder icon(UrlModel icon) {
      this.icon = icon;
      return this;
    }

    public Builder guide_text(String guide_text) {
      this.guide_text = guide_text;
      return this;
    }

    public Builder query_word(String query_word) {
      this.query_word = query_word;
      return this;
    }

    public Builder jump_type(Integer jump_type) {
      this.jump_type = jump_type;
      return this;
    }

    public Builder schema(String schema) {
      this.schema = schema;
      return this;
    }

    public Builder query_id(String query_id) {
      this.query_id = query_id;
      return this;
    }

    @Override
    public RelatedSearchBarStruct build() {
      // Fields never set stay null; buildUnknownFields supplies the tags collected by
      // addUnknownField.
      return new RelatedSearchBarStruct(icon, guide_text, query_word, jump_type, schema, query_id, super.buildUnknownFields());
    }
  }
}
