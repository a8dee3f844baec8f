package com.ss.android.ugc.aweme.common.listing;

/**
 * 用于配置model
 */
public interface IListingConfig {
}
