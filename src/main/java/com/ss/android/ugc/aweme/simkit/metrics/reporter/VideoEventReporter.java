/*
 * Builds video playback telemetry events (play start, first frame, buffering, stop, failure) from
 * a ReportContext's player state and hands them to ReporterService on the SimContext handler. Two
 * small static maps keyed by tag carry state between calls: start timestamps written at play start
 * and read by later events, and the set of tags that rendered a first frame, which the stop report
 * consumes. Each report method builds its event on the calling thread, adds provider params and
 * then extras, and defers only the service call. The static getters derive single event fields
 * from PlayerState and PreloadManager, falling back to sentinels such as -1, 0 or null when state
 * or media is absent.
 */
package com.ss.android.ugc.aweme.simkit.metrics.reporter;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.ss.android.ugc.aweme.simkit.SimKit;
import com.ss.android.ugc.aweme.simkit.metrics.model.ReportContext;
import com.ss.android.ugc.aweme.simkit.metrics.reporter.support.PlayInfoParser;
import com.ss.android.ugc.aweme.simkit.metrics.reporter.support.PlayStatusHolder;
import com.ss.android.ugc.aweme.simreporter.VideoBufferingEvent;
import com.ss.android.ugc.aweme.simreporter.VideoFirstFrameEvent;
import com.ss.android.ugc.aweme.simreporter.VideoPlayFailEvent;
import com.ss.android.ugc.aweme.simreporter.VideoPlayStartEvent;
import com.ss.android.ugc.aweme.simreporter.VideoStopEvent;
import com.ss.android.ugc.aweme.simreporter.service.ReporterService;
import com.ss.android.ugc.aweme.simreporter.util.ReporterUtils;
import com.ss.android.ugc.aweme.video.preload.PreloadCacheInfo;
import com.ss.android.ugc.aweme.video.preload.PreloadManager;
import com.ss.android.ugc.aweme.video.preload.PreloadSessionManager;
import com.ss.android.ugc.aweme.video.simplayer.SimPlayer;
import com.ss.android.ugc.aweme.video.simplayer.SimPlayer.PlayerState;
import com.bytedance.common.utility.NetworkUtils;
import com.ss.android.ugc.playerkit.core.LoadInfo;
import com.ss.android.ugc.playerkit.model.MediaError;
import com.ss.android.ugc.playerkit.model.PlayerSettings;
import com.ss.android.ugc.playerkit.core.QualityInfo;
import com.ss.android.ugc.playerkit.event.EventReporter;
import com.ss.android.ugc.playerkit.session.Session;
import com.ss.android.ugc.playerkit.session.SessionManager;
import com.ss.android.ugc.playerkit.core.SimContext;
import com.ss.android.ugc.playerkit.media.model.BitRateItem;
import com.ss.android.ugc.playerkit.model.PlayerMedia;
import com.ss.android.ugc.video.bitrate.select.core.model.BitrateConfig;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class VideoEventReporter {
    /**
     * Per-tag start time in milliseconds, set by reportPlayStart (or by reportRenderFirstFrame
     * when missing) and read by the buffering, stop and fail reports; entries are never removed
     * here, only evicted. The map is not synchronized.
     */
    private static LinkedHashMap<String, Long> startTimes = new LinkedHashMap<String, Long>() {

        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Long> eldest) {
            // Eviction follows insertion order, since the default LinkedHashMap constructor is
            // used: after tags A through J are stored, putting K drops A, and a later event for A
            // reads null, so its startTime field becomes the string "null". Re-putting an existing
            // tag does not move it to the newest position.
            return size() > 10;
        }
    };

    /**
     * Used as a set (key and value are both the tag); reportStop reports 1 if the tag is present,
     * then removes it. It is capped at 10 entries the same way as startTimes.
     */
    private static LinkedHashMap<String, String> firstFrameTags = new LinkedHashMap<String, String>() {

        @Override
        protected boolean removeEldestEntry(Map.Entry<String, String> eldest) {
            return size() > 10;
        }
    };

    /**
     * The start time is stored before the event is built, so buffering, stop and fail events for
     * this tag share the same timestamp. startFromMiddle is 1 for any position above 0, and
     * videoDuration is -1 when there is no state or media.
     */
    public static void reportPlayStart(final ReportContext context, final String tag, final int position, HashMap<String, Object> extras) {
        try {
            long currentTime = System.currentTimeMillis();
            startTimes.put(tag, currentTime);
            PlayerState state = context.playerState;
            // Clears the global first-frame flag so that only a later reportRenderFirstFrame sets
            // it back to true for this playback.
            PlayStatusHolder.setFirstFrameRendered(false);
            final VideoPlayStartEvent event = new VideoPlayStartEvent.Builder()
                    .tag(tag)
                    .appId("" + SimContext.getAppInfo().getAppId())
                    .appVersion(SimContext.getAppInfo().getVersionName())
                    .startTime("" + currentTime)
                    .playerType(PlayerSettings.getInstance().getDecoderType().ordinal())
                    .startFromMiddle(position > 0 ? 1 : 0)
                    .startPosition(position)
                    .videoDuration(state == null || state.getMedia() == null ? -1 : (int) state.getMedia().getDuration())
                    .networkType(NetworkUtils.getNetworkAccessType(SimContext.getApplication().getApplicationContext()))
                    .build();
            // Provider params are added first and the caller's extras second; the provider is
            // optional.
            if (context.paramsProvider != null) event.addParams(context.paramsProvider.getPlayStartParams(tag));
            event.addParams(extras);
            // The event is complete before posting, so the runnable only forwards it; the service
            // call runs later on the SimContext handler, not inside this method.
            SimContext.getHandler().post(new Runnable() {

                @Override
                public void run() {
                    ReporterService.getInstance().reportVideoPlayStart(tag, event);
                }
            });
        } catch (Exception e) {
            // Any exception while building the event is dropped unless ReporterUtils.isDtReady()
            // is true, in which case it reaches the caller wrapped in a RuntimeException.
            if (ReporterUtils.isDtReady()) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * If no start time exists for the tag (play start not reported, or the entry was evicted), the
     * current time is used and stored so later events see the same value.
     */
    public static void reportRenderFirstFrame(final ReportContext context, final int renderStart, final String tag, final int hwDecode, HashMap<String, Object> extras) {
        try {
            Long startTime = startTimes.get(tag);
            if (startTime == null) {
                startTime = System.currentTimeMillis();
                startTimes.put(tag, startTime);
            }
            // Marks the tag so the following reportStop reports firstFrameRendered as 1.
            firstFrameTags.put(tag, tag);
            PlayStatusHolder.setFirstFrameRendered(true);
            SimPlayer.PlayerState state = context.playerState;
            int bitRate = -1;
            // The session is used only when its sourceId matches the media's videoId; in that case
            // the current play bitrate is written back into the session and calcBitrate is
            // truncated to int. Otherwise calcBitrate is reported as -1.
            if (state != null && state.getMedia() != null) {
                PlayerMedia media = state.getMedia();
                Session session = media != null ? SessionManager.getInstance().getSession(media.getPlayKey()) : null;
                if (session != null && TextUtils.equals(session.sourceId, media.videoId())) {
                    session.playBitrate = state != null ? state.getPlayBitrate() : -1.0F;
                    bitRate = (int) session.calcBitrate;
                }
            }
            // firstFrameTime divides a non-negative renderStart by 1000 with integer division
            // (1500 gives 1) and passes negative values through unchanged. preloadSpeed looks up
            // the preload session by tag and only counts when renderStart is above 0. Fields that
            // depend on state fall back to -1 or an empty decoder name when state is null, and
            // playStatus is -1 when the holder has no status.
            final VideoFirstFrameEvent event = new VideoFirstFrameEvent.Builder()
                    .tag(tag)
                    .preloadSize(getPreloadedSize(state))
                    // bit rate
                    .bitRate(getBitrate(state))
                    // quality type
                    .qualityType(getQualityType(state))
                    // bitrate list
                    .bitRateList(getBitrateListJson(state))
                    .duration(state != null ? state.getPlayedDuration() : -1.0F)
                    .playBitrate(state != null ? (int) state.getPlayBitrate() : -1)
                    .softDecode(!PlayerSettings.getInstance().isHardwareDecodeEnabled() ? 1 : 0)
                    .playerType(PlayerSettings.getInstance().getDecoderType().ordinal())
                    .calcBitrate(bitRate)
                    .decoderType(state != null ? state.getDecoderType().ordinal() : -1)
                    .decoderName(state != null ? state.getDecoderName() : "")
                    .videoWidth(state != null ? (int) state.getVideoWidth() : -1)
                    .playStatus(PlayStatusHolder.getStatus() != null ? PlayStatusHolder.getStatus() : -1)
                    .networkType(NetworkUtils.getNetworkAccessType(SimContext.getApplication().getApplicationContext()))
                    .firstFrameTime(renderStart >= 0 ? renderStart / 1000 : renderStart)
                    .preloadSpeed(getPreloadSpeed(tag, renderStart))
                    .bufferSize(state != null ? state.getBufferSize() : -1)
                    .decodeFallback(PlayerSettings.getInstance().getDecodeFallback())
                    .renderType(state != null ? state.getRenderType() : -1)
                    .hevcEnabled(PlayerSettings.getInstance().isByteVc1Enabled() ? 1 : 0)
                    .hardwareDecode(hwDecode)
                    .mode(SimKit.getInstance().getMode())
                    .startTime("" + startTime)
                    .loop(getLoopFlag(state))
                    .format(getFormat(state))
                    .build();
            // netMap stays null when there is no provider, and the service then receives null for
            // it.
            HashMap<String, Object> netMap = null;
            if (context.paramsProvider != null) {
                event.addParams(context.paramsProvider.getFirstFrameParams(tag));
                netMap = context.paramsProvider.getNetParams(tag);
            }
            event.addParams(extras);
            // Final aliases let the runnable capture these maps; it holds the same map objects,
            // not copies, so changes made before it runs are visible to the service.
            final HashMap<String, Object> finalExtras = extras;
            final HashMap<String, Object> finalNetMap = netMap;
            SimContext.getHandler().post(new Runnable() {

                @Override
                public void run() {
                    ReporterService.getInstance().reportRenderFirstFrame(tag, event, finalExtras, finalNetMap);
                }
            });
        } catch (Exception e) {
            if (ReporterUtils.isDtReady()) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Unlike the other reports, this method reads state without a null check, so a missing state
     * or media ends in the catch block and no event is sent.
     */
    public static void reportBuffering(final ReportContext context, final String tag, final boolean start, final boolean enterBuffering, HashMap<String, Object> extras) {
        try {
            PlayerState state = context.playerState;
            Long startTime = startTimes.get(tag);
            PreloadCacheInfo preloadInfo = PreloadManager.getInstance().getCacheInfo(state.getMedia());
            VideoBufferingEvent.Builder builder = new VideoBufferingEvent.Builder();
            // The ratios use float division: preloadedSize 300 of totalSize 1000 gives 0.3. A
            // totalSize of 0 yields Infinity or NaN rather than an exception.
            if (preloadInfo != null) {
                builder
                        .preloadedRatio(Double.valueOf(preloadInfo.preloadedSize * 1.0F / preloadInfo.totalSize))
                        .downloadedRatio(Double.valueOf(preloadInfo.downloadedSize * 1.0F / preloadInfo.totalSize))
                        .totalSize(Integer.valueOf(preloadInfo.totalSize));
            }
            // startTime is "null" when the tag has no stored start time, because string
            // concatenation turns a null Long into that text.
            final VideoBufferingEvent event = builder
                    .enterBuffering(enterBuffering)
                    .startTime("" + startTime)
                    .bufferingTime(state.getBufferingTime())
                    .bufferingReason(state.getBufferingReason())
                    .mode(SimKit.getInstance().getMode())
                    .playerInfo(state.getPlayerInfo().toString())
                    .cached(PreloadManager.getInstance().isCached(state.getMedia()) ? 1 : 0)
                    .build();
            if (context.paramsProvider != null) {
                event.addParams(context.paramsProvider.getBufferingParams(tag, enterBuffering));
            }
            event.addParams(extras);
            SimContext.getHandler().post(new Runnable() {

                @Override
                public void run() {
                    // The service receives both flags, enterBuffering and then start, alongside
                    // the event.
                    ReporterService.getInstance().reportVideoBuffering(tag, enterBuffering, start, event);
                }
            });
        } catch (Exception e) {
            if (ReporterUtils.isDtReady()) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * The stop event records whether a first frame was seen, loop mode, a stagnation count read
     * from a player option (-1 without state), preload details, and quality and load infos; the
     * last two are null when there is no media.
     */
    public static void reportStop(final ReportContext context, final String tag, HashMap<String, Object> extras) {
        try {
            SimPlayer.PlayerState state = context.playerState;
            VideoStopEvent.Builder builder = new VideoStopEvent.Builder();
            Long startTime = startTimes.get(tag);
            int btsType = state != null && state.isLoop() ? 1 : 0;
            int stagnationCount = state == null ? -1 : (int) state.getOption(11);
            // btsType is already 0 or 1, so the loop field simply mirrors state.isLoop(). playInfo
            // is parsed from the play request's extra, or from null when there is no request.
            builder = builder.firstFrameRendered(firstFrameTags.containsKey(tag) ? 1 : 0)
                    .preloadType(getPreloadType(context.playerState))
                    .loop(btsType == 0 ? 0 : 1)
                    .stagnationCount(stagnationCount)
                    .preloaderType(PreloadManager.getInstance().getPreloaderType())
                    .playInfo(PlayInfoParser.INSTANCE.parse(state != null && state.getPlayRequest() != null ? state.getPlayRequest().extra : null))
                    .qualityInfos(getQualityInfos(state));
            final VideoStopEvent event = builder
                    .startTime("" + startTime)
                    .loadInfos(getLoadInfos(state))
                    .build();
            // The first-frame mark is cleared only after the event has read it, so a replay under
            // the same tag starts unmarked; startTimes is left as is.
            firstFrameTags.remove(tag);
            HashMap<String, Object> netMap = null;
            if (context.paramsProvider != null) {
                event.addParams(context.paramsProvider.getStopParams(tag));
                netMap = context.paramsProvider.getNetParams(tag);
            }
            event.addParams(extras);
            final HashMap<String, Object> finalExtras = extras;
            final HashMap<String, Object> finalNetMap = netMap;
            SimContext.getHandler().post(new Runnable() {

                @Override
                public void run() {
                    ReporterService.getInstance().reportVideoStop(tag, event, finalExtras, finalNetMap);
                }
            });
        } catch (Exception e) {
            if (ReporterUtils.isDtReady()) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * error must be non-null, because its fields are read directly. Both errorCode and
     * subErrorCode are taken from error.errorCode. duration is -1 and playerInfo and url are null
     * without state.
     */
    public static void reportPlayFailed(final ReportContext context, final MediaError error, final String tag, HashMap<String, Object> extras) {
        try {
            PlayerState state = context.playerState;
            VideoPlayFailEvent.Builder builder = new VideoPlayFailEvent.Builder();
            Long startTime = startTimes.get(tag);
            final VideoPlayFailEvent event = builder
                    .errorCode(String.valueOf(error.errorCode))
                    .subErrorCode(String.valueOf(error.errorCode))
                    .errorExtra(String.valueOf(error.extraInfo))
                    .tag(tag)
                    .currentTag(EventReporter.currentTag)
                    .byteVc1(String.valueOf(error.byteVc1 ? 1 : 0))
                    .isDash(String.valueOf((error.isDash) ? 1 : 0))
                    .preloadType(getPreloadType(state))
                    .preloadSize(getPreloadedSize(state))
                    .mode(String.valueOf(SimKit.getInstance().getMode()))
                    .duration(state != null ? state.getPlayedDuration() : -1L)
                    .url(getUrl(state))
                    .playerInfo(state != null ? state.getPlayerInfo().toString() : null)
                    .startTime("" + startTime)
                    .build();
            HashMap<String, Object> netMap = null;
            if (context.paramsProvider != null) {
                event.addParams(context.paramsProvider.getPlayFailParams(tag, error.errorCode));
                netMap = context.paramsProvider.getNetParams(tag);
            }
            event.addParams(extras);
            final HashMap<String, Object> finalExtras = extras;
            final HashMap<String, Object> finalNetMap = netMap;
            SimContext.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    ReporterService.getInstance().reportPlayFailed(tag, event, finalExtras, finalNetMap);
                }
            });
        } catch (Exception e) {
            if (ReporterUtils.isDtReady()) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Pause, resume and playing events carry only the tag, with no extras, and none of them catch
     * exceptions; pause and resume pass null as the second argument.
     */
    public static void reportPause(final String tag) {
        SimContext.getHandler().post(new Runnable() {

            @Override
            public void run() {
                ReporterService.getInstance().reportVideoPause(tag, null);
            }
        });
    }

    public static void reportResume(final String tag) {
        SimContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                ReporterService.getInstance().reportVideoOnResume(tag, null);
            }
        });
    }

    public static void reportPlaying(final String tag) {
        SimContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                ReporterService.getInstance().reportVideoPlaying(tag);
            }
        });
    }

    /**
     * Returns PreloadManager's cache state when the media is cached; otherwise -1 if a preload
     * session exists for the URL and -2 if none does.
     */
    public static int getPreloadState(String url, PlayerMedia media) {
        return PreloadManager.getInstance().isCached(media) ?
            PreloadManager.getInstance().getCacheState(media) :
            (PreloadSessionManager.getInstance().getSession(url) != null ? -1 : -2);
    }

    /**
     * 0 when there is no state or media; otherwise it is the preloaded byte count from
     * PreloadManager.
     */
    public static long getPreloadedSize(PlayerState state) {
        return state != null && state.getMedia() != null ? PreloadManager.getInstance().getPreloadedSize(state.getMedia()) : 0L;
    }

    /**
     * Prefers the selected bitrate from media.getBitRate(), then falls back to the first entry of
     * the bitrate list, and finally to 0 when both are absent or the list is empty.
     */
    public static int getBitrate(PlayerState state) {
        if (state == null) return 0;
        PlayerMedia media = state.getMedia();
        if (media != null && media.getBitRate() != null) return media.getBitRate().getBitRate();

        if (media != null && media.getBitRates() != null && media.getBitRates().size() >= 1) return media.getBitRates().get(0).getBitRate();
        return 0;
    }

    /**
     * -1 when the state, the media, the selected bitrate or its quality type is missing; otherwise
     * the Integer is unboxed.
     */
    public static int getQualityType(PlayerState state) {
        if (state == null) return -1;
        PlayerMedia media = state.getMedia();
        if (media == null) return -1;
        BitrateConfig quality = media.getBitRate();
        Integer value = quality == null ? null : quality.getQualityType();
        return value == null ? -1 : value;
    }

    /**
     * Returns null when state or media is missing, but an empty string when the list is null or
     * empty or its JSON fails to parse, so callers can tell no-media from no-bitrates. Gson
     * applies BitRateItem.SerializationExclusion before the result is reparsed into a JSONArray.
     */
    public static String getBitrateListJson(PlayerState state) {
        if (state == null) return null;
        PlayerMedia media = state.getMedia();
        if (media == null) return null;
        List<BitRateItem> bitRateItems = media.getBitRates();
        JSONArray bitrateListJson = null;
        if (bitRateItems != null && bitRateItems.isEmpty() == false) {
            try {
                bitrateListJson = new JSONArray(new GsonBuilder()
                        .setExclusionStrategies(new BitRateItem.SerializationExclusion())
                        .create().toJson(bitRateItems));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return bitrateListJson != null ? bitrateListJson.toString() : "";
    }

    /**
     * Returns the session's recorded speed only when a preload session exists for the key and the
     * first frame time is positive; otherwise it returns -1.
     */
    public static int getPreloadSpeed(String url, int firstFrameTime) {
        PreloadSessionManager.PreloadSession preloadSession = PreloadSessionManager.getInstance().getSession(url);
        return preloadSession != null && firstFrameTime > 0 ? preloadSession.speed : -1;
    }

    public static int getLoopFlag(SimPlayer.PlayerState state) {
        return state != null && state.isLoop() ? 1 : 0;
    }

    /**
     * Reports "dash" when the media has a non-empty dash source and "mp4" otherwise; returns null
     * without media.
     */
    public static String getFormat(PlayerState state) {
        return state != null && state.getMedia() != null ? (TextUtils.isEmpty(state.getMedia().dashSource()) ? "mp4" : "dash") : null;
    }

    /**
     * -1 when state or media is missing; otherwise PreloadManager's preload type for the media.
     */
    public static int getPreloadType(PlayerState state) {
        if (state != null && state.getMedia() != null) {
            PlayerMedia media = state.getMedia();
            return PreloadManager.getInstance().getPreloadType(media);
        }
        return -1;
    }

    /**
     * Both info lists come from PreloadManager for the current media and are null, not empty, when
     * there is no media.
     */
    public static List<QualityInfo> getQualityInfos(PlayerState state) {
        if (state != null && state.getMedia() != null) {
            PlayerMedia media = state.getMedia();
            return PreloadManager.getInstance().getQualityInfos(media);
        }
        return null;
    }

    public static List<LoadInfo> getLoadInfos(PlayerState state) {
        if (state != null && state.getMedia() != null) {
            PlayerMedia media = state.getMedia();
            return PreloadManager.getInstance().getLoadInfos(media);
        }
        return null;
    }

    /**
     * Null without state; otherwise the player's current play URL, which may itself be null.
     */
    public static String getUrl(PlayerState state) {
        return state != null ? state.getPlayUrl() : null;
    }
}
