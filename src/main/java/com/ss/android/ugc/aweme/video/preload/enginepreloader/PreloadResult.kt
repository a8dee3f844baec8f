/*
 * Outcome of one preload; IdlePreloader maps each value to the matching TaskState.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader

enum class PreloadResult { Success, Cancel, Failed }
