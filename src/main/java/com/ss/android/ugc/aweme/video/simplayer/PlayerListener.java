/*
 * Answers getLog by passing the name to EventReporter.flushEvents and returning its string
 * unchanged; nothing is kept here.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import com.ss.android.ugc.aweme.player.sdk.api.LogProvider;
import com.ss.android.ugc.playerkit.event.EventReporter;

/**
 * The log a player asks for when it reports: the event codes collected for the tag.
 */
class PlayerListener implements LogProvider {
    @Override
    public String getLog(String name) {
        return EventReporter.flushEvents(name);
    }
}
