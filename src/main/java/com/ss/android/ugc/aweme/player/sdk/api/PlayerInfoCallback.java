/*
 * Optional callbacks for info codes, measured size, errors and extra events, all keyed by sdkKey
 * and empty by default.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

/**
 * 播放器信息回调。
 */
public interface PlayerInfoCallback {

    default void onInfo(String sdkKey, int infoWhat) {

    }

    default void onVideoSizeMeasured(String sdkKey, int width, int height) {

    }

    default void onPlayerError(String sdkKey, int what, int error, int errorCode, String errorMessage) {

    }

    default void onEventExtra(String sdkKey, String dataSource, int what, int extra, Object object) {

    }
}
