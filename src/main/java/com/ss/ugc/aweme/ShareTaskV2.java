/*
 * Holds two optional 32-bit integers, showTimestamp under tag 1 and coinCount under tag 2, as a
 * Wire protobuf message that Gson also maps to JSON keys. The nested adapter writes both as
 * varints in tag order, followed by any unknown bytes, and reads them back through a Builder.
 * newBuilder and build move both fields and the unknown bytes between message and builder.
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

public final class ShareTaskV2
  extends Message<ShareTaskV2, ShareTaskV2.Builder>
{
  public static final ProtoAdapter<ShareTaskV2> ADAPTER = new ProtoAdapter_ShareTaskV2();
  private static final long serialVersionUID = 0L;
  /**
   * Integer rather than int, so an absent value is null; encode skips it and toString leaves it
   * out.
   */
  @SerializedName("coin_count")
  @WireField(adapter="com.squareup.wire.ProtoAdapter#INT32", tag=2)
  public Integer coinCount;
  @SerializedName("show_timestamp")
  @WireField(adapter="com.squareup.wire.ProtoAdapter#INT32", tag=1)
  public Integer showTimestamp;
  
  public ShareTaskV2()
  {
    super(ADAPTER, ByteString.EMPTY);
  }
  
  /**
   * Arguments go in tag order, timestamp first and then coin count, which is the reverse of the
   * field declarations.
   */
  public ShareTaskV2(Integer showTimestamp, Integer coinCount)
  {
    this(showTimestamp, coinCount, ByteString.EMPTY);
  }
  
  public ShareTaskV2(Integer showTimestamp, Integer coinCount, ByteString unknownFields)
  {
    super(ADAPTER, unknownFields);
    this.showTimestamp = showTimestamp;
    this.coinCount = coinCount;
  }
  
  @Override
  public final ShareTaskV2.Builder newBuilder()
  {
    ShareTaskV2.Builder builder = new ShareTaskV2.Builder();
    builder.show_timestamp = this.showTimestamp;
    builder.coin_count = this.coinCount;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ShareTaskV2)) {
      return false;
    }
    ShareTaskV2 that = (ShareTaskV2)other;
    return (unknownFields().equals(that.unknownFields())) && (Internal.equals(this.showTimestamp, that.showTimestamp)) && (Internal.equals(this.coinCount, that.coinCount));
  }
  
  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = unknownFields().hashCode();
      // With unknown-byte hash h, showTimestamp 5 and coinCount 3, the result is (h * 37 + 5) * 37
      // + 3, because Integer.hashCode is the value itself. Integer overflow wraps silently.
      result = result * 37 + (this.showTimestamp != null ? this.showTimestamp.hashCode() : 0);
      result = result * 37 + (this.coinCount != null ? this.coinCount.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  @Override
  public final String toString()
  {
    StringBuilder stringBuilder = new StringBuilder();
    if (this.showTimestamp != null)
    {
      stringBuilder.append(", show_timestamp=");
      stringBuilder.append(this.showTimestamp);
    }
    if (this.coinCount != null)
    {
      stringBuilder.append(", coin_count=");
      stringBuilder.append(this.coinCount);
    }
    // With only coinCount 7 set, the buffer is ", coin_count=7" and the result is
    // ShareTaskV2{coin_count=7}.
    return stringBuilder.replace(0, 2, "ShareTaskV2{").append('}').toString();
  }
  
  private static final class ProtoAdapter_ShareTaskV2
    extends ProtoAdapter<ShareTaskV2>
  {
      // No field of this message is redacted.
      @Override
      public ShareTaskV2 redact(ShareTaskV2 value) {
          return value;
      }

    public ProtoAdapter_ShareTaskV2()
    {
      super(FieldEncoding.LENGTH_DELIMITED, ShareTaskV2.class);
    }
    
    @Override
    public final int encodedSize(ShareTaskV2 value)
    {
      // INT32 is a plain varint. showTimestamp 5 costs one key byte and one value byte, 2 in all,
      // and coinCount 300 costs 1 + 2 = 3. A negative value always takes ten value bytes because
      // it is sign-extended to 64 bits.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.showTimestamp) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.coinCount) + value.unknownFields().size();
    }
    
    @Override
    public final void encode(ProtoWriter writer, ShareTaskV2 value)
      throws IOException
    {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.showTimestamp);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.coinCount);
      // Unknown bytes go after the known tags, matching the order counted in encodedSize.
      writer.writeBytes(value.unknownFields());
    }
    
    @Override
    public final ShareTaskV2 decode(ProtoReader reader)
      throws IOException
    {
      ShareTaskV2.Builder builder = new ShareTaskV2.Builder();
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
          // An unknown tag is kept as raw bytes in the builder, so re-encoding writes it back.
          builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
          break;
        case 1: 
          builder.show_timestamp(ProtoAdapter.INT32.decode(reader));
          break;
        case 2: 
          // The final case needs no break because it ends the switch. A repeated tag keeps its
          // last value.
          builder.coin_count(ProtoAdapter.INT32.decode(reader));
        }
      }
      reader.endMessage(token);
      return builder.build();
    }
  }
  
  public static final class Builder
    extends Message.Builder<ShareTaskV2, ShareTaskV2.Builder>
  {
    public Integer coin_count;
    public Integer show_timestamp;
    
    @Override
    public final ShareTaskV2 build()
    {
      // A builder field that was never set stays null in the built message, so it is neither
      // encoded nor shown.
      return new ShareTaskV2(this.show_timestamp, this.coin_count, super.buildUnknownFields());
    }
    
    public final Builder coin_count(Integer coin_count)
    {
      this.coin_count = coin_count;
      return this;
    }
    
    public final Builder show_timestamp(Integer show_timestamp)
    {
      this.show_timestamp = show_timestamp;
      return this;
    }
  }
}
