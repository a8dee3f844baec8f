/*
 * PreloadManager stores the value per media key and reports its ordinal: Normal is 0 and
 * GHousePreloadType is 1.
 */
package com.ss.android.ugc.aweme.video.preload;

/**
 * Why a media is preloaded: the next items of a feed, or the idle preloader's list.
 */
public enum PreloadType {
    Normal,
    GHousePreloadType
}
