/*
 * Holds seven optional string fields as a Wire protobuf message under tags 1 to 7, each also given
 * a Gson name for JSON. The nested adapter reads bytes into a Builder and then an instance, and
 * writes instances back out tag by tag. Tags it does not recognise are kept as unknown fields, so
 * they survive a decode and re-encode. Builder and newBuilder convert between the mutable builder
 * form and the message form. Two more JSON-only fields carry no tag and so take no part in
 * encoding, equality, hashing, toString or newBuilder.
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

public final class NearbyTradingDecisionInfo extends Message<NearbyTradingDecisionInfo, NearbyTradingDecisionInfo.Builder> {
   /**
    * Single shared adapter passed to every constructor through super, so each instance encodes and
    * decodes through the same nested class.
    */
   public static final ProtoAdapter<NearbyTradingDecisionInfo> ADAPTER = new NearbyTradingDecisionInfo.ProtoAdapter_NearbyTradingDecisionInfo();
   private static final long serialVersionUID = 0L;
   /**
    * Has only a Gson name and no WireField tag, so the adapter never reads or writes it, and
    * equals, hashCode and toString ignore it.
    */
   @SerializedName(
      value = "item_recruited_text"
   )
   public String itemRecruitedText;
   /**
    * Like itemRecruitedText, this is JSON-only: it is absent from the wire format and from
    * newBuilder, so it is lost when an instance is copied through a builder.
    */
   @SerializedName(
      value = "style"
   )
   public Integer style;
   /**
    * Each tagged field is nullable; null means absent, and encode writes nothing for it.
    */
   @SerializedName(
      value = "first_text"
   )
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
   )
   public String firstText;
   @SerializedName(
      value = "first_text_dark_color"
   )
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
   )
   public String firstTextDarkColor;
   @SerializedName(
      value = "first_text_dark_background_color"
   )
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
   )
   public String firstTextDarkBackgroundColor;
   @SerializedName(
      value = "first_text_light_color"
   )
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 4
   )
   public String firstTextLightColor;
   @SerializedName(
      value = "first_text_light_background_color"
   )
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 5
   )
   public String firstTextLightBackgroundColor;
   @SerializedName(
      value = "second_text"
   )
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 6
   )
   public String secondText;
   @SerializedName(
      value = "third_text"
   )
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 7
   )
   public String thirdText;

   /**
    * Leaves all seven tagged fields null and uses empty unknown fields, so encoding this instance
    * produces zero bytes.
    */
   public NearbyTradingDecisionInfo() {
      super(ADAPTER, ByteString.EMPTY);
   }

   /**
    * Delegates with empty unknown fields. All seven parameters are Strings, so swapping two of
    * them still compiles but stores values under the wrong tags.
    */
   public NearbyTradingDecisionInfo(String firstText, String firstTextDarkColor, String firstTextDarkBackgroundColor, String firstTextLightColor, String firstTextLightBackgroundColor, String secondText, String thirdText) {
      this(firstText, firstTextDarkColor, firstTextDarkBackgroundColor, firstTextLightColor, firstTextLightBackgroundColor, secondText, thirdText, ByteString.EMPTY);
   }

   /**
    * The parameter order here, dark colour before dark background colour, must match the call in
    * Builder.build, which passes the builder fields in this exact order.
    */
   public NearbyTradingDecisionInfo(String firstText, String firstTextDarkColor, String firstTextDarkBackgroundColor, String firstTextLightColor, String firstTextLightBackgroundColor, String secondText, String thirdText, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.firstText = firstText;
      this.firstTextDarkColor = firstTextDarkColor;
      this.firstTextDarkBackgroundColor = firstTextDarkBackgroundColor;
      this.firstTextLightColor = firstTextLightColor;
      this.firstTextLightBackgroundColor = firstTextLightBackgroundColor;
      this.secondText = secondText;
      this.thirdText = thirdText;
   }

   /**
    * Copies every tagged field and the unknown fields into a fresh builder, so changing the
    * builder does not touch this instance; the two JSON-only fields are not copied.
    */
   public NearbyTradingDecisionInfo.Builder newBuilder() {
      NearbyTradingDecisionInfo.Builder builder = new NearbyTradingDecisionInfo.Builder();
      builder.first_text = this.firstText;
      builder.first_text_dark_color = this.firstTextDarkColor;
      builder.first_text_dark_background_color = this.firstTextDarkBackgroundColor;
      builder.first_text_light_color = this.firstTextLightColor;
      builder.first_text_light_background_color = this.firstTextLightBackgroundColor;
      builder.second_text = this.secondText;
      builder.third_text = this.thirdText;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   /**
    * Two instances are equal only when their unknown fields and all seven tagged fields match;
    * Internal.equals treats two nulls as equal.
    */
   public boolean equals(Object other) {
      boolean equal = true;
      boolean result;
      if(other == this) {
         result = equal;
      } else if(!(other instanceof NearbyTradingDecisionInfo)) {
         result = false;
      } else {
         NearbyTradingDecisionInfo info = (NearbyTradingDecisionInfo)other;
         // Unknown fields are compared first, so messages with identical known fields but
         // different unrecognised tags are not equal.
         if(!this.unknownFields().equals(info.unknownFields()) || !Internal.equals(this.firstText, info.firstText) || !Internal.equals(this.firstTextDarkColor, info.firstTextDarkColor) || !Internal.equals(this.firstTextDarkBackgroundColor, info.firstTextDarkBackgroundColor) || !Internal.equals(this.firstTextLightColor, info.firstTextLightColor) || !Internal.equals(this.firstTextLightBackgroundColor, info.firstTextLightBackgroundColor) || !Internal.equals(this.secondText, info.secondText) || !Internal.equals(this.thirdText, info.thirdText)) {
            equal = false;
         }

         result = equal;
      }

      return result;
   }

   public int hashCode() {
      // cached in the inherited hashCode field; 0 means not yet computed
      int result = this.hashCode;
      // If the computed hash happens to be 0 it is recomputed on every call. Because the fields
      // are public and writable, any change made after the first call leaves the cached value
      // stale.
      if(result == 0) {
         // Polynomial hash with multiplier 37: start from the unknown fields' hash, then for each
         // field in tag order add its hash (0 when null) and multiply by 37, with no multiply
         // after the last field.
         result = this.unknownFields().hashCode() * 37;
         result = (result + (this.firstText != null ? this.firstText.hashCode() : 0)) * 37;
         result = (result + (this.firstTextDarkColor != null ? this.firstTextDarkColor.hashCode() : 0)) * 37;
         result = (result + (this.firstTextDarkBackgroundColor != null ? this.firstTextDarkBackgroundColor.hashCode() : 0)) * 37;
         result = (result + (this.firstTextLightColor != null ? this.firstTextLightColor.hashCode() : 0)) * 37;
         result = (result + (this.firstTextLightBackgroundColor != null ? this.firstTextLightBackgroundColor.hashCode() : 0)) * 37;
         result = (result + (this.secondText != null ? this.secondText.hashCode() : 0)) * 37;
         result = result + (this.thirdText != null ? this.thirdText.hashCode() : 0);
         this.hashCode = result;
      }

      return result;
   }

   /**
    * Lists only non-null tagged fields, each prefixed with ", ". For example, with only firstText
    * set to "a" the builder holds ", first_text=a".
    */
   public String toString() {
      StringBuilder builder = new StringBuilder();
      if(this.firstText != null) {
         builder.append(", first_text=");
         builder.append(this.firstText);
      }

      if(this.firstTextDarkColor != null) {
         builder.append(", first_text_dark_color=");
         builder.append(this.firstTextDarkColor);
      }

      if(this.firstTextDarkBackgroundColor != null) {
         builder.append(", first_text_dark_background_color=");
         builder.append(this.firstTextDarkBackgroundColor);
      }

      if(this.firstTextLightColor != null) {
         builder.append(", first_text_light_color=");
         builder.append(this.firstTextLightColor);
      }

      if(this.firstTextLightBackgroundColor != null) {
         builder.append(", first_text_light_background_color=");
         builder.append(this.firstTextLightBackgroundColor);
      }

      if(this.secondText != null) {
         builder.append(", second_text=");
         builder.append(this.secondText);
      }

      if(this.thirdText != null) {
         builder.append(", third_text=");
         builder.append(this.thirdText);
      }

      // Overwrites the leading ", " with the class name and brace, giving
      // "NearbyTradingDecisionInfo{first_text=a}". When every field is null the builder is empty,
      // StringBuilder.replace clamps the end index to 0, and the result is
      // "NearbyTradingDecisionInfo{}".
      builder.replace(0, 2, "NearbyTradingDecisionInfo{");
      builder.append('}');
      return builder.toString();
   }

   private static final class ProtoAdapter_NearbyTradingDecisionInfo extends ProtoAdapter<NearbyTradingDecisionInfo> {
       // No field of this message is redacted.
       @Override
       public NearbyTradingDecisionInfo redact(NearbyTradingDecisionInfo value) {
           return value;
       }

      public ProtoAdapter_NearbyTradingDecisionInfo() {
         // LENGTH_DELIMITED is the encoding used when this message is nested as a field of another
         // message.
         super(FieldEncoding.LENGTH_DELIMITED, NearbyTradingDecisionInfo.class);
      }

      /**
       * Reads tags until nextTag returns -1, then closes the message with the token from
       * beginMessage and builds. If a tag repeats, the later value overwrites the earlier one in
       * the builder.
       */
      public NearbyTradingDecisionInfo decode(ProtoReader reader) throws IOException {
         NearbyTradingDecisionInfo.Builder builder = new NearbyTradingDecisionInfo.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            // Tags 1 to 7 map one-to-one onto the builder setters; this mapping must stay in step
            // with encode, encodedSize and the WireField annotations.
            switch(tag) {
            case 1:
               builder.first_text(ProtoAdapter.STRING.decode(reader));
               break;
            case 2:
               builder.first_text_dark_color(ProtoAdapter.STRING.decode(reader));
               break;
            case 3:
               builder.first_text_dark_background_color(ProtoAdapter.STRING.decode(reader));
               break;
            case 4:
               builder.first_text_light_color(ProtoAdapter.STRING.decode(reader));
               break;
            case 5:
               builder.first_text_light_background_color(ProtoAdapter.STRING.decode(reader));
               break;
            case 6:
               builder.second_text(ProtoAdapter.STRING.decode(reader));
               break;
            case 7:
               builder.third_text(ProtoAdapter.STRING.decode(reader));
               break;
            default:
               // Any other tag is decoded as raw data using the encoding it was written with, then
               // stored in the builder so build passes it on as unknown fields.
               FieldEncoding encoding = reader.peekFieldEncoding();
               builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            }
         }
      }

      /**
       * Writes the known fields in tag order, and encodeWithTag skips null values. Unknown fields
       * are appended afterward, so their position relative to the known fields can differ from the
       * input bytes.
       */
      public void encode(ProtoWriter writer, NearbyTradingDecisionInfo info) throws IOException {
         ProtoAdapter.STRING.encodeWithTag(writer, 1, info.firstText);
         ProtoAdapter.STRING.encodeWithTag(writer, 2, info.firstTextDarkColor);
         ProtoAdapter.STRING.encodeWithTag(writer, 3, info.firstTextDarkBackgroundColor);
         ProtoAdapter.STRING.encodeWithTag(writer, 4, info.firstTextLightColor);
         ProtoAdapter.STRING.encodeWithTag(writer, 5, info.firstTextLightBackgroundColor);
         ProtoAdapter.STRING.encodeWithTag(writer, 6, info.secondText);
         ProtoAdapter.STRING.encodeWithTag(writer, 7, info.thirdText);
         writer.writeBytes(info.unknownFields());
      }

      /**
       * Must equal the number of bytes encode writes, since the writer relies on it for length
       * prefixes. For that reason it sums the same seven per-tag sizes plus the unknown fields'
       * byte count; the grouping of the sum does not change the total.
       */
      public int encodedSize(NearbyTradingDecisionInfo info) {
         int firstTextSize = ProtoAdapter.STRING.encodedSizeWithTag(1, info.firstText);
         int firstTextDarkColorSize = ProtoAdapter.STRING.encodedSizeWithTag(2, info.firstTextDarkColor);
         int firstTextDarkBackgroundColorSize = ProtoAdapter.STRING.encodedSizeWithTag(3, info.firstTextDarkBackgroundColor);
         int firstTextLightColorSize = ProtoAdapter.STRING.encodedSizeWithTag(4, info.firstTextLightColor);
         int firstTextLightBackgroundColorSize = ProtoAdapter.STRING.encodedSizeWithTag(5, info.firstTextLightBackgroundColor);
         int secondTextSize = ProtoAdapter.STRING.encodedSizeWithTag(6, info.secondText);
         int thirdTextSize = ProtoAdapter.STRING.encodedSizeWithTag(7, info.thirdText);
         return secondTextSize + (firstTextLightColorSize + (firstTextSize + firstTextDarkColorSize + firstTextDarkBackgroundColorSize) + firstTextLightBackgroundColorSize) + thirdTextSize + info.unknownFields().size();
      }
   }

   /**
    * Mutable holder used by decode and newBuilder; the snake_case public fields may be set
    * directly or through the chained setters.
    */
   public static final class Builder extends com.squareup.wire.Message.Builder<NearbyTradingDecisionInfo, NearbyTradingDecisionInfo.Builder> {
      public String first_text;
      public String first_text_dark_background_color;
      public String first_text_dark_color;
      public String first_text_light_background_color;
      public String first_text_light_color;
      public String second_text;
      public String third_text;

      /**
       * Passes the fields in the constructor's positional order, which differs from the order the
       * fields are declared above, and hands the unknown fields collected during decode to the new
       * instance.
       */
      public NearbyTradingDecisionInfo build() {
         return new NearbyTradingDecisionInfo(this.first_text, this.first_text_dark_color, this.first_text_dark_background_color, this.first_text_light_color, this.first_text_light_background_color, this.second_text, this.third_text, this.buildUnknownFields());
      }

      /**
       * Each setter stores its argument as given, null included, and returns this so calls can be
       * chained.
       */
      public NearbyTradingDecisionInfo.Builder first_text(String first_text) {
         this.first_text = first_text;
         return this;
      }

      public NearbyTradingDecisionInfo.Builder first_text_dark_background_color(String first_text_dark_background_color) {
         this.first_text_dark_background_color = first_text_dark_background_color;
         return this;
      }

      public NearbyTradingDecisionInfo.Builder first_text_dark_color(String first_text_dark_color) {
         this.first_text_dark_color = first_text_dark_color;
         return this;
      }

      public NearbyTradingDecisionInfo.Builder first_text_light_background_color(String first_text_light_background_color) {
         this.first_text_light_background_color = first_text_light_background_color;
         return this;
      }

      public NearbyTradingDecisionInfo.Builder first_text_light_color(String first_text_light_color) {
         this.first_text_light_color = first_text_light_color;
         return this;
      }

      public NearbyTradingDecisionInfo.Builder second_text(String second_text) {
         this.second_text = second_text;
         return this;
      }

      public NearbyTradingDecisionInfo.Builder third_text(String third_text) {
         this.third_text = third_text;
         return this;
      }
   }
}
