/*
 * Holds one video's play, download and cover addresses, its size, duration, bit-rate list and
 * codec flags, read from JSON or through ADAPTER. Each play-address getter first runs
 * syncPlayAddrs, which copies bitRates, duration, cdnUrlExpired, the codec flag and the cached
 * aspectRatio into the stored PlayAddr objects. The getter then sets the codec flag and ratio
 * string again. selectPlayAddr prefers playAddrH265 when isValidUrlModel accepts it, so getters
 * change the stored addresses as they read them.
 */
package com.ss.android.ugc.aweme.feed.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.discover.model.DiscoverBanner;
import com.bytedance.mivezo.basemodel.BitRate;
import com.bytedance.mivezo.basemodel.PlayAddr;
import com.bytedance.mivezo.basemodel.PlayTokenAuth;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class Video implements Serializable {

    public static final ProtoAdapter<Video> ADAPTER = new ProtobufVideoStructV2Adapter();

    @SerializedName("play_addr")
    PlayAddr playAddr;
    @SerializedName("play_addr_265")
    PlayAddr playAddrH265;
    @SerializedName("cover")
    UrlModel cover;
    @SerializedName("dynamic_cover")
    UrlModel dynamicCover;
    @SerializedName("animated_cover")
    UrlModel animatedCover;
    @SerializedName("origin_cover")
    UrlModel originCover;
    @SerializedName("height")
    int height;
    @SerializedName("width")
    int width;
    @SerializedName("ratio")
    String ratio;
    @SerializedName("download_addr")
    UrlModel downloadAddr;
    @SerializedName("has_watermark")
    boolean hasWatermark;
    @SerializedName("duration")
    int duration;

    @SerializedName("misc_download_addrs")
    String miscDownloadAddrs;

    /**
     * syncPlayAddrs hands this exact list object to each PlayAddr; assigning a new list makes the
     * next getter call resync both addresses.
     */
    @SerializedName("bit_rate")
    List<BitRate> bitRates;

    @SerializedName("is_callback")
    boolean isCallback;

    @SerializedName("new_download_addr")
    UrlModel newDownloadAddr;

    @SerializedName("meta")
    String meta;

    @SerializedName("download_suffix_logo_addr")
    UrlModel suffixLogoAddr;

    @SerializedName("has_download_suffix_logo_addr")
    boolean hasSuffixLogo;

    @SerializedName("caption_download_addr")
    UrlModel captionDownloadAddr;

    @SerializedName("need_set_token")
    boolean needSetToken;
    @SerializedName("token_auth")
    PlayTokenAuth tokenAuth;

    @SerializedName("tag")
    DiscoverBanner tag;

    @SerializedName("use_static_cover")
    boolean useStaticCover;

    @SerializedName("ui_alike_download_addr")
    UrlModel uiAlikeDownloadAddr;

    @SerializedName("play_addr_h264")
    PlayAddr playAddrH264;

    @SerializedName("video_model")
    String videoModel;

    @SerializedName("cdn_url_expired")
    public long cdnUrlExpired;

    @SerializedName("is_h265")
    public Integer isH265;
    @SerializedName("tags")
    List<DiscoverBanner> tags;

    @SerializedName("real_duration")
    int realDuration;

    @SerializedName("is_bytevc1")
    public Integer isByteVc1;
    @SerializedName("play_addr_bytevc1")
    public UrlModel playAddrByteVc1;
    @SerializedName("big_thumbs")
    List<JsonObject> bigThumbs;
    @SerializedName("is_drm_source")
    boolean isDrmSource;
    @SerializedName("is_long_video")
    public Integer isLongVideo;
    @SerializedName("blur_cover")
    public UrlModel blurCover;
    @SerializedName("optimized_cover")
    UrlModel optimizedCover;

    @SerializedName("play_addr_lowbr")
    public UrlModel playAddrLowBr;

    public PlayAddr getPlayAddr() {
        return selectPlayAddr();
    }

    /**
     * 判断使用哪套播放地址
     */
    public PlayAddr selectPlayAddr() {

        syncPlayAddrs();

        if (playAddrH265 != null) {
            // The flags are set again here because syncPlayAddrs skips an address that already
            // holds this bitRates object; the ratio string is copied on every call.
            playAddrH265.setBytevc1(true);
            playAddrH265.setRatio(ratio);
        }
        if (playAddr != null) {
            playAddr.setBytevc1(false);
            playAddr.setRatio(ratio);
        }
        // Only the H265 address is checked. playAddr is returned unchecked and may be null or
        // empty.
        if (isValidUrlModel(playAddrH265)) {
            return playAddrH265;
        }

        return playAddr;
    }

    /**
     * Returns true only for a non-null model whose url list, after empty entries are removed,
     * still has an entry and whose uri is non-empty. For example, urls ["", "a"] with uri "u"
     * shrink to ["a"] and give true, while urls [""] shrink to [] and give false.
     */
    public boolean isValidUrlModel(UrlModel model) {
        if (model == null) {
            return false;
        }

        List<String> urls = model.getUrlList();
        if (urls == null) {
            return false;
        }
        if (!urls.isEmpty()) {
            for (Iterator<String> itr = urls.iterator(); itr.hasNext(); ) {
                String url = itr.next();
                if (TextUtils.isEmpty(url)) {
                    // Removal goes through the iterator, so the list from getUrlList is edited in
                    // place and later readers no longer see the empty urls.
                    itr.remove();
                }
            }
        }

        return !urls.isEmpty() && !TextUtils.isEmpty(model.getUri());
    }

    /**
     * Syncs playAddr and marks it as the non-H265 address, then returns it with no validity check.
     */
    public PlayAddr getPlayAddrNormal() {
        syncPlayAddrs();

        if (playAddr != null) {
            playAddr.setBytevc1(false);
            playAddr.setRatio(ratio);
        }

        return playAddr;
    }

    /**
     * Syncs and marks the H265 address, then returns it unchecked, so the result may be null.
     */
    public PlayAddr getPlayAddrH265() {
        syncPlayAddrs();

        if (playAddrH265 != null) {
            playAddrH265.setBytevc1(true);
            playAddrH265.setRatio(ratio);
        }

        return playAddrH265;
    }

    private void syncPlayAddrs() {
        // The test compares list references, not contents: once an address holds this bitRates
        // object, later calls skip the block. When both lists are null the block is also skipped,
        // so duration, expiry and aspect ratio are not copied.
        if (playAddrH265 != null && (playAddrH265.getBitRate() != bitRates)) {
            playAddrH265.setBitRate(bitRates);
            playAddrH265.setDuration((double) duration);
            playAddrH265.setBytevc1(true);
            playAddrH265.setCdnUrlExpired(cdnUrlExpired);
            applyAspectRatio(playAddrH265);
        }
        if (playAddr != null && playAddr.getBitRate() != bitRates) {
            playAddr.setBitRate(bitRates);
            playAddr.setDuration((double) duration);
            playAddr.setBytevc1(false);
            playAddr.setCdnUrlExpired(cdnUrlExpired);
            applyAspectRatio(playAddr);
        }
    }

    /**
     * Cached width-to-height ratio; it is 0 until applyAspectRatio first computes it, and it has
     * no JSON key.
     */
    private float aspectRatio;

    private void applyAspectRatio(PlayAddr playAddress) {
        // The ratio is computed only while the cache is not positive and both sides are non-zero.
        // For example, width 720 and height 1280 give 0.5625, which is then kept even if the size
        // changes. A zero side leaves the cache at 0, so the computation is tried again on the
        // next call.
        if (aspectRatio <= 0 && width != 0 && height != 0) {
            aspectRatio = width * 1.0f / height;
        }

        // The ratio is pushed only when positive, so an address keeps its previous aspect ratio
        // while the size is unknown.
        if (playAddress != null && aspectRatio > 0) {
            playAddress.setAspectRatio(aspectRatio);
        }
    }

    public UrlModel getOptimizedCover() {
        return optimizedCover;
    }

    public void setOptimizedCover(UrlModel optimizedCover) {
        this.optimizedCover = optimizedCover;
    }

    public void setUseStaticCover(boolean useStaticCover) {
        this.useStaticCover = useStaticCover;
    }

    /**
     * Prints only some fields, and some labels differ from the JSON keys, such as videoLength for
     * duration.
     */
    @Override
    public String toString() {
        return "Video{" +
                "playAddr=" + playAddr +
                ", playAddrH265=" + playAddrH265 +
                ", cover=" + cover +
                ", dynamicCover=" + dynamicCover +
                ", originCover=" + originCover +
                ", height=" + height +
                ", width=" + width +
                ", ratio='" + ratio + '\'' +
                ", downloadAddr=" + downloadAddr +
                ", hasWaterMark=" + hasWatermark +
                ", videoLength=" + duration +
                ", bitRate=" + bitRates +
                ", newDownloadAddr=" + newDownloadAddr +
                ", suffixLogoAddr=" + suffixLogoAddr +
                ", hasSuffixWaterMark=" + hasSuffixLogo +
                ", needSetCookie=" + needSetToken +
                ", misc_download_addrs=" + miscDownloadAddrs +
                ", isCallback=" + isCallback +
                '}';
    }
}
