/*
 * Drops every log call, including calls whose JSON is null as the annotation allows, and keeps no
 * state.
 */
package com.ss.android.ugc.aweme.simkit.defaults.listener;

import androidx.annotation.Nullable;

import com.ss.android.ugc.playerkit.config.listener.LogListener;

import org.json.JSONObject;

/**
 * No-op implementation of {@link LogListener}.
 */
public class NoOpLogListener implements LogListener {

    @Override
    public void onLog(String tag, @Nullable JSONObject json) {
        // No-op
    }
}
