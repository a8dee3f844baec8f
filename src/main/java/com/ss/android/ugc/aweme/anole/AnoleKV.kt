/*
 * One key-value pair, written by AnoleRepo as one JSON line.
 */
package com.ss.android.ugc.aweme.anole

data class AnoleKV(val key: String, val value: String)
