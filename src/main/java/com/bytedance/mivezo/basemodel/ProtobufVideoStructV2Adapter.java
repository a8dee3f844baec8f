/*
 * Converts VideoModel to and from a 31-field protobuf message with the Wire library. encodedSize
 * and encode read each field through a per-field accessor and hand it to the adapter for its wire
 * type under a fixed tag. decode reads tags into the nested Builder, whose build copies each
 * non-null value into a fresh VideoModel. The values for tags 1, 16, 18 and 29 are held on
 * VideoModel in types other than their wire types, so the accessors and build convert them by
 * writing JSON with the shared Gson and parsing it back as the other type. Tag numbers must agree
 * across encodedSize, encode and decode.
 */
package com.bytedance.mivezo.basemodel;

import com.bytedance.ultraman.basemodel.GsonProvider;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ProtobufVideoStructV2Adapter extends ProtoAdapter<VideoModel> {
  /**
   * Registers as a length-delimited message adapter whose Java type is VideoModel.
   */
  public ProtobufVideoStructV2Adapter() {
    super(FieldEncoding.LENGTH_DELIMITED, VideoModel.class);
  }

  // The stored play address has another type; it is converted to a UrlModel through JSON.
  public UrlModel play_addr(VideoModel instance) {
    // A null address becomes JSON null and parses back to null, so the tag is then skipped. JSON
    // keys with no matching UrlModel field are dropped by Gson, and the conversion is repeated on
    // every call.
    return GsonProvider.get().getGson().fromJson(
            GsonProvider.get().getGson().toJson(instance.playAddr),
            UrlModel.class
    );
  }

  /**
   * Accessors like this one return the stored object itself; when it is null, Wire writes nothing
   * for that tag and counts 0 bytes for it.
   */
  public UrlModel cover(VideoModel instance) {
    return instance.cover;
  }

  public Integer height(VideoModel instance) {
    return instance.height;
  }

  public Integer width(VideoModel instance) {
    return instance.width;
  }

  public UrlModel dynamic_cover(VideoModel instance) {
    return instance.dynamicCover;
  }

  public UrlModel origin_cover(VideoModel instance) {
    return instance.originCover;
  }

  public String ratio(VideoModel instance) {
    return instance.ratio;
  }

  public UrlModel download_addr(VideoModel instance) {
    return instance.downloadAddr;
  }

  public Boolean has_watermark(VideoModel instance) {
    return instance.hasWatermark;
  }

  public UrlModel play_addr_lowbr(VideoModel instance) {
    return instance.playAddrLowbr;
  }

  /**
   * The stored list goes to the repeated adapter as is, with no copy, and each element becomes its
   * own tag-11 entry.
   */
  public List<BitRate> bit_rate(VideoModel instance) {
    return instance.bitRate;
  }

  public UrlModel new_download_addr(VideoModel instance) {
    return instance.newDownloadAddr;
  }

  public Integer duration(VideoModel instance) {
    return instance.duration;
  }

  public UrlModel download_suffix_logo_addr(VideoModel instance) {
    return instance.downloadSuffixLogoAddr;
  }

  public Boolean has_download_suffix_logo_addr(VideoModel instance) {
    return instance.hasDownloadSuffixLogoAddr;
  }

  public UrlModel play_addr_265(VideoModel instance) {
    // Same JSON round trip as play_addr, here for tag 16.
    return GsonProvider.get().getGson().fromJson(GsonProvider.get().getGson().toJson(instance.playAddr265), UrlModel.class);
  }

  public Integer is_h265(VideoModel instance) {
    return instance.isH265;
  }

  public UrlModel play_addr_h264(VideoModel instance) {
    // Same JSON round trip, for tag 18; a null source yields null, and the tag is then left out.
    return GsonProvider.get().getGson().fromJson(GsonProvider.get().getGson().toJson(instance.playAddrH264), UrlModel.class);
  }

  public UrlModel ui_alike_download_addr(VideoModel instance) {
    return instance.uiAlikeDownloadAddr;
  }

  public UrlModel caption_download_addr(VideoModel instance) {
    return instance.captionDownloadAddr;
  }

  /**
   * Written as INT64 under tag 21, the only 64-bit scalar in this message.
   */
  public Long cdn_url_expired(VideoModel instance) {
    return instance.cdnUrlExpired;
  }

  public Integer is_long_video(VideoModel instance) {
    return instance.isLongVideo;
  }

  public String video_model(VideoModel instance) {
    return instance.videoModel;
  }

  public Boolean need_set_token(VideoModel instance) {
    return instance.needSetToken;
  }

  public String misc_download_addrs(VideoModel instance) {
    return instance.miscDownloadAddrs;
  }

  /**
   * Nested message, sized and written by PlayTokenAuth's own adapter under tag 26.
   */
  public PlayTokenAuth token_auth(VideoModel instance) {
    return instance.tokenAuth;
  }

  public UrlModel play_addr_bytevc1(VideoModel instance) {
    return instance.playAddrBytevc1;
  }

  public Integer is_bytevc1(VideoModel instance) {
    return instance.isBytevc1;
  }

  /**
   * Builds a new list on every call, with one converted element per stored thumb, in the same
   * order; empty when the video has no thumbs.
   */
  public List<BigThumbV2> big_thumbs(VideoModel instance) {
    List<BigThumbV2> l = new ArrayList<>();
    if (instance.bigThumbs == null) {
      return l;
    }
    for(int i=0;i<instance.bigThumbs.size();i++){
      // Each element gets its own JSON write and parse, so a long thumb list costs one round trip
      // per element on every encodedSize and encode call.
      l.add(GsonProvider.get().getGson().fromJson(
              GsonProvider.get().getGson().toJson(instance.bigThumbs.get(i)),
              BigThumbV2.class
      ));
    }
    return l;
  }

  public String meta(VideoModel instance) {
    return instance.meta;
  }

  public UrlModel blur_cover(VideoModel instance) {
    return instance.blurCover;
  }

  @Override public int encodedSize(VideoModel value) {
    // Adds up each field's size, key included. A null field adds 0, and each repeated element adds
    // its own key and length. Keys for tags 1 to 15 take one byte and tags 16 to 31 take two. For
    // example, tag 3 holding 720 costs one key byte (3 shifted left by 3 is 24) plus two varint
    // bytes, while tag 31 needs key 250, which takes two bytes. Tags and accessors here must match
    // encode exactly, or the length written for a nested VideoModel will disagree with its bytes.
    return UrlModel.ADAPTER.encodedSizeWithTag(1, play_addr(value))
        + UrlModel.ADAPTER.encodedSizeWithTag(2, cover(value))
        + ProtoAdapter.INT32.encodedSizeWithTag(3, height(value))
        + ProtoAdapter.INT32.encodedSizeWithTag(4, width(value))
        + UrlModel.ADAPTER.encodedSizeWithTag(5, dynamic_cover(value))
        + UrlModel.ADAPTER.encodedSizeWithTag(6, origin_cover(value))
        + ProtoAdapter.STRING.encodedSizeWithTag(7, ratio(value))
        + UrlModel.ADAPTER.encodedSizeWithTag(8, download_addr(value))
        + ProtoAdapter.BOOL.encodedSizeWithTag(9, has_watermark(value))
        + UrlModel.ADAPTER.encodedSizeWithTag(10, play_addr_lowbr(value))
        + BitRate.ADAPTER.asRepeated().encodedSizeWithTag(11, bit_rate(value))
        + UrlModel.ADAPTER.encodedSizeWithTag(12, new_download_addr(value))
        + ProtoAdapter.INT32.encodedSizeWithTag(13, duration(value))
        + UrlModel.ADAPTER.encodedSizeWithTag(14, download_suffix_logo_addr(value))
        + ProtoAdapter.BOOL.encodedSizeWithTag(15, has_download_suffix_logo_addr(value))
        + UrlModel.ADAPTER.encodedSizeWithTag(16, play_addr_265(value))
        + ProtoAdapter.INT32.encodedSizeWithTag(17, is_h265(value))
        + UrlModel.ADAPTER.encodedSizeWithTag(18, play_addr_h264(value))
        + UrlModel.ADAPTER.encodedSizeWithTag(19, ui_alike_download_addr(value))
        + UrlModel.ADAPTER.encodedSizeWithTag(20, caption_download_addr(value))
        + ProtoAdapter.INT64.encodedSizeWithTag(21, cdn_url_expired(value))
        + ProtoAdapter.INT32.encodedSizeWithTag(22, is_long_video(value))
        + ProtoAdapter.STRING.encodedSizeWithTag(23, video_model(value))
        + ProtoAdapter.BOOL.encodedSizeWithTag(24, need_set_token(value))
        + ProtoAdapter.STRING.encodedSizeWithTag(25, misc_download_addrs(value))
        + PlayTokenAuth.ADAPTER.encodedSizeWithTag(26, token_auth(value))
        + UrlModel.ADAPTER.encodedSizeWithTag(27, play_addr_bytevc1(value))
        + ProtoAdapter.INT32.encodedSizeWithTag(28, is_bytevc1(value))
        + BigThumbV2.ADAPTER.asRepeated().encodedSizeWithTag(29, big_thumbs(value))
        + ProtoAdapter.STRING.encodedSizeWithTag(30, meta(value))
        + UrlModel.ADAPTER.encodedSizeWithTag(31, blur_cover(value));
  }

  @Override public void encode(ProtoWriter writer, VideoModel value)
      throws IOException {
    // Writes fields in ascending tag order; decode dispatches on each tag, so it does not rely on
    // this order. The conversions in the accessors run again here, separately from encodedSize.
    UrlModel.ADAPTER.encodeWithTag(writer, 1, play_addr(value));
    UrlModel.ADAPTER.encodeWithTag(writer, 2, cover(value));
    ProtoAdapter.INT32.encodeWithTag(writer, 3, height(value));
    ProtoAdapter.INT32.encodeWithTag(writer, 4, width(value));
    UrlModel.ADAPTER.encodeWithTag(writer, 5, dynamic_cover(value));
    UrlModel.ADAPTER.encodeWithTag(writer, 6, origin_cover(value));
    ProtoAdapter.STRING.encodeWithTag(writer, 7, ratio(value));
    UrlModel.ADAPTER.encodeWithTag(writer, 8, download_addr(value));
    ProtoAdapter.BOOL.encodeWithTag(writer, 9, has_watermark(value));
    UrlModel.ADAPTER.encodeWithTag(writer, 10, play_addr_lowbr(value));
    BitRate.ADAPTER.asRepeated().encodeWithTag(writer, 11, bit_rate(value));
    UrlModel.ADAPTER.encodeWithTag(writer, 12, new_download_addr(value));
    ProtoAdapter.INT32.encodeWithTag(writer, 13, duration(value));
    UrlModel.ADAPTER.encodeWithTag(writer, 14, download_suffix_logo_addr(value));
    ProtoAdapter.BOOL.encodeWithTag(writer, 15, has_download_suffix_logo_addr(value));
    UrlModel.ADAPTER.encodeWithTag(writer, 16, play_addr_265(value));
    ProtoAdapter.INT32.encodeWithTag(writer, 17, is_h265(value));
    UrlModel.ADAPTER.encodeWithTag(writer, 18, play_addr_h264(value));
    UrlModel.ADAPTER.encodeWithTag(writer, 19, ui_alike_download_addr(value));
    UrlModel.ADAPTER.encodeWithTag(writer, 20, caption_download_addr(value));
    ProtoAdapter.INT64.encodeWithTag(writer, 21, cdn_url_expired(value));
    ProtoAdapter.INT32.encodeWithTag(writer, 22, is_long_video(value));
    ProtoAdapter.STRING.encodeWithTag(writer, 23, video_model(value));
    ProtoAdapter.BOOL.encodeWithTag(writer, 24, need_set_token(value));
    ProtoAdapter.STRING.encodeWithTag(writer, 25, misc_download_addrs(value));
    PlayTokenAuth.ADAPTER.encodeWithTag(writer, 26, token_auth(value));
    UrlModel.ADAPTER.encodeWithTag(writer, 27, play_addr_bytevc1(value));
    ProtoAdapter.INT32.encodeWithTag(writer, 28, is_bytevc1(value));
    BigThumbV2.ADAPTER.asRepeated().encodeWithTag(writer, 29, big_thumbs(value));
    ProtoAdapter.STRING.encodeWithTag(writer, 30, meta(value));
    UrlModel.ADAPTER.encodeWithTag(writer, 31, blur_cover(value));
  }

  @Override public VideoModel decode(ProtoReader reader) throws IOException {
    Builder builder = new Builder();
    // beginMessage and endMessage bracket this message, and the token returned by the first must
    // be passed to the second.
    long token = reader.beginMessage();
    // nextTag returns -1 at the end of this message. A scalar tag seen twice keeps its last value
    // because the setter overwrites: height read as 720 and then 1080 ends as 1080.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.setPlayAddr(UrlModel.ADAPTER.decode(reader)); break;
        case 2: builder.setCover(UrlModel.ADAPTER.decode(reader)); break;
        case 3: builder.setHeight(ProtoAdapter.INT32.decode(reader)); break;
        case 4: builder.setWidth(ProtoAdapter.INT32.decode(reader)); break;
        case 5: builder.setDynamicCover(UrlModel.ADAPTER.decode(reader)); break;
        case 6: builder.setOriginCover(UrlModel.ADAPTER.decode(reader)); break;
        case 7: builder.setRatio(ProtoAdapter.STRING.decode(reader)); break;
        case 8: builder.setDownloadAddr(UrlModel.ADAPTER.decode(reader)); break;
        case 9: builder.setHasWatermark(ProtoAdapter.BOOL.decode(reader)); break;
        case 10: builder.setPlayAddrLowbr(UrlModel.ADAPTER.decode(reader)); break;
        // Repeated field: each occurrence of tag 11 appends one element to the builder's list
        // instead of replacing it.
        case 11: builder.bitRate.add(BitRate.ADAPTER.decode(reader)); break;
        case 12: builder.setNewDownloadAddr(UrlModel.ADAPTER.decode(reader)); break;
        case 13: builder.setDuration(ProtoAdapter.INT32.decode(reader)); break;
        case 14: builder.setDownloadSuffixLogoAddr(UrlModel.ADAPTER.decode(reader)); break;
        case 15: builder.setHasDownloadSuffixLogoAddr(ProtoAdapter.BOOL.decode(reader)); break;
        // Tag 16 goes through setPlayAddr265, which stores it in playAddrH264Src; build then turns
        // that into video.playAddr265.
        case 16: builder.setPlayAddr265(UrlModel.ADAPTER.decode(reader)); break;
        case 17: builder.setIsH265(ProtoAdapter.INT32.decode(reader)); break;
        case 18: builder.setPlayAddrH264(UrlModel.ADAPTER.decode(reader)); break;
        case 19: builder.setUiAlikeDownloadAddr(UrlModel.ADAPTER.decode(reader)); break;
        case 20: builder.setCaptionDownloadAddr(UrlModel.ADAPTER.decode(reader)); break;
        case 21: builder.setCdnUrlExpired(ProtoAdapter.INT64.decode(reader)); break;
        case 22: builder.setIsLongVideo(ProtoAdapter.INT32.decode(reader)); break;
        case 23: builder.setVideoModel(ProtoAdapter.STRING.decode(reader)); break;
        case 24: builder.setNeedSetToken(ProtoAdapter.BOOL.decode(reader)); break;
        case 25: builder.setMiscDownloadAddrs(ProtoAdapter.STRING.decode(reader)); break;
        case 26: builder.setTokenAuth(PlayTokenAuth.ADAPTER.decode(reader)); break;
        case 27: builder.setPlayAddrBytevc1(UrlModel.ADAPTER.decode(reader)); break;
        case 28: builder.setIsBytevc1(ProtoAdapter.INT32.decode(reader)); break;
        // Like tag 11, each tag 29 occurrence appends one thumb.
        case 29: builder.bigThumbs.add(BigThumbV2.ADAPTER.decode(reader)); break;
        case 30: builder.setMeta(ProtoAdapter.STRING.decode(reader)); break;
        case 31: builder.setBlurCover(UrlModel.ADAPTER.decode(reader)); break;
        // Unknown tags are skipped and not kept, so re-encoding the result drops them.
        default: reader.skip(); break;
      }
    }
    reader.endMessage(token);
    // build runs only after the whole message is read, so the order of tags in the input has no
    // effect on the result.
    return builder.build();
  }

  /**
   * Collects decoded values. Every field starts null except the two lists, which start empty so
   * decode can append without checks.
   */
  public static final class Builder {
    public UrlModel playAddr;

    public UrlModel cover;

    public Integer height;

    public Integer width;

    public UrlModel dynamicCover;

    public UrlModel originCover;

    public String ratio;

    public UrlModel downloadAddr;

    public Boolean hasWatermark;

    public UrlModel playAddrLowbr;

    public List<BitRate> bitRate = Internal.newMutableList();

    public UrlModel newDownloadAddr;

    public Integer duration;

    public UrlModel downloadSuffixLogoAddr;

    public Boolean hasDownloadSuffixLogoAddr;

    /**
     * Holds the tag 16 address set by setPlayAddr265, not the tag 18 one, which lives in
     * playAddrH264.
     */
    public UrlModel playAddrH264Src;

    public Integer isH265;

    public UrlModel playAddrH264;

    public UrlModel uiAlikeDownloadAddr;

    public UrlModel captionDownloadAddr;

    public Long cdnUrlExpired;

    public Integer isLongVideo;

    public String videoModel;

    public Boolean needSetToken;

    public String miscDownloadAddrs;

    public PlayTokenAuth tokenAuth;

    public UrlModel playAddrBytevc1;

    public Integer isBytevc1;

    public List<BigThumbV2> bigThumbs = Internal.newMutableList();

    public String meta;

    public UrlModel blurCover;

    public Builder setPlayAddr(UrlModel playAddr) {
      this.playAddr = playAddr;
      return this;
    }
    public Builder setCover(UrlModel cover) {
      this.cover = cover;
      return this;
    }
    public Builder setHeight(Integer height) {
      this.height = height;
      return this;
    }
    public Builder setWidth(Integer width) {
      this.width = width;
      return this;
    }
    public Builder setDynamicCover(UrlModel dynamicCover) {
      this.dynamicCover = dynamicCover;
      return this;
    }
    public Builder setOriginCover(UrlModel originCover) {
      this.originCover = originCover;
      return this;
    }
    public Builder setRatio(String ratio) {
      this.ratio = ratio;
      return this;
    }
    public Builder setDownloadAddr(UrlModel downloadAddr) {
      this.downloadAddr = downloadAddr;
      return this;
    }
    public Builder setHasWatermark(Boolean hasWatermark) {
      this.hasWatermark = hasWatermark;
      return this;
    }
    public Builder setPlayAddrLowbr(UrlModel playAddrLowbr) {
      this.playAddrLowbr = playAddrLowbr;
      return this;
    }
    public Builder setNewDownloadAddr(UrlModel newDownloadAddr) {
      this.newDownloadAddr = newDownloadAddr;
      return this;
    }
    public Builder setDuration(Integer duration) {
      this.duration = duration;
      return this;
    }
    public Builder setDownloadSuffixLogoAddr(UrlModel downloadSuffixLogoAddr) {
      this.downloadSuffixLogoAddr = downloadSuffixLogoAddr;
      return this;
    }
    public Builder setHasDownloadSuffixLogoAddr(Boolean hasDownloadSuffixLogoAddr) {
      this.hasDownloadSuffixLogoAddr = hasDownloadSuffixLogoAddr;
      return this;
    }
    public Builder setPlayAddr265(UrlModel playAddr265) {
      this.playAddrH264Src = playAddr265;
      return this;
    }
    public Builder setIsH265(Integer isH265) {
      this.isH265 = isH265;
      return this;
    }
    public Builder setPlayAddrH264(UrlModel playAddrH264) {
      this.playAddrH264 = playAddrH264;
      return this;
    }
    public Builder setUiAlikeDownloadAddr(UrlModel uiAlikeDownloadAddr) {
      this.uiAlikeDownloadAddr = uiAlikeDownloadAddr;
      return this;
    }
    public Builder setCaptionDownloadAddr(UrlModel captionDownloadAddr) {
      this.captionDownloadAddr = captionDownloadAddr;
      return this;
    }
    public Builder setCdnUrlExpired(Long cdnUrlExpired) {
      this.cdnUrlExpired = cdnUrlExpired;
      return this;
    }
    public Builder setIsLongVideo(Integer isLongVideo) {
      this.isLongVideo = isLongVideo;
      return this;
    }
    public Builder setVideoModel(String videoModel) {
      this.videoModel = videoModel;
      return this;
    }
    public Builder setNeedSetToken(Boolean needSetToken) {
      this.needSetToken = needSetToken;
      return this;
    }
    public Builder setMiscDownloadAddrs(String miscDownloadAddrs) {
      this.miscDownloadAddrs = miscDownloadAddrs;
      return this;
    }
    public Builder setTokenAuth(PlayTokenAuth tokenAuth) {
      this.tokenAuth = tokenAuth;
      return this;
    }
    public Builder setPlayAddrBytevc1(UrlModel playAddrBytevc1) {
      this.playAddrBytevc1 = playAddrBytevc1;
      return this;
    }
    public Builder setIsBytevc1(Integer isBytevc1) {
      this.isBytevc1 = isBytevc1;
      return this;
    }
    public Builder setMeta(String meta) {
      this.meta = meta;
      return this;
    }
    public Builder setBlurCover(UrlModel blurCover) {
      this.blurCover = blurCover;
      return this;
    }

    public VideoModel build() {
      // A field left null in the builder is not assigned, so the VideoModel keeps whatever default
      // its own construction gives it.
      VideoModel video=new VideoModel();
      if(playAddr!=null){
        // UrlModel is turned into PlayAddr through JSON, the reverse of the play_addr accessor;
        // keys PlayAddr does not declare are dropped.
        video.playAddr = GsonProvider.get().getGson().fromJson(
                GsonProvider.get().getGson().toJson(playAddr),
                PlayAddr.class
        );
      }
      if(cover!=null){
        video.cover=cover;
      }
      if(height!=null){
        video.height=height;
      }
      if(width!=null){
        video.width=width;
      }
      if(dynamicCover!=null){
        video.dynamicCover=dynamicCover;
      }
      if(originCover!=null){
        video.originCover=originCover;
      }
      if(ratio!=null){
        video.ratio=ratio;
      }
      if(downloadAddr!=null){
        video.downloadAddr=downloadAddr;
      }
      if(hasWatermark!=null){
        video.hasWatermark=hasWatermark;
      }
      if(playAddrLowbr!=null){
        video.playAddrLowbr=playAddrLowbr;
      }
      // The builder's list object itself is assigned, not copied, so later changes to
      // builder.bitRate show in the built video. After decode it is never null, only empty when no
      // tag 11 was read.
      if(bitRate!=null){
        video.bitRate=bitRate;
      }
      if(newDownloadAddr!=null){
        video.newDownloadAddr=newDownloadAddr;
      }
      if(duration!=null){
        video.duration = duration;
      }
      if(downloadSuffixLogoAddr!=null){
        video.downloadSuffixLogoAddr=downloadSuffixLogoAddr;
      }
      if(hasDownloadSuffixLogoAddr!=null){
        video.hasDownloadSuffixLogoAddr=hasDownloadSuffixLogoAddr;
      }
      // Converted the same way from the tag 16 value, into video.playAddr265.
      if(playAddrH264Src!=null){
        video.playAddr265 = GsonProvider.get().getGson().fromJson(
                GsonProvider.get().getGson().toJson(playAddrH264Src),
                PlayAddr.class
        );
      }
      if(isH265!=null){
        video.isH265=isH265;
      }
      if(playAddrH264!=null){
        // Converted the same way from the tag 18 value.
        video.playAddrH264 = GsonProvider.get().getGson().fromJson(
                GsonProvider.get().getGson().toJson(playAddrH264),
                PlayAddr.class
        );
      }
      if(uiAlikeDownloadAddr!=null){
        video.uiAlikeDownloadAddr=uiAlikeDownloadAddr;
      }
      if(captionDownloadAddr!=null){
        video.captionDownloadAddr=captionDownloadAddr;
      }
      if(cdnUrlExpired!=null){
        video.cdnUrlExpired=cdnUrlExpired;
      }
      if(isLongVideo!=null){
        video.isLongVideo=isLongVideo;
      }
      if(videoModel!=null){
        video.videoModel=videoModel;
      }
      if(needSetToken!=null){
        video.needSetToken=needSetToken;
      }
      if(miscDownloadAddrs!=null){
        video.miscDownloadAddrs=miscDownloadAddrs;
      }
      if(tokenAuth!=null){
        video.tokenAuth=tokenAuth;
      }
      if(playAddrBytevc1!=null){
        video.playAddrBytevc1=playAddrBytevc1;
      }
      if(isBytevc1!=null){
        video.isBytevc1=isBytevc1;
      }
      if(bigThumbs!=null){
        // Each BigThumbV2 is stored on the video as a generic JsonObject, and the big_thumbs
        // accessor parses these back into BigThumbV2 when encoding. With no tag 29 the list is
        // empty, so video.bigThumbs becomes an empty list, not null.
        List<JsonObject> bigThumbV2 =new ArrayList<>();
        for(int i=0;i<bigThumbs.size();i++){
          bigThumbV2.add(GsonProvider.get().getGson().fromJson(
                  GsonProvider.get().getGson().toJson(bigThumbs.get(i)),
                  JsonObject.class
          ));
        }
        video.bigThumbs=bigThumbV2;
      }
      if(meta!=null){
        video.meta=meta;
      }
      if(blurCover!=null){
        video.blurCover=blurCover;
      }
      return video;
    }
  }

    // Nothing in this message is redacted.
    @Override
    public VideoModel redact(VideoModel value) {
        return value;
    }
}
