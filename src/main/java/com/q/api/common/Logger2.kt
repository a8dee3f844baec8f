package com.q.api.common

/**
 * 日志打印接口
 */
interface Logger2 {
    /**
     * 日志打印
     *
     * @param level     日志级别
     * @param className 类名
     * @param msg       日志消息
     */
    fun log(level: Int, className: String?, msg: String?): Boolean
}
