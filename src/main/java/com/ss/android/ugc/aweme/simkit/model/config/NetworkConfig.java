package com.ss.android.ugc.aweme.simkit.model.config;

/**
 * A runtime's network settings for the player (PlayerConfig.getNetworkConfig); the kit's default
 * runtime has none (null) and nothing reads one yet.
 */
public class NetworkConfig {
}
