/*
 * Defines a Wire protobuf message for a commerce sticker with twenty optional fields, each also
 * mapped to a JSON key through Gson's SerializedName. Instances come from the Builder, whether
 * filled by hand, by newBuilder on an existing message, or by the adapter's decode loop, and
 * build() passes the builder's values and any unknown fields to the two-argument constructor. The
 * nested adapter writes fields in tag order 1 to 20 and then the unknown fields, and decode reads
 * tags back into a Builder. Nested UrlModel and CommerceStickerUnlockStructV2 values are delegated
 * to their own adapters. equals, hashCode and toString all cover the unknown fields plus all
 * twenty declared fields.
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

/**
 * Every payload field has two separate name mappings: SerializedName fixes the JSON key and
 * WireField fixes the protobuf tag and adapter, so renaming the Java field changes neither wire
 * format. The fields are public and mutable, so code can assign them directly after construction
 * instead of going through the Builder.
 */
public final class CommerceStickerStructV2 extends Message<CommerceStickerStructV2, CommerceStickerStructV2.Builder> {
  /**
   * Pinned to zero so the serialized form of instances does not depend on a class hash that the
   * JVM would otherwise compute.
   */
  private static final long serialVersionUID = 0L;

  /**
   * A single shared adapter instance; both constructors hand it to the Message superclass, which
   * is how an instance knows how to encode itself.
   */
  public static final ProtoAdapter<CommerceStickerStructV2> ADAPTER = new ProtoAdapter_CommerceStickerStructV2();

  /**
   * sticker id
   */
  @SerializedName(
      value = "id"
  )
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String id;

  /**
   * 广告主id
   */
  @SerializedName(
      value = "ad_owner_id"
  )
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String adOwnerId;

  /**
   * 广告主名称
   */
  @SerializedName(
      value = "ad_owner_name"
  )
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String adOwnerName;

  /**
   * 详情展开标题
   */
  @SerializedName(
      value = "detail_desc"
  )
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String detailDesc;

  /**
   * 详情展开落版语
   */
  @SerializedName(
      value = "detail_letters"
  )
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String detailLetters;

  /**
   * 详情联动拉端url
   */
  @SerializedName(
      value = "detail_open_url"
  )
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String detailOpenUrl;

  /**
   * 详情联动兜底h5
   */
  @SerializedName(
      value = "detail_web_url"
  )
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String detailWebUrl;

  /**
   * 详情联动兜底h5标题
   */
  @SerializedName(
      value = "detail_web_url_title"
  )
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String detailWebUrlTitle;

  /**
   * 劫持面板标题
   */
  @SerializedName(
      value = "screen_desc"
  )
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String screenDesc;

  /**
   * 是否需要劫持
   */
  @SerializedName(
      value = "screen_switch"
  )
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean screenSwitch;

  /**
   * 作品落版icon
   */
  @SerializedName(
      value = "publish_icon_url"
  )
  @WireField(
      tag = 11,
      adapter = "com.ss.android.ugc.aweme.base.model.UrlModel#ADAPTER"
  )
  public UrlModel publishIconUrl;

  /**
   * 作品落版语
   */
  @SerializedName(
      value = "publish_letters"
  )
  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String publishLetters;

  /**
   * 作品捆绑拉端首链
   */
  @SerializedName(
      value = "publish_open_url"
  )
  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String publishOpenUrl;

  /**
   * 作品捆绑兜底链接
   */
  @SerializedName(
      value = "publish_web_url"
  )
  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String publishWebUrl;

  /**
   * 作品捆绑标题介绍
   */
  @SerializedName(
      value = "publish_web_url_title"
  )
  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String publishWebUrlTitle;

  /**
   * Tag 16; a plain string that stays null when the message carries no value for it.
   */
  @SerializedName(
      value = "music_id"
  )
  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String musicId;

  /**
   * Tag 17; like the other string fields, a null value means the field is absent and is skipped on
   * encode.
   */
  @SerializedName(
      value = "challenge_id"
  )
  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String challengeId;

  /**
   * 劫持面板icon
   */
  @SerializedName(
      value = "screen_icon"
  )
  @WireField(
      tag = 18,
      adapter = "com.ss.android.ugc.aweme.base.model.UrlModel#ADAPTER"
  )
  public UrlModel screenIcon;

  /**
   * Tag 19; written as an INT64 varint, so a negative value takes the full ten bytes on the wire.
   */
  @SerializedName(
      value = "expire_time"
  )
  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long expireTime;

  /**
   * 解锁逻辑信息
   */
  @SerializedName(
      value = "unlock_info"
  )
  @WireField(
      tag = 20,
      adapter = "com.ss.ugc.aweme.CommerceStickerUnlockStructV2#ADAPTER"
  )
  public CommerceStickerUnlockStructV2 unlockInfo;

  /**
   * Leaves every field null and the unknown fields empty; because the fields are public, an
   * instance made this way can be filled by direct assignment without a Builder.
   */
  public CommerceStickerStructV2() {
    super(ADAPTER, ByteString.EMPTY);
  }

  /**
   * Copies each builder field into the camelCase field of the same tag without validation: unset
   * builder values stay null, and nested UrlModel and unlock objects are shared by reference, not
   * cloned.
   */
  public CommerceStickerStructV2(CommerceStickerStructV2.Builder builder, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = builder.id;
    this.adOwnerId = builder.ad_owner_id;
    this.adOwnerName = builder.ad_owner_name;
    this.detailDesc = builder.detail_desc;
    this.detailLetters = builder.detail_letters;
    this.detailOpenUrl = builder.detail_open_url;
    this.detailWebUrl = builder.detail_web_url;
    this.detailWebUrlTitle = builder.detail_web_url_title;
    this.screenDesc = builder.screen_desc;
    this.screenSwitch = builder.screen_switch;
    this.publishIconUrl = builder.publish_icon_url;
    this.publishLetters = builder.publish_letters;
    this.publishOpenUrl = builder.publish_open_url;
    this.publishWebUrl = builder.publish_web_url;
    this.publishWebUrlTitle = builder.publish_web_url_title;
    this.musicId = builder.music_id;
    this.challengeId = builder.challenge_id;
    this.screenIcon = builder.screen_icon;
    this.expireTime = builder.expire_time;
    this.unlockInfo = builder.unlock_info;
  }

  /**
   * Mirrors the constructor in reverse, so build() on the returned builder gives a message equal
   * to this one; nested objects are again shared rather than copied.
   */
  @Override
  public CommerceStickerStructV2.Builder newBuilder() {
    CommerceStickerStructV2.Builder builder = new CommerceStickerStructV2.Builder();
    builder.id = id;
    builder.ad_owner_id = adOwnerId;
    builder.ad_owner_name = adOwnerName;
    builder.detail_desc = detailDesc;
    builder.detail_letters = detailLetters;
    builder.detail_open_url = detailOpenUrl;
    builder.detail_web_url = detailWebUrl;
    builder.detail_web_url_title = detailWebUrlTitle;
    builder.screen_desc = screenDesc;
    builder.screen_switch = screenSwitch;
    builder.publish_icon_url = publishIconUrl;
    builder.publish_letters = publishLetters;
    builder.publish_open_url = publishOpenUrl;
    builder.publish_web_url = publishWebUrl;
    builder.publish_web_url_title = publishWebUrlTitle;
    builder.music_id = musicId;
    builder.challenge_id = challengeId;
    builder.screen_icon = screenIcon;
    builder.expire_time = expireTime;
    builder.unlock_info = unlockInfo;
    // Without this step, a message decoded with tags this class does not know would lose those
    // bytes after a round trip through newBuilder and build.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Identity shortcut; it also makes an instance equal to itself without walking all twenty
    // fields.
    if (other == this) return true;
    if (!(other instanceof CommerceStickerStructV2)) return false;
    CommerceStickerStructV2 o = (CommerceStickerStructV2) other;
    // Unknown fields are compared first, so two messages with identical declared fields but
    // different unrecognised bytes are not equal; Internal.equals treats two nulls as equal and
    // null versus non-null as unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(adOwnerId, o.adOwnerId)
        && Internal.equals(adOwnerName, o.adOwnerName)
        && Internal.equals(detailDesc, o.detailDesc)
        && Internal.equals(detailLetters, o.detailLetters)
        && Internal.equals(detailOpenUrl, o.detailOpenUrl)
        && Internal.equals(detailWebUrl, o.detailWebUrl)
        && Internal.equals(detailWebUrlTitle, o.detailWebUrlTitle)
        && Internal.equals(screenDesc, o.screenDesc)
        && Internal.equals(screenSwitch, o.screenSwitch)
        && Internal.equals(publishIconUrl, o.publishIconUrl)
        && Internal.equals(publishLetters, o.publishLetters)
        && Internal.equals(publishOpenUrl, o.publishOpenUrl)
        && Internal.equals(publishWebUrl, o.publishWebUrl)
        && Internal.equals(publishWebUrlTitle, o.publishWebUrlTitle)
        && Internal.equals(musicId, o.musicId)
        && Internal.equals(challengeId, o.challengeId)
        && Internal.equals(screenIcon, o.screenIcon)
        && Internal.equals(expireTime, o.expireTime)
        && Internal.equals(unlockInfo, o.unlockInfo);
  }

  @Override
  public int hashCode() {
    // The result is cached in the superclass's hashCode field, and zero stands for not yet
    // computed.
    int result = hashCode;
    if (result == 0) {
      // Starts from the unknown fields' hash, then for each field multiplies by 37 and adds that
      // field's hash, or zero for null; for example, from a running value r, id "a" gives r * 37 +
      // 97, since "a".hashCode() is 97.
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (adOwnerId != null ? adOwnerId.hashCode() : 0);
      result = result * 37 + (adOwnerName != null ? adOwnerName.hashCode() : 0);
      result = result * 37 + (detailDesc != null ? detailDesc.hashCode() : 0);
      result = result * 37 + (detailLetters != null ? detailLetters.hashCode() : 0);
      result = result * 37 + (detailOpenUrl != null ? detailOpenUrl.hashCode() : 0);
      result = result * 37 + (detailWebUrl != null ? detailWebUrl.hashCode() : 0);
      result = result * 37 + (detailWebUrlTitle != null ? detailWebUrlTitle.hashCode() : 0);
      result = result * 37 + (screenDesc != null ? screenDesc.hashCode() : 0);
      result = result * 37 + (screenSwitch != null ? screenSwitch.hashCode() : 0);
      result = result * 37 + (publishIconUrl != null ? publishIconUrl.hashCode() : 0);
      result = result * 37 + (publishLetters != null ? publishLetters.hashCode() : 0);
      result = result * 37 + (publishOpenUrl != null ? publishOpenUrl.hashCode() : 0);
      result = result * 37 + (publishWebUrl != null ? publishWebUrl.hashCode() : 0);
      result = result * 37 + (publishWebUrlTitle != null ? publishWebUrlTitle.hashCode() : 0);
      result = result * 37 + (musicId != null ? musicId.hashCode() : 0);
      result = result * 37 + (challengeId != null ? challengeId.hashCode() : 0);
      result = result * 37 + (screenIcon != null ? screenIcon.hashCode() : 0);
      result = result * 37 + (expireTime != null ? expireTime.hashCode() : 0);
      result = result * 37 + (unlockInfo != null ? unlockInfo.hashCode() : 0);
      // Once stored, the value is not recomputed when a public field is reassigned later; a sum
      // that happens to be zero is recomputed on every call, because zero reads as empty.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each non-null field adds a ", name=value" segment using the snake_case wire name, not the
    // Java field name; null fields are left out entirely.
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (adOwnerId != null) builder.append(", ad_owner_id=").append(adOwnerId);
    if (adOwnerName != null) builder.append(", ad_owner_name=").append(adOwnerName);
    if (detailDesc != null) builder.append(", detail_desc=").append(detailDesc);
    if (detailLetters != null) builder.append(", detail_letters=").append(detailLetters);
    if (detailOpenUrl != null) builder.append(", detail_open_url=").append(detailOpenUrl);
    if (detailWebUrl != null) builder.append(", detail_web_url=").append(detailWebUrl);
    if (detailWebUrlTitle != null) builder.append(", detail_web_url_title=").append(detailWebUrlTitle);
    if (screenDesc != null) builder.append(", screen_desc=").append(screenDesc);
    if (screenSwitch != null) builder.append(", screen_switch=").append(screenSwitch);
    if (publishIconUrl != null) builder.append(", publish_icon_url=").append(publishIconUrl);
    if (publishLetters != null) builder.append(", publish_letters=").append(publishLetters);
    if (publishOpenUrl != null) builder.append(", publish_open_url=").append(publishOpenUrl);
    if (publishWebUrl != null) builder.append(", publish_web_url=").append(publishWebUrl);
    if (publishWebUrlTitle != null) builder.append(", publish_web_url_title=").append(publishWebUrlTitle);
    if (musicId != null) builder.append(", music_id=").append(musicId);
    if (challengeId != null) builder.append(", challenge_id=").append(challengeId);
    if (screenIcon != null) builder.append(", screen_icon=").append(screenIcon);
    if (expireTime != null) builder.append(", expire_time=").append(expireTime);
    if (unlockInfo != null) builder.append(", unlock_info=").append(unlockInfo);
    // Replacing the first two characters removes the leading ", " and adds the class prefix: with
    // only id "7" set, ", id=7" becomes "CommerceStickerStructV2{id=7}"; with every field null,
    // the empty buffer becomes "CommerceStickerStructV2{}".
    return builder.replace(0, 2, "CommerceStickerStructV2{").append('}').toString();
  }

  /**
   * Does the binary encoding and decoding for this message; it is reached only through the static
   * ADAPTER field.
   */
  private static final class ProtoAdapter_CommerceStickerStructV2 extends ProtoAdapter<CommerceStickerStructV2> {
      // No field of this message is redacted.
      @Override
      public CommerceStickerStructV2 redact(CommerceStickerStructV2 value) {
          // Returns the same instance unchanged, so no field is cleared when a redacted copy is
          // requested.
          return value;
      }

    public ProtoAdapter_CommerceStickerStructV2() {
      // LENGTH_DELIMITED is the wire type for embedded messages, which are written as a length
      // prefix followed by their bytes.
      super(FieldEncoding.LENGTH_DELIMITED, CommerceStickerStructV2.class);
    }

    @Override
    public int encodedSize(CommerceStickerStructV2 value) {
      // Must agree byte for byte with encode, because a writer that embeds this message writes
      // this number as the length prefix before the bytes. Null fields add zero; for example, id
      // "ab" alone costs one tag byte, one length byte and two data bytes, four in total, plus the
      // size of any unknown fields.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.adOwnerId)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.adOwnerName)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.detailDesc)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.detailLetters)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.detailOpenUrl)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.detailWebUrl)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.detailWebUrlTitle)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.screenDesc)
          + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.screenSwitch)
          + UrlModel.ADAPTER.encodedSizeWithTag(11, value.publishIconUrl)
          + ProtoAdapter.STRING.encodedSizeWithTag(12, value.publishLetters)
          + ProtoAdapter.STRING.encodedSizeWithTag(13, value.publishOpenUrl)
          + ProtoAdapter.STRING.encodedSizeWithTag(14, value.publishWebUrl)
          + ProtoAdapter.STRING.encodedSizeWithTag(15, value.publishWebUrlTitle)
          + ProtoAdapter.STRING.encodedSizeWithTag(16, value.musicId)
          + ProtoAdapter.STRING.encodedSizeWithTag(17, value.challengeId)
          + UrlModel.ADAPTER.encodedSizeWithTag(18, value.screenIcon)
          + ProtoAdapter.INT64.encodedSizeWithTag(19, value.expireTime)
          + CommerceStickerUnlockStructV2.ADAPTER.encodedSizeWithTag(20, value.unlockInfo)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CommerceStickerStructV2 value) throws IOException {
      // Writes fields in ascending tag order, and each encodeWithTag call writes nothing for a
      // null value, so absent fields take no space.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.adOwnerId);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.adOwnerName);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.detailDesc);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.detailLetters);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.detailOpenUrl);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.detailWebUrl);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.detailWebUrlTitle);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.screenDesc);
      // A null screen_switch is skipped, while Boolean.FALSE is still written as a one-byte
      // varint, so "false" and "absent" stay distinct after a round trip.
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.screenSwitch);
      UrlModel.ADAPTER.encodeWithTag(writer, 11, value.publishIconUrl);
      ProtoAdapter.STRING.encodeWithTag(writer, 12, value.publishLetters);
      ProtoAdapter.STRING.encodeWithTag(writer, 13, value.publishOpenUrl);
      ProtoAdapter.STRING.encodeWithTag(writer, 14, value.publishWebUrl);
      ProtoAdapter.STRING.encodeWithTag(writer, 15, value.publishWebUrlTitle);
      ProtoAdapter.STRING.encodeWithTag(writer, 16, value.musicId);
      ProtoAdapter.STRING.encodeWithTag(writer, 17, value.challengeId);
      UrlModel.ADAPTER.encodeWithTag(writer, 18, value.screenIcon);
      ProtoAdapter.INT64.encodeWithTag(writer, 19, value.expireTime);
      CommerceStickerUnlockStructV2.ADAPTER.encodeWithTag(writer, 20, value.unlockInfo);
      // Unknown fields captured at decode time are written back verbatim after all the known tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CommerceStickerStructV2 decode(ProtoReader reader) throws IOException {
      // Values are collected in a fresh Builder rather than set on a message directly, and build()
      // then applies them through the two-argument constructor.
      Builder builder = new Builder();
      // The token marks this message's bounds; nextTag returns -1 at the end of those bounds, and
      // endMessage needs the same token to restore the reader for an enclosing message.
      long token = reader.beginMessage();
      // If a tag appears more than once, each setter simply overwrites the earlier value, so the
      // last occurrence wins, including for the nested UrlModel and unlock fields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.ad_owner_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.ad_owner_name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.detail_desc(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.detail_letters(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.detail_open_url(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.detail_web_url(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.detail_web_url_title(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.screen_desc(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.screen_switch(ProtoAdapter.BOOL.decode(reader)); break;
          // Nested messages are decoded by their own adapters, which read their own
          // length-delimited region before control returns to this loop.
          case 11: builder.publish_icon_url(UrlModel.ADAPTER.decode(reader)); break;
          case 12: builder.publish_letters(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.publish_open_url(ProtoAdapter.STRING.decode(reader)); break;
          case 14: builder.publish_web_url(ProtoAdapter.STRING.decode(reader)); break;
          case 15: builder.publish_web_url_title(ProtoAdapter.STRING.decode(reader)); break;
          case 16: builder.music_id(ProtoAdapter.STRING.decode(reader)); break;
          case 17: builder.challenge_id(ProtoAdapter.STRING.decode(reader)); break;
          case 18: builder.screen_icon(UrlModel.ADAPTER.decode(reader)); break;
          case 19: builder.expire_time(ProtoAdapter.INT64.decode(reader)); break;
          case 20: builder.unlock_info(CommerceStickerUnlockStructV2.ADAPTER.decode(reader)); break;
          // For a tag outside 1 to 20, the reader's wire type decides which raw adapter consumes
          // the value, and the value is stored with its tag and encoding so encode can write it
          // back unchanged.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must run after the loop finishes; skipping it would leave the reader's position and
      // nesting state inconsistent for any enclosing message.
      reader.endMessage(token);
      // Fields never seen in the input stay null on the built message; there is no required-field
      // check.
      return builder.build();
    }
  }

  /**
   * Holds values under the snake_case wire names; the setters are plain assignments, and nothing
   * is checked until build().
   */
  public static final class Builder extends Message.Builder<CommerceStickerStructV2, Builder> {
    public String id;

    public String ad_owner_id;

    public String ad_owner_name;

    public String detail_desc;

    public String detail_letters;

    public String detail_open_url;

    public String detail_web_url;

    public String detail_web_url_title;

    public String screen_desc;

    /**
     * Kept as a boxed Boolean so null can mean absent, separate from an explicit false.
     */
    public Boolean screen_switch;

    public UrlModel publish_icon_url;

    public String publish_letters;

    public String publish_open_url;

    public String publish_web_url;

    public String publish_web_url_title;

    public String music_id;

    public String challenge_id;

    public UrlModel screen_icon;

    /**
     * Boxed Long so that an unset expire time is null and is left out of the encoding, rather than
     * defaulting to zero.
     */
    public Long expire_time;

    public CommerceStickerUnlockStructV2 unlock_info;

    /**
     * Each setter stores its argument as given, null included, and returns this for chaining, as
     * in new Builder().id("1").music_id("2").build().
     */
    public CommerceStickerStructV2.Builder id(String id) {
      this.id = id;
      return this;
    }

    public CommerceStickerStructV2.Builder ad_owner_id(String ad_owner_id) {
      this.ad_owner_id = ad_owner_id;
      return this;
    }

    public CommerceStickerStructV2.Builder ad_owner_name(String ad_owner_name) {
      this.ad_owner_name = ad_owner_name;
      return this;
    }

    public CommerceStickerStructV2.Builder detail_desc(String detail_desc) {
      this.detail_desc = detail_desc;
      return this;
    }

    public CommerceStickerStructV2.Builder detail_letters(String detail_letters) {
      this.detail_letters = detail_letters;
      return this;
    }

    public CommerceStickerStructV2.Builder detail_open_url(String detail_open_url) {
      this.detail_open_url = detail_open_url;
      return this;
    }

    public CommerceStickerStructV2.Builder detail_web_url(String detail_web_url) {
      this.detail_web_url = detail_web_url;
      return this;
    }

    public CommerceStickerStructV2.Builder detail_web_url_title(String detail_web_url_title) {
      this.detail_web_url_title = detail_web_url_title;
      return this;
    }

    public CommerceStickerStructV2.Builder screen_desc(String screen_desc) {
      this.screen_desc = screen_desc;
      return this;
    }

    /**
     * Passing null clears a previously set value, which then drops the field from the next
     * encoding.
     */
    public CommerceStickerStructV2.Builder screen_switch(Boolean screen_switch) {
      this.screen_switch = screen_switch;
      return this;
    }

    public CommerceStickerStructV2.Builder publish_icon_url(UrlModel publish_icon_url) {
      this.publish_icon_url = publish_icon_url;
      return this;
    }

    public CommerceStickerStructV2.Builder publish_letters(String publish_letters) {
      this.publish_letters = publish_letters;
      return this;
    }

    public CommerceStickerStructV2.Builder publish_open_url(String publish_open_url) {
      this.publish_open_url = publish_open_url;
      return this;
    }

    public CommerceStickerStructV2.Builder publish_web_url(String publish_web_url) {
      this.publish_web_url = publish_web_url;
      return this;
    }

    public CommerceStickerStructV2.Builder publish_web_url_title(String publish_web_url_title) {
      this.publish_web_url_title = publish_web_url_title;
      return this;
    }

    public CommerceStickerStructV2.Builder music_id(String music_id) {
      this.music_id = music_id;
      return this;
    }

    public CommerceStickerStructV2.Builder challenge_id(String challenge_id) {
      this.challenge_id = challenge_id;
      return this;
    }

    public CommerceStickerStructV2.Builder screen_icon(UrlModel screen_icon) {
      this.screen_icon = screen_icon;
      return this;
    }

    public CommerceStickerStructV2.Builder expire_time(Long expire_time) {
      this.expire_time = expire_time;
      return this;
    }

    /**
     * Stores the reference itself; changes made later to the passed object show through in any
     * message built from this builder.
     */
    public CommerceStickerStructV2.Builder unlock_info(CommerceStickerUnlockStructV2 unlock_info) {
      this.unlock_info = unlock_info;
      return this;
    }

    /**
     * Supplies the unknown fields gathered through addUnknownField, during decode or from
     * newBuilder, so they reach the new message.
     */
    @Override
    public CommerceStickerStructV2 build() {
      return new CommerceStickerStructV2(this, super.buildUnknownFields());
    }
  }
}
