/*
 * Holds five optional string fields of a button and converts them between protobuf bytes, through
 * the Wire ADAPTER, and JSON, through the Gson key names. Decoding runs from the reader through
 * the Builder setters into build(), which also packs any unrecognised tags into unknownFields.
 * Encoding writes tags 1 to 5 in order and then those preserved bytes, so a decode and encode
 * round trip keeps fields this class does not know. newBuilder copies an instance back into a
 * Builder so it can be changed and rebuilt.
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

public final class LynxButtonStructV2 extends Message<LynxButtonStructV2, LynxButtonStructV2.Builder> {
  /**
   * A single codec instance shared by the constructors and by LynxRawDataStructV2, which uses it
   * for its tag 5.
   */
  public static final ProtoAdapter<LynxButtonStructV2> ADAPTER = new ProtoAdapter_LynxButtonStructV2();

  private static final long serialVersionUID = 0L;

  /**
   * Gson uses the snake_case key, while Wire uses tag 1; a null value is left out of the encoded
   * bytes entirely.
   */
  @SerializedName("button_background_color")
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String buttonBackgroundColor;

  @SerializedName("source")
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String source;

  @SerializedName("title")
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String title;

  @SerializedName("image_url")
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String imageUrl;

  @SerializedName("live_group_id")
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String liveGroupId;

  /**
   * Leaves every field null with no unknown bytes, so encodedSize is 0 and toString gives
   * "LynxButtonStructV2{}".
   */
  public LynxButtonStructV2() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public LynxButtonStructV2(String buttonBackgroundColor, String source, String title,
      String imageUrl, String liveGroupId) {
    this(buttonBackgroundColor, source, title, imageUrl, liveGroupId, ByteString.EMPTY);
  }

  public LynxButtonStructV2(String buttonBackgroundColor, String source, String title,
      String imageUrl, String liveGroupId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.buttonBackgroundColor = buttonBackgroundColor;
    this.source = source;
    this.title = title;
    this.imageUrl = imageUrl;
    this.liveGroupId = liveGroupId;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.button_background_color = buttonBackgroundColor;
    builder.source = source;
    builder.title = title;
    builder.image_url = imageUrl;
    builder.live_group_id = liveGroupId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LynxButtonStructV2)) return false;
    LynxButtonStructV2 o = (LynxButtonStructV2) other;
    // Unknown bytes take part, so two messages with the same five fields but different
    // unrecognised tags are unequal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(buttonBackgroundColor, o.buttonBackgroundColor)
        && Internal.equals(source, o.source)
        && Internal.equals(title, o.title)
        && Internal.equals(imageUrl, o.imageUrl)
        && Internal.equals(liveGroupId, o.liveGroupId);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed. A hash
    // that really is 0 is recomputed on every call, and nothing here clears the cache when a
    // public field is reassigned.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (buttonBackgroundColor != null ? buttonBackgroundColor.hashCode() : 0);
      result = result * 37 + (source != null ? source.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (imageUrl != null ? imageUrl.hashCode() : 0);
      result = result * 37 + (liveGroupId != null ? liveGroupId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (buttonBackgroundColor != null) builder.append(", button_background_color=").append(buttonBackgroundColor);
    if (source != null) builder.append(", source=").append(source);
    if (title != null) builder.append(", title=").append(title);
    if (imageUrl != null) builder.append(", image_url=").append(imageUrl);
    if (liveGroupId != null) builder.append(", live_group_id=").append(liveGroupId);
    // Each present field adds a leading ", ", and replacing the first two characters swaps it for
    // the class name. With only title "Go", ", title=Go" becomes "LynxButtonStructV2{title=Go}";
    // with no fields the empty builder becomes "LynxButtonStructV2{}".
    return builder.replace(0, 2, "LynxButtonStructV2{").append('}').toString();
  }

  private static final class ProtoAdapter_LynxButtonStructV2 extends ProtoAdapter<LynxButtonStructV2> {
      // No field of this message is redacted.
      @Override
      public LynxButtonStructV2 redact(LynxButtonStructV2 value) {
          return value;
      }

    public ProtoAdapter_LynxButtonStructV2() {
      // LENGTH_DELIMITED means that, when nested in another message, this one is written as a
      // length prefix followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, LynxButtonStructV2.class);
    }

    @Override
    public int encodedSize(LynxButtonStructV2 value) {
      // Null fields add 0. For example, title "Go" alone costs one key byte, one length byte and
      // two data bytes, 4 in all, plus the size of the unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.buttonBackgroundColor)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.source)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.imageUrl)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.liveGroupId)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LynxButtonStructV2 value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.buttonBackgroundColor);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.imageUrl);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.liveGroupId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LynxButtonStructV2 decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage so the reader gets back to the
      // enclosing message's bounds.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A tag that appears twice calls the setter
      // again, so the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.button_background_color(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.source(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.image_url(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.live_group_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read raw according to its wire type and kept, so it survives a
            // later encode.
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

  public static final class Builder extends Message.Builder<LynxButtonStructV2, Builder> {
    public String button_background_color;

    public String source;

    public String title;

    public String image_url;

    public String live_group_id;

    public Builder() {
    }

    public Builder button_background_color(String button_background_color) {
      this.button_background_color = button_background_color;
      return this;
    }

    public Builder source(String source) {
      this.source = source;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder image_url(String image_url) {
      this.image_url = image_url;
      return this;
    }

    public Builder live_group_id(String live_group_id) {
      this.live_group_id = live_group_id;
      return this;
    }

    @Override
    public LynxButtonStructV2 build() {
      // buildUnknownFields gathers the tags added during decode or copied in by newBuilder.
      return new LynxButtonStructV2(button_background_color, source, title, image_url, live_group_id, super.buildUnknownFields());
    }
  }
}
