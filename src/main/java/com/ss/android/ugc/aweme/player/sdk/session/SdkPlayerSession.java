package com.ss.android.ugc.aweme.player.sdk.session;

/**
 * One session of a player as a player delegate opens it (PlayerDelegate.createSession).
 */
public class SdkPlayerSession {
}
