/*
 * A callback the player kit calls with a log tag and optional JSON fields.
 */
package com.ss.android.ugc.playerkit.config.listener;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/** Hears the player kit's log lines: a tag and its fields. */
public interface LogListener {
    void onLog(String tag, @Nullable JSONObject json);
}
