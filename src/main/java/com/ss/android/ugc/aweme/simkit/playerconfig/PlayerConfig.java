/*
 * Every method has a default, so an implementation overrides only the playback options it changes.
 * Without overrides, preloading and caching are off and adaptive switching is on. Rate settings,
 * bitrate selector, hooks, filter, URL transformer, tracks and both configs are null. isBlocked is
 * the only default built on another method: it reads getFilter, so overriding the filter changes
 * which media count as blocked.
 */
package com.ss.android.ugc.aweme.simkit.playerconfig;

import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.bitrateselector.core.BitrateProvider;
import com.ss.android.ugc.aweme.simkit.model.bitrateselect.RateSettingsResponse;
import com.ss.android.ugc.aweme.simkit.model.config.DataSourceConfig;
import com.ss.android.ugc.aweme.simkit.model.config.NetworkConfig;
import com.ss.android.ugc.playerkit.model.PlayerMedia;

import java.util.List;

/**
 * Playback configuration with overridable defaults.
 */
public interface PlayerConfig {
	default Resolver getTitleResolver() {
		// A new anonymous Resolver is built on each call, and it yields null text for any media.
		return new Resolver() {
			@Override
			public String resolveText(PlayerMedia media) {
				return null;
			}
		};
	}

	default boolean shouldPreload(PlayerMedia media) {
		return false;
	}

	default int getMaxBitrate() {
		return 2400000;
	}

	default boolean shouldCache(PlayerMedia media) {
		return false;
	}

	@Nullable
	default RateSettingsResponse getRateSettings() {
		return null;
	}

	default String getPlayUrl(PlayerMedia media) {
		return null;
	}

	@Nullable
	default BitrateProvider getBitrateSelector() {
		return null;
	}

	default PlaybackHooks getPlayerHooks() {
		return null;
	}

	/** A media the filter does not let play gets no bitrate choice. */
	default boolean isBlocked(PlayerMedia media) {
		PlaybackGate gate = getFilter();
		// Without a filter nothing is blocked. A filter that keeps PlaybackGate's default canPlay
		// of false blocks every media.
		return gate != null && !gate.canPlay(media);
	}

	default DataSourceConfig getDataSourceConfig() {
		return null;
	}

	default NetworkConfig getNetworkConfig() {
		return null;
	}

	default PlaybackGate getFilter() {
		return null;
	}

	default int getRetryCount() {
		return 0;
	}

	default boolean isAdaptive() {
		return true;
	}

	default int getStartIndex() {
		return 0;
	}

	default double getSwitchThreshold() {
		return 0.75;
	}

	@Nullable
	default UrlTransformer getUrlTransformer() {
		return null;
	}

	default List<MediaTrack> getTracks() {
		return null;
	}
}
