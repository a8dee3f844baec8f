/*
 * Holds two optional values, a Boolean showButton under tag 1 and an Integer showTag under tag 2,
 * as a Wire protobuf message that Gson also maps to JSON keys. The nested adapter encodes the
 * non-null fields as varints in tag order, followed by any unknown bytes, and decodes them into a
 * Builder. newBuilder and build copy both fields and the unknown bytes between message and
 * builder.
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

public final class ShowFollowButton
  extends Message<ShowFollowButton, ShowFollowButton.Builder>
{
  public static final ProtoAdapter<ShowFollowButton> ADAPTER = new ProtoAdapter_ShowFollowButton();
  private static final long serialVersionUID = 0L;
  /**
   * Boolean, so null (absent) stays distinct from false; only non-null values are written or
   * shown.
   */
  @SerializedName("show_button")
  @WireField(adapter="com.squareup.wire.ProtoAdapter#BOOL", tag=1)
  public Boolean showButton;
  @SerializedName("show_tag")
  @WireField(adapter="com.squareup.wire.ProtoAdapter#INT32", tag=2)
  public Integer showTag;
  
  public ShowFollowButton()
  {
    super(ADAPTER, ByteString.EMPTY);
  }
  
  public ShowFollowButton(Boolean showButton, Integer showTag)
  {
    // Arguments follow tag order, with the button flag first and then the tag value.
    this(showButton, showTag, ByteString.EMPTY);
  }
  
  public ShowFollowButton(Boolean showButton, Integer showTag, ByteString unknownFields)
  {
    super(ADAPTER, unknownFields);
    this.showButton = showButton;
    this.showTag = showTag;
  }
  
  @Override
  public final ShowFollowButton.Builder newBuilder()
  {
    ShowFollowButton.Builder builder = new ShowFollowButton.Builder();
    builder.show_button = this.showButton;
    builder.show_tag = this.showTag;
    // Keeps the unknown bytes so that a copy rebuilt from this builder re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ShowFollowButton)) {
      return false;
    }
    ShowFollowButton that = (ShowFollowButton)other;
    return (unknownFields().equals(that.unknownFields())) && (Internal.equals(this.showButton, that.showButton)) && (Internal.equals(this.showTag, that.showTag));
  }
  
  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = unknownFields().hashCode();
      // Boolean.hashCode is 1231 for true and 1237 for false. With unknown-byte hash h, showButton
      // true and showTag 2, the result is (h * 37 + 1231) * 37 + 2.
      result = result * 37 + (this.showButton != null ? this.showButton.hashCode() : 0);
      result = result * 37 + (this.showTag != null ? this.showTag.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  @Override
  public final String toString()
  {
    StringBuilder stringBuilder = new StringBuilder();
    if (this.showButton != null)
    {
      stringBuilder.append(", show_button=");
      stringBuilder.append(this.showButton);
    }
    if (this.showTag != null)
    {
      stringBuilder.append(", show_tag=");
      stringBuilder.append(this.showTag);
    }
    // Both false and 0 are printed, because only null is skipped. showButton false with showTag 0
    // gives ShowFollowButton{show_button=false, show_tag=0}.
    return stringBuilder.replace(0, 2, "ShowFollowButton{").append('}').toString();
  }
  
  private static final class ProtoAdapter_ShowFollowButton
    extends ProtoAdapter<ShowFollowButton>
  {
      // No field of this message is redacted.
      @Override
      public ShowFollowButton redact(ShowFollowButton value) {
          return value;
      }

    public ProtoAdapter_ShowFollowButton()
    {
      super(FieldEncoding.LENGTH_DELIMITED, ShowFollowButton.class);
    }
    
    @Override
    public final int encodedSize(ShowFollowButton value)
    {
      // BOOL takes one varint byte, so a set showButton costs 2 bytes with its key, and showTag 2
      // adds another 2. A false value still counts, because only null adds nothing.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.showButton) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.showTag) + value.unknownFields().size();
    }
    
    @Override
    public final void encode(ProtoWriter writer, ShowFollowButton value)
      throws IOException
    {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.showButton);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.showTag);
      writer.writeBytes(value.unknownFields());
    }
    
    @Override
    public final ShowFollowButton decode(ProtoReader reader)
      throws IOException
    {
      ShowFollowButton.Builder builder = new ShowFollowButton.Builder();
      long token = reader.beginMessage();
      for (;;)
      {
        int tag = reader.nextTag();
        if (tag == -1) {
          break;
        }
        switch (tag)
        {
        default: 
          FieldEncoding encoding = reader.peekFieldEncoding();
          // An unrecognised tag is stored as raw bytes under its own tag number, so it survives a
          // round trip.
          builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
          break;
        case 1: 
          builder.show_button(ProtoAdapter.BOOL.decode(reader));
          break;
        case 2: 
          builder.show_tag(ProtoAdapter.INT32.decode(reader));
        }
      }
      // Closes the message started by beginMessage, so a nested reader resumes at the right
      // offset.
      reader.endMessage(token);
      return builder.build();
    }
  }
  
  public static final class Builder
    extends Message.Builder<ShowFollowButton, ShowFollowButton.Builder>
  {
    public Boolean show_button;
    public Integer show_tag;
    
    @Override
    public final ShowFollowButton build()
    {
      // Passes the builder's values unchanged together with the unknown bytes collected from
      // decode or newBuilder.
      return new ShowFollowButton(this.show_button, this.show_tag, super.buildUnknownFields());
    }
    
    public final Builder show_button(Boolean show_button)
    {
      this.show_button = show_button;
      return this;
    }
    
    public final Builder show_tag(Integer show_tag)
    {
      this.show_tag = show_tag;
      return this;
    }
  }
}
