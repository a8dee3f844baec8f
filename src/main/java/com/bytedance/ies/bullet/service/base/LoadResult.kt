package com.bytedance.ies.bullet.service.base

/**
 * 加载结果
 */
enum class LoadResult {
    /**
     * 加载成功
     */
    SUCCESS,

    /**
     * 文件已存在
     */
    FAIL_EXISTS,

    /**
     * 文件加载错误
     */
    FAIL_LOAD_ERROR,

    /**
     * 文件无效
     */
    FAIL_INVALID,

    /**
     * 加载过程中抛出异常
     */
    FAIL_EXCEPTION
}
