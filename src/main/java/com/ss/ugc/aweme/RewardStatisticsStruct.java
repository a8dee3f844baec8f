/*
 * Holds a protobuf message with two integer fields, three strings and an icon, mapped for Gson by
 * its @SerializedName keys. The nested adapter's decode reads tags into a Builder and ends with
 * build. Encode and encodedSize walk the same tags in the same order, then add the unknown-field
 * bytes. newBuilder and Builder copy values back and forth, so a message can be edited and rebuilt
 * with its unrecognized tags kept.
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

public final class RewardStatisticsStruct extends Message<RewardStatisticsStruct, RewardStatisticsStruct.Builder> {
  /**
   * Each constructor hands this adapter to the base Message, which uses it for its own encoding.
   */
  public static final ProtoAdapter<RewardStatisticsStruct> ADAPTER = new ProtoAdapter_RewardStatisticsStruct();

  private static final long serialVersionUID = 0L;

  /**
   * Each tag here must match its case in decode and its position in encode and encodedSize. The
   * Gson key only affects JSON.
   */
  @SerializedName("type")
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer type;

  @SerializedName("status")
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer status;

  @SerializedName("result")
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String result;

  @SerializedName("icon")
  @WireField(
      tag = 4,
      adapter = "com.ss.android.ugc.aweme.base.model.UrlModel#ADAPTER"
  )
  public UrlModel icon;

  @SerializedName("schema")
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String schema;

  /**
   * The Builder stores this value as task_type, and newBuilder and build translate between the two
   * names.
   */
  @SerializedName("task_type")
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String taskType;

  public RewardStatisticsStruct() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public RewardStatisticsStruct(Integer type, Integer status, String result, UrlModel icon, String schema, String taskType) {
    this(type, status, result, icon, schema, taskType, ByteString.EMPTY);
  }

  /**
   * Builder.build calls this constructor with the unknown fields collected during decode.
   */
  public RewardStatisticsStruct(Integer type, Integer status, String result, UrlModel icon, String schema, String taskType, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.status = status;
    this.result = result;
    this.icon = icon;
    this.schema = schema;
    this.taskType = taskType;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.status = status;
    builder.result = result;
    builder.icon = icon;
    builder.schema = schema;
    builder.task_type = taskType;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RewardStatisticsStruct)) return false;
    RewardStatisticsStruct o = (RewardStatisticsStruct) other;
    // Unknown fields take part in equality, and Internal.equals counts two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(status, o.status)
        && Internal.equals(result, o.result)
        && Internal.equals(icon, o.icon)
        && Internal.equals(schema, o.schema)
        && Internal.equals(taskType, o.taskType);
  }

  @Override
  public int hashCode() {
    // The local result shadows the field of the same name, so the field is read as this.result.
    // The value is cached in the base hashCode field, and 0 triggers recomputation. Example: with
    // only type = 1 and unknown-field hash u, the result is (u*37 + 1)*37^5 = u*37^6 + 69343957,
    // wrapping on int overflow.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (icon != null ? icon.hashCode() : 0);
      result = result * 37 + (schema != null ? schema.hashCode() : 0);
      result = result * 37 + (taskType != null ? taskType.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each non-null field adds ", name=value", and replace(0, 2, ...) then turns the first ", "
    // into the class prefix. Example: with only status = 0 the text is ", status=0", which becomes
    // "RewardStatisticsStruct{status=0}". With no fields set it becomes
    // "RewardStatisticsStruct{}".
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    if (status != null) builder.append(", status=").append(status);
    if (result != null) builder.append(", result=").append(result);
    if (icon != null) builder.append(", icon=").append(icon);
    if (schema != null) builder.append(", schema=").append(schema);
    if (taskType != null) builder.append(", task_type=").append(taskType);
    return builder.replace(0, 2, "RewardStatisticsStruct{").append('}').toString();
  }

  private static final class ProtoAdapter_RewardStatisticsStruct extends ProtoAdapter<RewardStatisticsStruct> {
      // No field of this message is redacted.
      @Override
      public RewardStatisticsStruct redact(RewardStatisticsStruct value) {
          return value;
      }

    public ProtoAdapter_RewardStatisticsStruct() {
      super(FieldEncoding.LENGTH_DELIMITED, RewardStatisticsStruct.class);
    }

    @Override
    public int encodedSize(RewardStatisticsStruct value) {
      // This must equal the number of bytes encode writes. Null fields count as zero, and the
      // unknown-field bytes are counted as written.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.type)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.status)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.result)
          + UrlModel.ADAPTER.encodedSizeWithTag(4, value.icon)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.schema)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.taskType)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RewardStatisticsStruct value) throws IOException {
      // Writing the unknown fields last as raw bytes lets tags not handled here pass through a
      // decode and encode round trip.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.type);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.status);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.result);
      UrlModel.ADAPTER.encodeWithTag(writer, 4, value.icon);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.schema);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.taskType);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RewardStatisticsStruct decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessage. nextTag yields -1 at the
      // end of this message. If a tag appears twice, the setter keeps the last value.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.type(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.status(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.result(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.icon(UrlModel.ADAPTER.decode(reader)); break;
          case 5: builder.schema(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.task_type(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // For an unhandled tag, its wire encoding picks a raw adapter to consume the value,
            // which is stored with addUnknownField so encode can replay it.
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

  /**
   * decode and newBuilder both fill this object. Each setter returns this, so calls can be
   * chained.
   */
  public static final class Builder extends Message.Builder<RewardStatisticsStruct, Builder> {
    public Integer type;

    public Integer status;

    public String result;

    public UrlModel icon;

    public String schema;

    public String task_type;

    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    public Builder status(Integer status) {
      this.status = status;
      return this;
    }

    public Builder result(String result) {
      this.result = result;
      return this;
    }

    public Builder icon(UrlModel icon) {
      this.icon = icon;
      return this;
    }

    public Builder schema(String schema) {
      this.schema = schema;
      return this;
    }

    public Builder task_type(String task_type) {
      this.task_type = task_type;
      return this;
    }

    @Override
    public RewardStatisticsStruct build() {
      // Unset fields stay null, and buildUnknownFields returns the bytes gathered by
      // addUnknownField and addUnknownFields.
      return new RewardStatisticsStruct(type, status, result, icon, schema, task_type, super.buildUnknownFields());
    }
  }
}
