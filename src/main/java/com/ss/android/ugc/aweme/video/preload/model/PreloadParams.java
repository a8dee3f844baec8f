package com.ss.android.ugc.aweme.video.preload.model;

/**
 * Extra params a preload settings provider may hand the preloader; none of the app's settings
 * give any (PreloadSettings.getPreloadParams is null by default).
 */
public final class PreloadParams {
}
