/*
 * Lazily builds the bitrate selector config from VideoBitrateSelectorFactory and hands it to the
 * wrapped selector. It rebuilds whenever BitrateVersion's global version differs from the one last
 * applied.
 */
package com.ss.android.ugc.aweme.simkit.bitrate;

import android.util.Log;

import androidx.annotation.NonNull;

public class BitrateSelectorHolder {
    private com.ss.android.ugc.aweme.bitrateselector.core.BitrateSelectorConfig selected;

    private int lastVersion = BitrateVersion.getVersion();
    private VideoBitrateSelectorFactory selectorSource = new VideoBitrateSelectorFactory();
    private com.ss.android.ugc.aweme.bitrateselector.core.BitrateSelector listener;

    public BitrateSelectorHolder(@NonNull com.ss.android.ugc.aweme.bitrateselector.core.BitrateSelector listener) {
        this.listener = listener;
    }

    /**
     * Synchronized so the check, build and version update happen together; a null build returns
     * false and leaves the field null, so the next call retries.
     */
    synchronized public boolean select() {
        Log.d("wbp-video-quality", "select VideoBitrateSelector: " + lastVersion);
        if (selected == null || isVersionStale()) {
            selected = selectorSource.createSelector();
            if (selected == null) {
                return false;
            } else {
                listener.setConfig(selected);
                lastVersion = BitrateVersion.getVersion();
                return true;
            }
        }
        return true;
    }

    private boolean isVersionStale() {
        return lastVersion != BitrateVersion.getVersion();
    }
}
