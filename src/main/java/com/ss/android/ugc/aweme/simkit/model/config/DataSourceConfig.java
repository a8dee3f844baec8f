package com.ss.android.ugc.aweme.simkit.model.config;

/**
 * A runtime's data-source settings for the player (PlayerConfig.getDataSourceConfig); the kit's
 * default runtime has none (null) and nothing reads one yet.
 */
public class DataSourceConfig {
}
