/*
 * Builds the PrepareData a player needs to start a request's video, and checks a video model for
 * the bytevc1 codec. createDashPrepareData turns the request's video into a media object and
 * parses its video model data. It records the resulting video id on the request's play info and in
 * the session manager. It then fills engine options and playback flags from the player config,
 * which it reads again through PlayerDependencies on every getter call.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import android.text.TextUtils;
import android.util.Log;

import com.ss.android.ugc.aweme.player.sdk.engine.VideoModelWrapper;
import com.ss.android.ugc.aweme.video.depend.PlayerDependencies;
import com.ss.android.ugc.aweme.video.depend.SimPlayerConfig;
import com.ss.android.ugc.aweme.video.simplayer.PlayRequest;
import com.ss.android.ugc.aweme.video.simplayer.SourceFactory;
import com.ss.android.ugc.playerkit.config.EngineOptions;
import com.ss.android.ugc.playerkit.model.PlayerSettings;
import com.ss.android.ugc.playerkit.config.PrepareData;
import com.ss.android.ugc.playerkit.runtime.PlayerKitRuntime;
import com.ss.android.ugc.playerkit.model.PlayerMedia;
import com.ss.android.ugc.playerkit.session.PlayerSessionManager;
import com.ss.ttvideoengine.model.VideoModel;

public class SimPlayerHelper {
	private static SimPlayerConfig getPlayerConfig() {
		return PlayerDependencies.get().getConfig();
	}

	/**
	 * Returns null when no media can be made or the parsed model has no video ref; in both cases
	 * nothing has yet been written to the play info or the session manager, because those writes
	 * come only after the checks.
	 */
	public static PrepareData createDashPrepareData(PlayRequest playRequest) {
		boolean asyncInit = getPlayerConfig().isAsyncInit();
		PlayerMedia media = SourceFactory.createMedia(playRequest.getVideo());
		PlayerKitRuntime.getLogger().log("SimPlayerHelper", "createDashPrepareData aid:" + (media != null ? media.getAid() : "null"));
		if (media == null) {
			return null;
		}
		String aid = media.getAid();
		VideoModel videoModel = DashVideoModelHelper.INSTANCE.parseVideoModel(playRequest.getVideo().getVideoModelData());
		if (videoModel == null || videoModel.getVideoRef() == null) {
			return null;
		}
		String mVideoId = videoModel.getVideoRef().mVideoId;
		boolean hasBytevc1 = hasBytevc1Codec(videoModel);
		// Writes the parsed video id onto the request's play info and binds it to the media's aid
		// in the session manager, then copies the raw model data into the same play info.
		playRequest.getVideo().getPlayInfo().setVideoId(mVideoId);
		PlayerSessionManager.getInstance().bindVideoId(aid, mVideoId);
		playRequest.getVideo().getPlayInfo().setVideoModelData(playRequest.getVideo().getVideoModelData());
		// Constructor arguments are positional; the flag after the true literal is the inverse of
		// isPaused, and the last two are the async init and async release settings from the
		// config.
		PrepareData prepareData = new PrepareData(null, null, PlayerKitRuntime.getContext(), aid, playRequest.getSurface(), playRequest.getStartTime(), false, hasBytevc1, PlayerSettings.getInstance().getDecoderType(), null, mVideoId, true, !playRequest.isPaused(), asyncInit, getPlayerConfig().isAsyncRelease());
		prepareData.renderType = getPlayerConfig().getRenderType();
		prepareData.resolution = SourceFactory.getDefaultResolution();
		// Hardware decoding is on only when both the global player setting and the request allow
		// it.
		prepareData.hardwareDecode = PlayerSettings.getInstance().isHardwareDecodeEnabled() && playRequest.isHardwareDecode();
		// The engine options wrap the parsed model as the video source and copy buffering,
		// timeout, cache and preload values one-for-one from the config.
		EngineOptions engineOptions = new EngineOptions();
		engineOptions.videoSource = new VideoModelWrapper(videoModel);
		engineOptions.cacheSize = getPlayerConfig().getCacheSize();
		engineOptions.bufferTimeout = getPlayerConfig().getBufferTimeout();
		engineOptions.networkTimeout = getPlayerConfig().getNetworkTimeout();
		engineOptions.maxBufferDuration = getPlayerConfig().getMaxBufferDuration();
		engineOptions.minBufferDuration = getPlayerConfig().getMinBufferDuration();
		engineOptions.startBufferDuration = getPlayerConfig().getStartBufferDuration();
		engineOptions.resumeBufferDuration = getPlayerConfig().getResumeBufferDuration();
		engineOptions.preloadSize = getPlayerConfig().getPreloadSize();
		engineOptions.preloadDuration = getPlayerConfig().getPreloadDuration();
		engineOptions.seekTimeout = getPlayerConfig().getSeekTimeout();
		prepareData.engineOptions = engineOptions;
		// Pre-render and texture reuse turn on only when their config mode is exactly 1; any other
		// mode value leaves them off.
		prepareData.preRender = getPlayerConfig().getPreRenderMode() == 1;
		prepareData.reuseTexture = getPlayerConfig().getReuseTextureMode() == 1;
		prepareData.bitrateSelector = PlayerDependencies.get().getPlayerHost().getBitrateSelector();
		// A preload item is built from the same video source only when the preload strategy is
		// enabled; otherwise preloadItem keeps its default.
		if (getPlayerConfig().isPreloadStrategyEnabled()) {
			prepareData.preloadItem = SourceFactory.createPreloadItem(engineOptions.videoSource, aid);
		}
		prepareData.loop = playRequest.isLoop();
		// Page tag and enter-from are assigned only when non-empty, so null or empty request
		// values leave the PrepareData defaults untouched.
		if (!TextUtils.isEmpty(playRequest.getPageTag())) {
			prepareData.pageTag = playRequest.getPageTag();
		}
		if (!TextUtils.isEmpty(playRequest.getEnterFrom())) {
			prepareData.enterFrom = playRequest.getEnterFrom();
		}
		// Width, height and hasVideoSize are set only when both the video info and its size are
		// present.
		if (!(playRequest.getVideoInfo() == null || playRequest.getVideoInfo().getVideoSize() == null)) {
			prepareData.hasVideoSize = true;
			prepareData.videoWidth = playRequest.getVideoInfo().getVideoSize().getWidth();
			prepareData.videoHeight = playRequest.getVideoInfo().getVideoSize().getHeight();
		}
		prepareData.scene = playRequest.getVideo().getScene();
		prepareData.volumeLoudnessTarget = getPlayerConfig().getVolumeLoudnessTarget();
		prepareData.setLoudnessConfig(getPlayerConfig().getLoudnessConfig());
		Log.d("VolumeUnity", " createDashPrepareData volumeLoudnessTarget " + prepareData.volumeLoudnessTarget);
		prepareData.textureRenderEnabled = getPlayerConfig().isTextureRenderEnabled();
		prepareData.sceneConfig = getPlayerConfig().getSceneConfig(playRequest.getVideo().getScene());
		return prepareData;
	}

	/**
	 * Scans the codec list for an exact "bytevc1" entry; a null model or codec list counts as no
	 * match, and TextUtils.equals tolerates null entries.
	 */
	public static boolean hasBytevc1Codec(VideoModel videoModel) {
		if (videoModel == null || videoModel.getCodecs() == null) {
			return false;
		}
		for (String codec : videoModel.getCodecs()) {
			if (TextUtils.equals(codec, "bytevc1")) {
				return true;
			}
		}
		return false;
	}
}
