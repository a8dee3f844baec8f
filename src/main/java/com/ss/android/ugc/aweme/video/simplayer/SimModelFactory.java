/*
 * Static builders turn a render config or a PlayerMedia into a SimModel, or return null when
 * nothing playable is found. fromRenderConfig takes the id fallback, codec, duration and source
 * from the parsed video model. fromPlayerMedia builds an ordered url list, adds an optional DASH
 * model and copies more play flags.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.player.sdk.engine.VideoModelWrapper;
import com.ss.android.ugc.aweme.player.sdk.model.SdkPlayerListener;
import com.ss.android.ugc.aweme.video.PrepareConfig;
import com.ss.android.ugc.aweme.video.VideoPlayerConfig;
import com.ss.android.ugc.aweme.video.simplayer.tt.DashVideoModelHelper;
import com.ss.android.ugc.playerkit.model.PlayerMedia;
import com.ss.android.ugc.playerkit.model.SimModel;
import com.ss.android.ugc.playerkit.model.VideoSource;
import com.ss.android.ugc.playerkit.runtime.model.RenderConfig;
import com.ss.ttvideoengine.model.VideoModel;

import java.util.List;

/**
 * Builds the model a legacy player plays: from the render config's video model JSON (DASH, through
 * the engine's video model) or from a PlayerMedia's urls (plain; its DASH manifest when it has
 * one).
 */
public final class SimModelFactory {
    private SimModelFactory() {
    }

    /** Null when the render config holds no parsable video model. */
    public static SimModel fromRenderConfig(RenderConfig renderConfig, boolean muted, boolean paused, PrepareConfig prepareConfig,
                                            int rotation, String playUrl, boolean cacheEnabled, SdkPlayerListener playerConfig, boolean enabled) {
        if (renderConfig == null) {
            return null;
        }
        VideoModel videoModel = DashVideoModelHelper.INSTANCE.parseVideoModel(renderConfig.getVideoModel());
        if (videoModel == null || videoModel.getVideoRef() == null) {
            return null;
        }
        SimModel model = new SimModel();
        PlayerMedia media = renderConfig.getPlayerMedia();
        // The source id is the media key if it is non-empty, else the render config's video id,
        // else the video ref's id; for example, an empty key and video id "v1" give "v1". The
        // session key takes the same value.
        model.sourceId = media != null && !TextUtils.isEmpty(media.getKey()) ? media.getKey()
                : !TextUtils.isEmpty(renderConfig.getVideoId()) ? renderConfig.getVideoId() : videoModel.getVideoRef().mVideoId;
        model.sessionKey = model.sourceId;
        model.bytevc1 = videoModel.getCodecs().contains("bytevc1");
        // An empty play url becomes null, so the VideoSource then holds only the wrapped model.
        model.videoSource = new VideoSource(TextUtils.isEmpty(playUrl) ? null : playUrl, new VideoModelWrapper(videoModel));
        // The ref's duration is scaled by 1000 into milliseconds and cast, dropping any fraction:
        // 15 gives 15000.
        model.durationMs = (long) (videoModel.getVideoRef().mVideoDuration * 1000);
        model.muted = muted;
        model.paused = paused;
        model.rotation = rotation;
        return model;
    }

    public static PlayerMedia toPlayerMedia(RenderConfig renderConfig) {
        return renderConfig == null ? null : renderConfig.getPlayerMedia();
    }

    /** Null when the media has neither urls nor a play url nor a DASH manifest. */
    public static SimModel fromPlayerMedia(PlayerMedia playerMedia, boolean muted, boolean preload, boolean backgroundPlay, boolean paused,
                                           boolean looping, int rotation, boolean prepared, String sourceKey, String playUrl,
                                           boolean hardwareDecode, boolean enabled, boolean stopped, PrepareConfig prepareConfig,
                                           VideoPlayerConfig videoPlayerConfig) {
        if (playerMedia == null) {
            return null;
        }
        SimModel model = new SimModel();
        // The play url goes first, then the media's urls in their order, skipping empty ones and
        // any already added: play url "a" with list ["b", "a", ""] gives ["a", "b"].
        if (!TextUtils.isEmpty(playUrl)) {
            model.urls.add(playUrl);
        }
        List<String> urls = playerMedia.getUrlList();
        for (String url : urls) {
            if (!TextUtils.isEmpty(url) && !model.urls.contains(url)) {
                model.urls.add(url);
            }
        }
        // A DASH model is parsed only for a non-empty dashSource. Urls alone or a model alone are
        // enough; the method returns null only when both are missing.
        VideoModel videoModel = TextUtils.isEmpty(playerMedia.dashSource()) ? null
                : DashVideoModelHelper.INSTANCE.parseVideoModel(playerMedia.dashSource());
        if (model.urls.isEmpty() && videoModel == null) {
            return null;
        }
        model.sourceId = playerMedia.getKey();
        model.sessionKey = TextUtils.isEmpty(sourceKey) ? model.sourceId : sourceKey;
        // isBytevc1 must equal 1; any other value, or missing codec info, counts as not bytevc1.
        model.bytevc1 = playerMedia.getCodecInfo() != null && playerMedia.getCodecInfo().isBytevc1() == 1;
        // Unlike fromRenderConfig, the play url is not put in the VideoSource; it travels only as
        // the first url.
        model.videoSource = new VideoSource(null, videoModel != null ? new VideoModelWrapper(videoModel) : null);
        model.durationMs = (long) playerMedia.getDuration();
        model.muted = muted;
        model.preload = preload;
        model.paused = paused;
        model.looping = looping;
        model.rotation = rotation;
        model.hardwareDecode = hardwareDecode;
        // Only a positive speed overrides the model's default; 0 or less leaves the default in
        // place.
        if (playerMedia.getSpeed() > 0) {
            model.speed = playerMedia.getSpeed();
        }
        return model;
    }
}
