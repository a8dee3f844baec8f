package com.bytedance.ies.bullet.service.base

/**
 * The current status of the current service.
 */
enum class ServiceStatus {
    /**
     * SUCCESS is the only non-error status; every other constant is an error.
     */
    SUCCESS,
    ERR_NOT_SCHEMA_SERVICE,
    ERR_NOT_INIT,
    ERR_MISS_PAGE_ID,
    ERR_MISS_CONFIG,
    ERR_GET_CONFIG_FAILED,
    ERR_CONFIG_EMPTY
}
