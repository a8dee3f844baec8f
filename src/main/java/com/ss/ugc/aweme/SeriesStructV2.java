/*
 * Holds one series record as a Wire protobuf message, with ten nullable fields under tags 1 to 10
 * that Gson annotations also map to snake_case JSON keys. The nested adapter turns the record into
 * bytes and back. encodedSize and encode walk the fields in tag order and then append any unknown
 * bytes, while decode fills a Builder tag by tag and finishes with build. newBuilder and
 * Builder.build move all ten fields and the unknown bytes between message and builder, so a
 * changed copy is made by newBuilder, setters, then build. equals, hashCode and toString all cover
 * the same ten fields plus the unknown bytes.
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
import com.ss.android.ugc.aweme.base.share.ShareInfo;
import com.bytedance.ultraman.basemodel.User;

import okio.ByteString;

import java.io.IOException;

public final class SeriesStructV2
  extends Message<SeriesStructV2, SeriesStructV2.Builder>
{
  /**
   * Every instance hands this one shared adapter to the Message base class, which serializes the
   * message through it.
   */
  public static final ProtoAdapter<SeriesStructV2> ADAPTER = new ProtoAdapter_SeriesStructV2();
  private static final long serialVersionUID = 0L;
  /**
   * Each field carries two names, the Gson key for JSON and the Wire tag for protobuf. A tag
   * number here must match the one used in encodedSize, encode and decode, or bytes written by one
   * side are read into the wrong field by the other.
   */
  @SerializedName("author")
  @WireField(adapter="com.ss.android.ugc.aweme.profile.model.User#ADAPTER", tag=8)
  public User author;
  @SerializedName("cover_url")
  @WireField(adapter="com.ss.android.ugc.aweme.base.model.UrlModel#ADAPTER", tag=3)
  public UrlModel coverUrl;
  @SerializedName("desc")
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=7)
  public String desc;
  @SerializedName("extra")
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=9)
  public String extra;
  @SerializedName("icon_url")
  @WireField(adapter="com.ss.android.ugc.aweme.base.model.UrlModel#ADAPTER", tag=4)
  public UrlModel iconUrl;
  @SerializedName("series_id")
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=1)
  public String seriesId;
  @SerializedName("series_name")
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=2)
  public String seriesName;
  @SerializedName("share_info")
  @WireField(adapter="com.ss.android.ugc.aweme.base.share.ShareInfo#ADAPTER", tag=10)
  public ShareInfo shareInfo;
  @SerializedName("stats")
  @WireField(adapter="com.ss.ugc.aweme.SeriesStatsStructV2#ADAPTER", tag=6)
  public SeriesStatsStructV2 stats;
  @SerializedName("status")
  @WireField(adapter="com.ss.ugc.aweme.SeriesStatusStructV2#ADAPTER", tag=5)
  public SeriesStatusStructV2 status;
  
  /**
   * Leaves all ten fields null, with no unknown bytes.
   */
  public SeriesStructV2()
  {
    super(ADAPTER, ByteString.EMPTY);
  }
  
  /**
   * Delegates with no unknown bytes. The parameter order follows tags 1 to 10, not the order the
   * fields are declared in, so positional callers must pass values in tag order.
   */
  public SeriesStructV2(String seriesId, String seriesName, UrlModel coverUrl, UrlModel iconUrl, SeriesStatusStructV2 status, SeriesStatsStructV2 stats, String desc, User author, String extra, ShareInfo shareInfo)
  {
    this(seriesId, seriesName, coverUrl, iconUrl, status, stats, desc, author, extra, shareInfo, ByteString.EMPTY);
  }
  
  /**
   * Builder.build calls this with the unknown bytes it collected. The nested objects are stored by
   * reference, not copied.
   */
  public SeriesStructV2(String seriesId, String seriesName, UrlModel coverUrl, UrlModel iconUrl, SeriesStatusStructV2 status, SeriesStatsStructV2 stats, String desc, User author, String extra, ShareInfo shareInfo, ByteString unknownFields)
  {
    super(ADAPTER, unknownFields);
    this.seriesId = seriesId;
    this.seriesName = seriesName;
    this.coverUrl = coverUrl;
    this.iconUrl = iconUrl;
    this.status = status;
    this.stats = stats;
    this.desc = desc;
    this.author = author;
    this.extra = extra;
    this.shareInfo = shareInfo;
  }
  
  @Override
  public final SeriesStructV2.Builder newBuilder()
  {
    // Only references are copied, so the builder and this message share the same nested UrlModel,
    // User, stats, status and ShareInfo objects. A change made to one of those objects through
    // either side shows up in both.
    SeriesStructV2.Builder builder = new SeriesStructV2.Builder();
    builder.series_id = this.seriesId;
    builder.series_name = this.seriesName;
    builder.cover_url = this.coverUrl;
    builder.icon_url = this.iconUrl;
    builder.status = this.status;
    builder.stats = this.stats;
    builder.desc = this.desc;
    builder.author = this.author;
    builder.extra = this.extra;
    builder.share_info = this.shareInfo;
    // Carries the unknown bytes across, so a message decoded from data with extra tags keeps them
    // when it is rebuilt and re-encoded.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof SeriesStructV2)) {
      return false;
    }
    SeriesStructV2 that = (SeriesStructV2)other;
    // Unknown bytes are compared first, so two messages with equal known fields but different
    // unrecognised data are not equal. Internal.equals treats two nulls as equal.
    return (unknownFields().equals(that.unknownFields())) && (Internal.equals(this.seriesId, that.seriesId)) && (Internal.equals(this.seriesName, that.seriesName)) && (Internal.equals(this.coverUrl, that.coverUrl)) && (Internal.equals(this.iconUrl, that.iconUrl)) && (Internal.equals(this.status, that.status)) && (Internal.equals(this.stats, that.stats)) && (Internal.equals(this.desc, that.desc)) && (Internal.equals(this.author, that.author)) && (Internal.equals(this.extra, that.extra)) && (Internal.equals(this.shareInfo, that.shareInfo));
  }
  
  @Override
  public final int hashCode()
  {
    // Reuses the hash cached in the base class field, where 0 means not yet computed. A message
    // whose hash works out to 0 therefore recomputes it on every call. A field written after the
    // first call does not change the cached value.
    int result = this.hashCode;
    if (result == 0)
    {
      // Each step multiplies the running value by 37 and adds the next field's hash in tag order,
      // with null adding 0. Reordering these lines changes every hash but not equality.
      result = unknownFields().hashCode();
      result = result * 37 + (this.seriesId != null ? this.seriesId.hashCode() : 0);
      result = result * 37 + (this.seriesName != null ? this.seriesName.hashCode() : 0);
      result = result * 37 + (this.coverUrl != null ? this.coverUrl.hashCode() : 0);
      result = result * 37 + (this.iconUrl != null ? this.iconUrl.hashCode() : 0);
      result = result * 37 + (this.status != null ? this.status.hashCode() : 0);
      result = result * 37 + (this.stats != null ? this.stats.hashCode() : 0);
      result = result * 37 + (this.desc != null ? this.desc.hashCode() : 0);
      result = result * 37 + (this.author != null ? this.author.hashCode() : 0);
      result = result * 37 + (this.extra != null ? this.extra.hashCode() : 0);
      result = result * 37 + (this.shareInfo != null ? this.shareInfo.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  @Override
  public final String toString()
  {
    // Each non-null field is appended with a leading comma and space, and the final replace turns
    // the first of these into the class prefix.
    StringBuilder stringBuilder = new StringBuilder();
    if (this.seriesId != null)
    {
      stringBuilder.append(", series_id=");
      stringBuilder.append(this.seriesId);
    }
    if (this.seriesName != null)
    {
      stringBuilder.append(", series_name=");
      stringBuilder.append(this.seriesName);
    }
    if (this.coverUrl != null)
    {
      stringBuilder.append(", cover_url=");
      stringBuilder.append(this.coverUrl);
    }
    if (this.iconUrl != null)
    {
      stringBuilder.append(", icon_url=");
      stringBuilder.append(this.iconUrl);
    }
    if (this.status != null)
    {
      stringBuilder.append(", status=");
      stringBuilder.append(this.status);
    }
    if (this.stats != null)
    {
      stringBuilder.append(", stats=");
      stringBuilder.append(this.stats);
    }
    if (this.desc != null)
    {
      stringBuilder.append(", desc=");
      stringBuilder.append(this.desc);
    }
    if (this.author != null)
    {
      stringBuilder.append(", author=");
      stringBuilder.append(this.author);
    }
    if (this.extra != null)
    {
      stringBuilder.append(", extra=");
      stringBuilder.append(this.extra);
    }
    if (this.shareInfo != null)
    {
      stringBuilder.append(", share_info=");
      stringBuilder.append(this.shareInfo);
    }
    // replace(0, 2, ...) drops the leading ", " of the first field. With seriesId "a" and desc "b"
    // the buffer holds ", series_id=a, desc=b" and the result is SeriesStructV2{series_id=a,
    // desc=b}. With every field null the buffer is empty, replace just inserts the prefix, and the
    // result is SeriesStructV2{}.
    return stringBuilder.replace(0, 2, "SeriesStructV2{").append('}').toString();
  }
  
  private static final class ProtoAdapter_SeriesStructV2
    extends ProtoAdapter<SeriesStructV2>
  {
      // No field of this message is redacted.
      @Override
      public SeriesStructV2 redact(SeriesStructV2 value) {
          return value;
      }

    public ProtoAdapter_SeriesStructV2()
    {
      // Length-delimited means that, when this message is nested in another, it is written as a
      // length prefix followed by the bytes counted by encodedSize.
      super(FieldEncoding.LENGTH_DELIMITED, SeriesStructV2.class);
    }
    
    @Override
    public final int encodedSize(SeriesStructV2 value)
    {
      // Sums each field's key and value size, with null fields adding nothing, and then adds the
      // raw unknown bytes. The total must equal exactly what encode writes, because the length
      // prefix of a nested message is taken from this sum.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.seriesId) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.seriesName) + UrlModel.ADAPTER.encodedSizeWithTag(3, value.coverUrl) + UrlModel.ADAPTER.encodedSizeWithTag(4, value.iconUrl) + SeriesStatusStructV2.ADAPTER.encodedSizeWithTag(5, value.status) + SeriesStatsStructV2.ADAPTER.encodedSizeWithTag(6, value.stats) + ProtoAdapter.STRING.encodedSizeWithTag(7, value.desc) + User.ADAPTER.encodedSizeWithTag(8, value.author) + ProtoAdapter.STRING.encodedSizeWithTag(9, value.extra) + ShareInfo.ADAPTER.encodedSizeWithTag(10, value.shareInfo) + value.unknownFields().size();
    }
    
    @Override
    public final void encode(ProtoWriter writer, SeriesStructV2 value)
      throws IOException
    {
      // Fields are written in ascending tag order and each one is skipped when null. The retained
      // unknown bytes go last, unchanged.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.seriesId);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.seriesName);
      UrlModel.ADAPTER.encodeWithTag(writer, 3, value.coverUrl);
      UrlModel.ADAPTER.encodeWithTag(writer, 4, value.iconUrl);
      SeriesStatusStructV2.ADAPTER.encodeWithTag(writer, 5, value.status);
      SeriesStatsStructV2.ADAPTER.encodeWithTag(writer, 6, value.stats);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.desc);
      User.ADAPTER.encodeWithTag(writer, 8, value.author);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.extra);
      ShareInfo.ADAPTER.encodeWithTag(writer, 10, value.shareInfo);
      writer.writeBytes(value.unknownFields());
    }
    
    @Override
    public final SeriesStructV2 decode(ProtoReader reader)
      throws IOException
    {
      SeriesStructV2.Builder builder = new SeriesStructV2.Builder();
      // beginMessage and endMessage bracket the read so that a nested message stops at its own
      // end. nextTag returns -1 once that end is reached.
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
          // An unrecognised tag is read with the raw adapter for its wire type and kept in the
          // builder, so it survives a decode followed by an encode.
          FieldEncoding encoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
          break;
        case 1: 
          // A tag seen twice keeps its last value, since each setter overwrites; nested message
          // fields are replaced rather than merged.
          builder.series_id(ProtoAdapter.STRING.decode(reader));
          break;
        case 2: 
          builder.series_name(ProtoAdapter.STRING.decode(reader));
          break;
        case 3: 
          builder.cover_url(UrlModel.ADAPTER.decode(reader));
          break;
        case 4: 
          builder.icon_url(UrlModel.ADAPTER.decode(reader));
          break;
        case 5: 
          builder.status(SeriesStatusStructV2.ADAPTER.decode(reader));
          break;
        case 6: 
          builder.stats(SeriesStatsStructV2.ADAPTER.decode(reader));
          break;
        case 7: 
          builder.desc(ProtoAdapter.STRING.decode(reader));
          break;
        case 8: 
          builder.author(User.ADAPTER.decode(reader));
          break;
        case 9: 
          builder.extra(ProtoAdapter.STRING.decode(reader));
          break;
        case 10: 
          builder.share_info(ShareInfo.ADAPTER.decode(reader));
        }
      }
      reader.endMessage(token);
      return builder.build();
    }
  }
  
  public static final class Builder
    extends Message.Builder<SeriesStructV2, SeriesStructV2.Builder>
  {
    /**
     * Snake_case names mirror the JSON keys. Every field starts null and build passes it on as it
     * is, so a field that is never set stays null in the message.
     */
    public User author;
    public UrlModel cover_url;
    public String desc;
    public String extra;
    public UrlModel icon_url;
    public String series_id;
    public String series_name;
    public ShareInfo share_info;
    public SeriesStatsStructV2 stats;
    public SeriesStatusStructV2 status;
    
    @Override
    public final SeriesStructV2 build()
    {
      // buildUnknownFields gathers the bytes added through addUnknownField during decode or
      // through addUnknownFields in newBuilder.
      return new SeriesStructV2(this.series_id, this.series_name, this.cover_url, this.icon_url, this.status, this.stats, this.desc, this.author, this.extra, this.share_info, super.buildUnknownFields());
    }
    
    /**
     * Each setter returns this so calls can be chained, and it accepts null, which clears the
     * field.
     */
    public final Builder series_id(String series_id)
    {
      this.series_id = series_id;
      return this;
    }
    
    public final Builder series_name(String series_name)
    {
      this.series_name = series_name;
      return this;
    }
    
    public final Builder cover_url(UrlModel cover_url)
    {
      this.cover_url = cover_url;
      return this;
    }
    
    public final Builder icon_url(UrlModel icon_url)
    {
      this.icon_url = icon_url;
      return this;
    }
    
    public final Builder status(SeriesStatusStructV2 status)
    {
      this.status = status;
      return this;
    }
    
    public final Builder stats(SeriesStatsStructV2 stats)
    {
      this.stats = stats;
      return this;
    }
    
    public final Builder desc(String desc)
    {
      this.desc = desc;
      return this;
    }
    
    public final Builder author(User author)
    {
      this.author = author;
      return this;
    }
    
    public final Builder extra(String extra)
    {
      this.extra = extra;
      return this;
    }
    
    public final Builder share_info(ShareInfo share_info)
    {
      this.share_info = share_info;
      return this;
    }
  }
}
