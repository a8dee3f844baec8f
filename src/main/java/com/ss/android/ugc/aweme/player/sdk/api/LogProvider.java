package com.ss.android.ugc.aweme.player.sdk.api;

/**
 * Provides player logs.
 */
public interface LogProvider {

    /**
     * @return content of log.
     */
    String getLog(String name);
}
