package com.ss.android.ugc.aweme.video.preload.enginepreloader

/** Busy while a main preload runs; idle preloads run only when Idle. */
enum class PreloaderState { Busy, Idle }

/** Log tag of the engine preloader's classes. */
internal const val TAG = "EnginePreloader"
