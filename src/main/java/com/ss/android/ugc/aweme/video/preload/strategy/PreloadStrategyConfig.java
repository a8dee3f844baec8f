package com.ss.android.ugc.aweme.video.preload.strategy;

/**
 * A preload settings provider's strategy config (PreloadSettings.getPreloadStrategyConfig); the
 * app's preload strategy is PreloadConfigProvider's list, so no provider gives one of these.
 */
public final class PreloadStrategyConfig {
}
