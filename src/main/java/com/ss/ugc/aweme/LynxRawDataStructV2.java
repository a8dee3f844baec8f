/*
 * Describes a record made of a refer string, a web title and URL, an open URL, an int32 template
 * type and a nested LynxButtonStructV2, and moves it between Gson JSON and protobuf bytes through
 * ADAPTER. The nested button is encoded and decoded by LynxButtonStructV2.ADAPTER under tag 5, so
 * the button keeps its own unknown tags while this message keeps its own in unknownFields.
 * Decoding fills a Builder tag by tag and build() creates the instance; newBuilder goes the other
 * way for edits. equals, hashCode and toString reach into the button through its own methods.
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

public final class LynxRawDataStructV2 extends Message<LynxRawDataStructV2, LynxRawDataStructV2.Builder> {
  public static final ProtoAdapter<LynxRawDataStructV2> ADAPTER = new ProtoAdapter_LynxRawDataStructV2();

  private static final long serialVersionUID = 0L;

  @SerializedName("refer")
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String refer;

  @SerializedName("web_title")
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String webTitle;

  /**
   * A boxed Integer, so null (absent) is distinct from 0: null is not encoded, while 0 is written
   * as tag 3 with the value 0.
   */
  @SerializedName("template_type")
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer templateType;

  @SerializedName("open_url")
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String openUrl;

  /**
   * Gson nests the button as a JSON object under button_info, while Wire encodes it with the
   * button's own adapter under tag 5.
   */
  @SerializedName("button_info")
  @WireField(
      tag = 5,
      adapter = "com.ss.ugc.aweme.LynxButtonStructV2#ADAPTER"
  )
  public LynxButtonStructV2 buttonInfo;

  @SerializedName("web_url")
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String webUrl;

  public LynxRawDataStructV2() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public LynxRawDataStructV2(String refer, String webTitle, Integer templateType, String openUrl,
      LynxButtonStructV2 buttonInfo, String webUrl) {
    this(refer, webTitle, templateType, openUrl, buttonInfo, webUrl, ByteString.EMPTY);
  }

  public LynxRawDataStructV2(String refer, String webTitle, Integer templateType, String openUrl,
      LynxButtonStructV2 buttonInfo, String webUrl, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.refer = refer;
    this.webTitle = webTitle;
    this.templateType = templateType;
    this.openUrl = openUrl;
    this.buttonInfo = buttonInfo;
    this.webUrl = webUrl;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.refer = refer;
    builder.web_title = webTitle;
    builder.template_type = templateType;
    builder.open_url = openUrl;
    builder.button_info = buttonInfo;
    builder.web_url = webUrl;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LynxRawDataStructV2)) return false;
    LynxRawDataStructV2 o = (LynxRawDataStructV2) other;
    // The button is compared with its own equals, so its unknown bytes also have to match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(refer, o.refer)
        && Internal.equals(webTitle, o.webTitle)
        && Internal.equals(templateType, o.templateType)
        && Internal.equals(openUrl, o.openUrl)
        && Internal.equals(buttonInfo, o.buttonInfo)
        && Internal.equals(webUrl, o.webUrl);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (refer != null ? refer.hashCode() : 0);
      result = result * 37 + (webTitle != null ? webTitle.hashCode() : 0);
      result = result * 37 + (templateType != null ? templateType.hashCode() : 0);
      result = result * 37 + (openUrl != null ? openUrl.hashCode() : 0);
      // The button's hash comes from its own cached hashCode, so changing the button's fields
      // after hashing affects neither cache.
      result = result * 37 + (buttonInfo != null ? buttonInfo.hashCode() : 0);
      result = result * 37 + (webUrl != null ? webUrl.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (refer != null) builder.append(", refer=").append(refer);
    if (webTitle != null) builder.append(", web_title=").append(webTitle);
    if (templateType != null) builder.append(", template_type=").append(templateType);
    if (openUrl != null) builder.append(", open_url=").append(openUrl);
    if (buttonInfo != null) builder.append(", button_info=").append(buttonInfo);
    if (webUrl != null) builder.append(", web_url=").append(webUrl);
    // The button is rendered with its own toString, for example
    // "button_info=LynxButtonStructV2{title=Go}".
    return builder.replace(0, 2, "LynxRawDataStructV2{").append('}').toString();
  }

  private static final class ProtoAdapter_LynxRawDataStructV2 extends ProtoAdapter<LynxRawDataStructV2> {
      // No field of this message is redacted.
      @Override
      public LynxRawDataStructV2 redact(LynxRawDataStructV2 value) {
          return value;
      }

    public ProtoAdapter_LynxRawDataStructV2() {
      super(FieldEncoding.LENGTH_DELIMITED, LynxRawDataStructV2.class);
    }

    @Override
    public int encodedSize(LynxRawDataStructV2 value) {
      // An INT32 of 3 costs 2 bytes (key plus one varint byte), but a negative value is
      // sign-extended to a 10-byte varint, 11 in all. A button with only title "Go" costs 1 key
      // byte, 1 length byte and its own 4 bytes, 6 in all.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.refer)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.webTitle)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.templateType)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.openUrl)
          + LynxButtonStructV2.ADAPTER.encodedSizeWithTag(5, value.buttonInfo)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.webUrl)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LynxRawDataStructV2 value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.refer);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.webTitle);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.templateType);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.openUrl);
      LynxButtonStructV2.ADAPTER.encodeWithTag(writer, 5, value.buttonInfo);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.webUrl);
      // Unknown bytes go after every known tag, so their position relative to known fields can
      // differ from the input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LynxRawDataStructV2 decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket the loop so reads stop at this message's length and
      // the nested button read on tag 5 stays within its own bounds.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.refer(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.web_title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.template_type(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.open_url(ProtoAdapter.STRING.decode(reader)); break;
          // A second tag 5 replaces the earlier button instead of merging into it.
          case 5: builder.button_info(LynxButtonStructV2.ADAPTER.decode(reader)); break;
          case 6: builder.web_url(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unrecognised tags are decoded raw by their wire type and stored on the builder, so
            // they are re-emitted by encode.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<LynxRawDataStructV2, Builder> {
    public String refer;

    public String web_title;

    public Integer template_type;

    public String open_url;

    public LynxButtonStructV2 button_info;

    public String web_url;

    public Builder() {
    }

    public Builder refer(String refer) {
      this.refer = refer;
      return this;
    }

    public Builder web_title(String web_title) {
      this.web_title = web_title;
      return this;
    }

    public Builder template_type(Integer template_type) {
      this.template_type = template_type;
      return this;
    }

    public Builder open_url(String open_url) {
      this.open_url = open_url;
      return this;
    }

    public Builder button_info(LynxButtonStructV2 button_info) {
      this.button_info = button_info;
      return this;
    }

    public Builder web_url(String web_url) {
      this.web_url = web_url;
      return this;
    }

    @Override
    public LynxRawDataStructV2 build() {
      // No field here is required, so build() never throws and any combination of nulls is
      // accepted.
      return new LynxRawDataStructV2(refer, web_title, template_type, open_url, button_info, web_url, super.buildUnknownFields());
    }
  }
}
