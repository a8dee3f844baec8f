/*
 * Turns a VideoModel2 into a VideoPlayerConfig, and can later strip one codec from such a config.
 * buildMedia gets a RenderConfig from buildRequest. buildRequest wraps each backup info in a
 * BitRateItem through buildSourceItem and builds the low and high PlayerMedia entries through
 * buildStreamEntry. buildMedia then layers PlayerParams and an optional surface onto the builder.
 * removeByteVC1 edits an already built config. The SessionManager singleton, keyed by video title,
 * is the shared state: buildStreamEntry reads a session from it and removeByteVC1 removes one.
 */
package com.ss.android.ugc.aweme.simkit.helper;

import android.util.Log;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.simkit.playerconfig.PlayerParams;
import com.ss.android.ugc.aweme.simkit.playerconfig.VideoInfo2;
import com.ss.android.ugc.aweme.simkit.playerconfig.VideoModel2;
import com.ss.android.ugc.aweme.video.VideoPlayerConfig;
import com.ss.android.ugc.media.core.model.video.info.VideoCodecInfo;
import com.ss.android.ugc.playerkit.media.model.BitRateItem;
import com.ss.android.ugc.playerkit.model.PlayerMedia;
import com.ss.android.ugc.playerkit.runtime.model.RenderConfig;
import com.ss.android.ugc.playerkit.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class SimHelper {

    /**
     * Edits the passed config in place and returns the same object, or null when the config or its
     * render config is missing or nothing playable is left.
     */
    public static VideoPlayerConfig removeByteVC1(VideoPlayerConfig videoPlayerConfig) {
    if (videoPlayerConfig == null) {
      return null;
    }
    RenderConfig request = videoPlayerConfig.getRenderConfig();
    if (request == null){
      return null;
    }

    // clear the h entry and keep only the bitrate items with codec type 0
    PlayerMedia entry = null;
    // The high entry is cleared whatever its codec.
    request.setHighEntry(entry);
    List<BitRateItem> bitRateItemList = request.getBitRateItems();

    // A fresh list always replaces the old one, so a null item list is stored back as an empty
    // list rather than null.
    List<BitRateItem> newBitRateItemList = new ArrayList<>();
    if (bitRateItemList != null) {
      for (BitRateItem bitRateItem : bitRateItemList) {
        // Example: items with codec types 0, 1, 0 leave the first and third, in their original
        // order.
        if (bitRateItem.getCodecType() == 0) {
          newBitRateItemList.add(bitRateItem);
        }
      }
    }
    request.setBitRateItems(newBitRateItemList);
    if (request.getCurrentEntry() != null) {
      if (request.getCurrentEntry().getCodecInfo() != null && request.getCurrentEntry().getCodecInfo().isBytevc1() == 1) {
        request.getCurrentEntry().setCodecInfo((VideoCodecInfo) null);
        // The session is dropped under the entry's title, the same key buildStreamEntry uses to
        // look sessions up.
        SessionManager.getInstance().removeSession(request.getCurrentEntry().getTitle());
      }
    }

    // The current entry itself is never cleared above, only its codec info, so this fails only
    // when there was no current entry to begin with and no item has codec type 0.
    if (request.getCurrentEntry() == null && request.getBitRateItems().size() == 0) {
      Log.e("SimHelper", "removeByteVC1 error: only contains 264.");
      return null;
    }

    videoPlayerConfig.setRenderConfig(request);
    return videoPlayerConfig;
  }

  public static VideoPlayerConfig buildMedia(VideoModel2 simVideo) {
    return buildMedia(simVideo, null);
  }

  public static VideoPlayerConfig buildMedia(VideoModel2 video, Surface surface) {
    PlayerParams params = video.getParams();
    // TODO: 需要研究下没有params的情况据此判断后面builder是否需要设置参数
    RenderConfig request = buildRequest(video);
    VideoPlayerConfig.Builder builder = new VideoPlayerConfig.Builder()
        .setRenderConfig(request)
        .setPreloadEnabled(true);
    // Without params only the render config and a true preload flag reach the builder; with
    // params, their preload value replaces that true because it is applied later.
    if (params != null){
      // Each builder setter takes the params getter of the same meaning.
      builder
          .setMuted(params.isMuted())
          .setVideoSize(toDimensions(params))
          .setLooping(params.isLooping())
          .setCacheEnabled(params.isCacheEnabled())
          .setPreloadEnabled(params.isPreloadEnabled())
          .setAutoPlay(params.isAutoPlay())
          .setReady(params.isReady())
          .setPosition(params.getStartPosition())
          .setSurfaces(params.getSurfaces())
          .setHardwareDecode(params.isHardwareDecode())
          .setPrepareConfig(params.getScaleMode());
    }
    // The single surface is applied after any surfaces taken from params.
    if (surface != null) {
      // TODO: 确认下Builder.setSurface是否为APM.setSurface的行为
      // 如需共享surface,则需要设置APM对应的API
      builder.setSurface(surface);
    }
    return builder.build();
  }

  /**
   * 自动获取PlayerParams中的size信息
   */
  private static VideoPlayerConfig.VideoSize toDimensions(@NonNull PlayerParams params) {
    // A missing size yields a null video size rather than a zero-sized one.
    if (params.getSize() == null) return null;
    return new VideoPlayerConfig.VideoSize(params.getSize().getWidth(), params.getSize().getHeight());
  }

  /**
   * 构建RenderConfig
   */
  public static RenderConfig buildRequest(VideoModel2 video) {
    RenderConfig request = new RenderConfig();

    request.setVideoId(video.getVideoId());

        // bitRateList is built from the backup infos.
    VideoInfo2 lower = null; // resolution 0: low entry
    VideoInfo2 hg = null;    // resolution 1: h entry
    List<BitRateItem> bitRateList = new ArrayList<>();
    // Bitrate items are set only when backup infos exist; each info becomes one item, and a null
    // info in the list adds a null item.
    if (video.getBackupInfos() != null) {
      for (VideoInfo2 info : video.getBackupInfos()) {
        BitRateItem item = buildSourceItem(video, info);
        bitRateList.add(item);
      }

      request.setBitRateItems(bitRateList);
    }

    // When several infos share a resolution the last one wins, e.g. resolutions 0, 1, 0 pick the
    // third as the low entry; other resolutions are ignored.
    for (VideoInfo2 info : video.getVideoInfos()) {
      if (info.getResolution() == 0) {
        lower = info;
      } else if (info.getResolution() == 1) {
        hg = info;
      }
    }

    PlayerMedia lowEntry = buildStreamEntry(video, lower);
    if (lowEntry != null) {
      request.setLowEntry(lowEntry);
      // Only the low entry becomes current, so a high entry alone leaves the current entry unset.
      request.setCurrentEntry(lowEntry);


      lowEntry.setTitle(video.getTitle());
      if (bitRateList.size() > 0) {
        // The same list object is handed to the request and to both entries.
        lowEntry.setBitRateItems(bitRateList);
      }
    }

    PlayerMedia hEntry = buildStreamEntry(video, hg);
    if (hEntry != null) {
      request.setHighEntry(hEntry);
      // add bitrate list to h entry
      if (bitRateList.size() > 0) {
        hEntry.setBitRateItems(bitRateList);
      }
    }

    if (video.getMediaTrack() != null) {
      request.setTrackId(video.getMediaTrack().getTrackId());
      request.setPlayAuth(video.getMediaTrack().getCodec());
      request.setThumbInfoJsonList(video.getMediaTrack().getTracks());
    }

    request.setTitle(video.getTitle());
    request.startTime = video.getStartTime();

    return request;
  }

  /**
   * 构建RenderConfig的BitRateItem
   */
  public static BitRateItem buildSourceItem(VideoModel2 video, VideoInfo2 info) {
    if (info == null) {
      return null;
    }

    BitRateItem item = new BitRateItem();
    item.setBitrate(info.getBitrate());
    item.setCodec(info.getCodec());
    item.setCodecType(info.getCodecType());
    item.setEntry(buildStreamEntry(video, info));


    // Any resolution other than 1, such as 2 or -1, is stored as 0.
    item.setResolution(info.getResolution() == 1 ? 1 : 0);

    return item;
  }
  
  /**
   * 构建RenderConfig的PlayerMedia
   */
  public static PlayerMedia buildStreamEntry(VideoModel2 video, VideoInfo2 info) {
    if (info == null) {
      return null;
    }

    PlayerMedia item = new PlayerMedia();
    item.setVideoId(video.getVideoId());
    item.setUrl(info.getUrl());
    item.setFileId(info.getFileId());
    item.setTitle(video.getTitle());
    item.setUrlList(info.getUrlList());

    item.setSize(info.getSize());
    item.setDuration((double)video.getDuration());

    // Only entries with a file id get a session, looked up by video title, so entries of one video
    // share that title's session.
    if (info.getFileId() != null) {
      item.setSession(SessionManager.getInstance().getSession(video.getTitle()));
    }

    item.setSize(info.getSize());
    item.setStartTime(video.getStartTime());
    item.setSpeed(video.getSpeed());

    return item;
  }

}
